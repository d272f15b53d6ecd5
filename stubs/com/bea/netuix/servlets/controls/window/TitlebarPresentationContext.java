/*
 * Stand-in for the portal framework: the presentation context of a titlebar.
 */
package com.bea.netuix.servlets.controls.window;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a titlebar control.
 */
public class TitlebarPresentationContext extends PresentationContext {
    /**
     * Returns the TitlebarPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static TitlebarPresentationContext getTitlebarPresentationContext(HttpServletRequest request) {
        return find(request, TitlebarPresentationContext.class);
    }
}
