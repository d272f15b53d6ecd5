/*
 * Stand-in for the portal framework: the two passes of a control's skeleton.
 */
package com.bea.netuix.servlets.jsp;

import javax.servlet.http.HttpServletRequest;

/**
 * The pass in which a skeleton is rendered: before the control's children, or after them.
 */
public enum RenderPhase {
    BEGIN,
    END;

    /**
     * The phase that the rendering put into the request.
     */
    public static RenderPhase getRenderPhase(HttpServletRequest request) {
        return (RenderPhase)request.getAttribute(RenderPhase.class.getName());
    }

    public boolean isBeginRenderPhase() {
        return this == BEGIN;
    }
}
