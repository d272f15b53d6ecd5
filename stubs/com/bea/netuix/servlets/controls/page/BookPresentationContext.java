/*
 * Stand-in for the portal framework: the presentation context of a book.
 */
package com.bea.netuix.servlets.controls.page;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * The presentation context of a book control.
 */
public class BookPresentationContext extends PresentationContext {
    /**
     * Returns the BookPresentationContext of the control being rendered, or of its nearest
     * ancestor, or null where there is none.
     */
    public static BookPresentationContext getBookPresentationContext(HttpServletRequest request) {
        return find(request, BookPresentationContext.class);
    }
}
