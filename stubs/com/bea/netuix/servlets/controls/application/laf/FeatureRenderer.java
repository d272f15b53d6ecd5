/*
 * Stand-in for the portal framework: writes the markup of features.
 */
package com.bea.netuix.servlets.controls.application.laf;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * Writes the markup that features add to a page.
 */
public class FeatureRenderer {
    public void renderScript(HttpServletResponse response, String script) throws IOException {
        response.getWriter().print("<script type=\"text/javascript\">" + script + "</script>");
    }
}
