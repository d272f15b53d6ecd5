/*
 * Stand-in for the portal framework: the presentation context of a head.
 */
package com.bea.netuix.servlets.controls.application;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a head control.
 */
public class HeadPresentationContext extends PresentationContext {
    /**
     * Returns the HeadPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static HeadPresentationContext getHeadPresentationContext(HttpServletRequest request) {
        return find(request, HeadPresentationContext.class);
    }
}
