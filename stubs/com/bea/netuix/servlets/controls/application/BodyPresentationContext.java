/*
 * Stand-in for the portal framework: the presentation context of a body.
 */
package com.bea.netuix.servlets.controls.application;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a body control.
 */
public class BodyPresentationContext extends PresentationContext {
    /**
     * Returns the BodyPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static BodyPresentationContext getBodyPresentationContext(HttpServletRequest request) {
        return find(request, BodyPresentationContext.class);
    }
}
