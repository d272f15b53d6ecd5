/*
 * Stand-in for the portal framework: marks where a control's hooks ran.
 */
package com.bea.netuix.servlets.controls.application.laf.features;

import com.bea.netuix.nf.UIControl;
import com.bea.netuix.servlets.controls.application.laf.FeatureRenderer;

import java.io.IOException;

/**
 * Writes a script element that names the hook and the control into the control's current
 * response, so that a page shows where each hook ran.
 */
public class DiscHookFeature implements HookedFeature {
    public void render(UIControl control, int hook, FeatureRenderer featureRenderer) throws IOException {
        featureRenderer.renderScript(control.getContext().getServletResponse(),
            "/* disc hook " + hook + ": " + control.getId() + " */");
    }
}
