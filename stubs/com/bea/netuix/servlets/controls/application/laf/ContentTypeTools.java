/*
 * Stand-in for the portal framework: the content type of a request.
 */
package com.bea.netuix.servlets.controls.application.laf;

import com.bea.netuix.servlets.controls.application.LookAndFeel;

import javax.servlet.http.HttpServletRequest;

/**
 * Derives the content type of a page from the look and feel of the request.
 */
public class ContentTypeTools {
    public static final String DEFAULT_CONTENT_TYPE = "text/html; charset=UTF-8";

    /**
     * The content type of the request's look and feel, or text/html in UTF-8 where there is none.
     */
    public static ContentType getContentType(HttpServletRequest request) {
        LookAndFeel laf = LookAndFeel.getLookAndFeel(request);
        return new ContentType(laf != null ? laf.getContentType() : DEFAULT_CONTENT_TYPE);
    }
}
