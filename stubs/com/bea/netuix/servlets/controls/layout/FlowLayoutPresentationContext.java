/*
 * Stand-in for the portal framework: the presentation context of a flow layout.
 */
package com.bea.netuix.servlets.controls.layout;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a flow layout control.
 */
public class FlowLayoutPresentationContext extends LayoutPresentationContext {
    /**
     * Returns the FlowLayoutPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static FlowLayoutPresentationContext getFlowLayoutPresentationContext(HttpServletRequest request) {
        return find(request, FlowLayoutPresentationContext.class);
    }
}
