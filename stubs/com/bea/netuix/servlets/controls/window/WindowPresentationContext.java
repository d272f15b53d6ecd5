/*
 * Stand-in for the portal framework: the presentation context of a window.
 */
package com.bea.netuix.servlets.controls.window;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a window control, with a second attribute renderer for the
 * element that holds the window's content.
 */
public class WindowPresentationContext extends PresentationContext {
    private final ContentAttributeRenderer contentAttributeRenderer = new ContentAttributeRenderer();

    /**
     * Returns the WindowPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static WindowPresentationContext getWindowPresentationContext(HttpServletRequest request) {
        return find(request, WindowPresentationContext.class);
    }

    public ContentAttributeRenderer getContentAttributeRenderer() {
        return contentAttributeRenderer;
    }
}
