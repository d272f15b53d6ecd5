/*
 * Stand-in for the portal framework: the kinds of document that a page can be rendered as.
 */
package com.bea.netuix.servlets.controls.application.laf;

/**
 * The kinds of document that a page can be rendered as.
 */
public enum RenderableContentType {
    HTML,
    XHTML,
    XML;

    /**
     * True for HTML and XHTML.
     */
    public boolean isHtmlContentType() {
        return this != XML;
    }

    public boolean isXhtmlContentType() {
        return this == XHTML;
    }
}
