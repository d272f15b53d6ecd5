/*
 * Stand-in for the portal framework: the presentation context of a footer.
 */
package com.bea.netuix.servlets.controls.application;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a footer control.
 */
public class FooterPresentationContext extends PresentationContext {
    /**
     * Returns the FooterPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static FooterPresentationContext getFooterPresentationContext(HttpServletRequest request) {
        return find(request, FooterPresentationContext.class);
    }
}
