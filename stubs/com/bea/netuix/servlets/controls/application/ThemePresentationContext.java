/*
 * Stand-in for the portal framework: the presentation context of a theme.
 */
package com.bea.netuix.servlets.controls.application;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a theme control.
 */
public class ThemePresentationContext extends PresentationContext {
    /**
     * Returns the ThemePresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static ThemePresentationContext getThemePresentationContext(HttpServletRequest request) {
        return find(request, ThemePresentationContext.class);
    }
}
