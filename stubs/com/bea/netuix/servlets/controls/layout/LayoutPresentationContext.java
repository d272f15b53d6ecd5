/*
 * Stand-in for the portal framework: the presentation context of a layout.
 */
package com.bea.netuix.servlets.controls.layout;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a layout control.
 */
public class LayoutPresentationContext extends PresentationContext {
    /**
     * Returns the LayoutPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static LayoutPresentationContext getLayoutPresentationContext(HttpServletRequest request) {
        return find(request, LayoutPresentationContext.class);
    }
}
