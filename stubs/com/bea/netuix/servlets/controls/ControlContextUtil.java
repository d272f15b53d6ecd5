/*
 * Stand-in for the portal framework: finds the control of a presentation context.
 */
package com.bea.netuix.servlets.controls;

import com.bea.netuix.nf.UIControl;

/**
 * Finds the control that a presentation context belongs to.
 */
public class ControlContextUtil {
    public static UIControl getControlFromContext(PresentationContext presentationContext) {
        return presentationContext.getControl();
    }
}
