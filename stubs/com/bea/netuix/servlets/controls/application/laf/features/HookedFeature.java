/*
 * Stand-in for the portal framework: a feature that runs at a control's rendering hooks.
 */
package com.bea.netuix.servlets.controls.application.laf.features;

import com.bea.netuix.nf.UIControl;
import com.bea.netuix.servlets.controls.application.laf.FeatureRenderer;

import java.io.IOException;

/**
 * A feature hooked to a control, rendered at numbered points of the control's markup.
 */
public interface HookedFeature {
    void render(UIControl control, int hook, FeatureRenderer featureRenderer) throws IOException;
}
