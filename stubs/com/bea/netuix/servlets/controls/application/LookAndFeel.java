/*
 * Stand-in for the portal framework: the look and feel of a page.
 */
package com.bea.netuix.servlets.controls.application;

import com.bea.netuix.laf.RenderFormat;
import com.bea.netuix.servlets.controls.application.laf.RenderDependencies;

import javax.servlet.http.HttpServletRequest;

/**
 * The look and feel of a page: its render format, its render dependencies and its content type.
 */
public class LookAndFeel {
    private final RenderFormat renderFormat;
    private final RenderDependencies renderDependencies;
    private final String contentType;

    public LookAndFeel(RenderFormat renderFormat, RenderDependencies renderDependencies,
            String contentType) {
        this.renderFormat = renderFormat;
        this.renderDependencies = renderDependencies;
        this.contentType = contentType;
    }

    /**
     * Returns the look and feel of the request's primary theme, or null where it has none.
     */
    public static LookAndFeel getLookAndFeel(HttpServletRequest request) {
        PrimaryTheme theme = (PrimaryTheme)request.getAttribute(PrimaryTheme.class.getName());
        return theme != null ? theme.getLookAndFeel() : null;
    }

    public RenderFormat getRenderFormat() {
        return renderFormat;
    }

    public RenderDependencies getRenderDependencies() {
        return renderDependencies;
    }

    public String getContentType() {
        return contentType;
    }
}
