/*
 * Stand-in for the portal framework: renders a child control out of its turn.
 */
package com.bea.netuix.servlets.util;

import com.bea.netuix.nf.UIControl;
import com.bea.netuix.nf.UIControlException;
import com.bea.netuix.servlets.controls.ControlContextUtil;
import com.bea.netuix.servlets.controls.PresentationContext;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * Renders a child control where a skeleton asks for it.
 */
public class RenderToolkit {
    private static final RenderToolkit HTML_INSTANCE = new RenderToolkit();

    public static RenderToolkit htmlInstance() {
        return HTML_INSTANCE;
    }

    /**
     * Renders the control of the presentation context into its UIContext's current response and
     * marks it rendered.
     */
    public void renderChild(PresentationContext presentationContext, HttpServletRequest request)
            throws UIControlException {
        UIControl control = ControlContextUtil.getControlFromContext(presentationContext);
        try {
            control.render(request);
            control.markRendered();
        }
        catch (ServletException | IOException e) {
            throw new UIControlException("Unable to render control " + control.getId(), e);
        }
    }
}
