/*
 * Stand-in for the portal framework: the content of a window.
 */
package com.bea.netuix.servlets.controls.window;

import com.bea.netuix.nf.UIControl;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * The content of a window: a page, a plain JSP that is included once.
 */
public class Content extends UIControl {
    private final String page;

    /**
     * @param id names the content
     * @param page context-relative path of the page, which may carry a query string
     */
    public Content(String id, String page) {
        super(id, null, null);
        this.page = page;
    }

    @Override
    public void render(HttpServletRequest request) throws ServletException, IOException {
        request.getRequestDispatcher(page).include(request, getContext().getServletResponse());
    }
}
