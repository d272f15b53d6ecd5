/*
 * Stand-in for the portal framework: the presentation context of a button or toggle button.
 */
package com.bea.netuix.servlets.controls.window;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a button or toggle button control.
 */
public class AbstractButtonPresentationContext extends PresentationContext {
    /**
     * Returns the AbstractButtonPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static AbstractButtonPresentationContext getAbstractButtonPresentationContext(HttpServletRequest request) {
        return find(request, AbstractButtonPresentationContext.class);
    }
}
