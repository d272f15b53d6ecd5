/*
 * Stand-in for the portal framework: the presentation context of a grid layout.
 */
package com.bea.netuix.servlets.controls.layout;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a grid layout control.
 */
public class GridLayoutPresentationContext extends LayoutPresentationContext {
    /**
     * Returns the GridLayoutPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static GridLayoutPresentationContext getGridLayoutPresentationContext(HttpServletRequest request) {
        return find(request, GridLayoutPresentationContext.class);
    }
}
