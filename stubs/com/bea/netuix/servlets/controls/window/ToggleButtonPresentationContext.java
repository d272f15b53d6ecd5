/*
 * Stand-in for the portal framework: the presentation context of a toggle button.
 */
package com.bea.netuix.servlets.controls.window;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a toggle button control.
 */
public class ToggleButtonPresentationContext extends AbstractButtonPresentationContext {
    /**
     * Returns the ToggleButtonPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static ToggleButtonPresentationContext getToggleButtonPresentationContext(HttpServletRequest request) {
        return find(request, ToggleButtonPresentationContext.class);
    }
}
