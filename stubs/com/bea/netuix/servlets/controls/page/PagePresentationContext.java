/*
 * Stand-in for the portal framework: the presentation context of a page.
 */
package com.bea.netuix.servlets.controls.page;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a page control.
 */
public class PagePresentationContext extends PresentationContext {
    /**
     * Returns the PagePresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static PagePresentationContext getPagePresentationContext(HttpServletRequest request) {
        return find(request, PagePresentationContext.class);
    }
}
