/*
 * Stand-in for the portal framework: the presentation context of a placeholder.
 */
package com.bea.netuix.servlets.controls.layout;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a placeholder control.
 */
public class PlaceholderPresentationContext extends PresentationContext {
    /**
     * Returns the PlaceholderPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static PlaceholderPresentationContext getPlaceholderPresentationContext(HttpServletRequest request) {
        return find(request, PlaceholderPresentationContext.class);
    }
}
