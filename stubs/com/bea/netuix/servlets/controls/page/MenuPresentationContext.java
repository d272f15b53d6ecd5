/*
 * Stand-in for the portal framework: the presentation context of a menu.
 */
package com.bea.netuix.servlets.controls.page;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a menu control.
 */
public class MenuPresentationContext extends PresentationContext {
    /**
     * Returns the MenuPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static MenuPresentationContext getMenuPresentationContext(HttpServletRequest request) {
        return find(request, MenuPresentationContext.class);
    }
}
