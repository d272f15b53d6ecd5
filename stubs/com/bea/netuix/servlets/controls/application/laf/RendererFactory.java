/*
 * Stand-in for the portal framework: the renderers of a request.
 */
package com.bea.netuix.servlets.controls.application.laf;

import com.bea.netuix.nf.UIContext;

/**
 * Gives the renderers of a request; one factory is kept in each UIContext.
 */
public class RendererFactory {
    private final FeatureRenderer featureRenderer = new FeatureRenderer();

    public static RendererFactory getCurrentRendererFactory(UIContext context) {
        RendererFactory factory = (RendererFactory)context.getAttribute(RendererFactory.class.getName());
        if (factory == null) {
            factory = new RendererFactory();
            context.setAttribute(RendererFactory.class.getName(), factory);
        }
        return factory;
    }

    public FeatureRenderer getFeatureRenderer() {
        return featureRenderer;
    }
}
