/*
 * Stand-in for the portal framework: the presentation context of a shell.
 */
package com.bea.netuix.servlets.controls.application;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a shell control.
 */
public class ShellPresentationContext extends PresentationContext {
    /**
     * Returns the ShellPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static ShellPresentationContext getShellPresentationContext(HttpServletRequest request) {
        return find(request, ShellPresentationContext.class);
    }
}
