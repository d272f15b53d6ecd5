/*
 * Stand-in for the portal framework: the presentation context of a button.
 */
package com.bea.netuix.servlets.controls.window;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a button control.
 */
public class ButtonPresentationContext extends AbstractButtonPresentationContext {
    /**
     * Returns the ButtonPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static ButtonPresentationContext getButtonPresentationContext(HttpServletRequest request) {
        return find(request, ButtonPresentationContext.class);
    }
}
