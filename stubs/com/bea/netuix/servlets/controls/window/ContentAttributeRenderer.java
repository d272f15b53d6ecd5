/*
 * Stand-in for the portal framework: renders the attributes of a window's content element.
 */
package com.bea.netuix.servlets.controls.window;

import com.bea.netuix.servlets.controls.PresentationContextAttributeRenderer;

/**
 * Renders the class and style of the element that holds a window's content, the window's own
 * value before the skeleton's default.
 */
public class ContentAttributeRenderer extends PresentationContextAttributeRenderer {
}
