/*
 * Stand-in for the portal framework: the presentation context of a border layout.
 */
package com.bea.netuix.servlets.controls.layout;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a border layout control.
 */
public class BorderLayoutPresentationContext extends LayoutPresentationContext {
    /**
     * Returns the BorderLayoutPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static BorderLayoutPresentationContext getBorderLayoutPresentationContext(HttpServletRequest request) {
        return find(request, BorderLayoutPresentationContext.class);
    }
}
