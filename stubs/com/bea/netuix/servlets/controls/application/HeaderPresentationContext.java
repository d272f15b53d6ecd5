/*
 * Stand-in for the portal framework: the presentation context of a header.
 */
package com.bea.netuix.servlets.controls.application;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a header control.
 */
public class HeaderPresentationContext extends PresentationContext {
    /**
     * Returns the HeaderPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static HeaderPresentationContext getHeaderPresentationContext(HttpServletRequest request) {
        return find(request, HeaderPresentationContext.class);
    }
}
