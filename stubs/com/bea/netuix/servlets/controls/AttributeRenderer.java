/*
 * Stand-in for the portal framework: writes the attributes of a control's element.
 */
package com.bea.netuix.servlets.controls;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes the attributes of a control's element, each with a leading space.
 */
public interface AttributeRenderer {
    void render(Writer out) throws IOException;
}
