/*
 * Stand-in for the portal framework: a feature that runs at a control's rendering hooks.
 */
package com.bea.netuix.servlets.controls.application.laf.features;

/**
 * A feature hooked to a control, rendered at numbered points of the control's markup.
 */
public interface HookedFeature {
}
