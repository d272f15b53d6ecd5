/*
 * Stand-in for the portal framework: a parsed content type.
 */
package com.bea.netuix.servlets.controls.application.laf;

import java.util.Locale;

/**
 * A content type, such as "text/html; charset=UTF-8": its media type and its charset.
 */
public class ContentType {
    private final String text;
    private final String mediaType;
    private final String charset;

    public ContentType(String text) {
        this.text = text;
        String[] parts = text.split(";");
        mediaType = parts[0].trim().toLowerCase(Locale.ROOT);
        String found = null;
        for (int i = 1; i < parts.length; i++) {
            String[] parameter = parts[i].split("=", 2);
            if (parameter.length == 2 && parameter[0].trim().equalsIgnoreCase("charset")) {
                found = parameter[1].trim();
            }
        }
        charset = found;
    }

    /**
     * Returns the charset parameter, or null where there is none.
     */
    public String getCharset() {
        return charset;
    }

    /**
     * Returns the kind of document of the media type, or null for any other.
     */
    public RenderableContentType toRenderableContentType() {
        if (mediaType.equals("text/html")) {
            return RenderableContentType.HTML;
        }
        if (mediaType.equals("application/xhtml+xml")) {
            return RenderableContentType.XHTML;
        }
        if (mediaType.equals("text/xml") || mediaType.equals("application/xml")) {
            return RenderableContentType.XML;
        }
        return null;
    }

    @Override
    public String toString() {
        return text;
    }
}
