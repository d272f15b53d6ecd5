/*
 * Stand-in for the portal framework: the presentation context of a desktop.
 */
package com.bea.netuix.servlets.controls.application;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a desktop control.
 */
public class DesktopPresentationContext extends PresentationContext {
    /**
     * Returns the DesktopPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static DesktopPresentationContext getDesktopPresentationContext(HttpServletRequest request) {
        return find(request, DesktopPresentationContext.class);
    }
}
