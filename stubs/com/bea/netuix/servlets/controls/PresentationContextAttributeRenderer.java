/*
 * Stand-in for the portal framework: renders the id, class and style of a control's element.
 */
package com.bea.netuix.servlets.controls;

import java.io.IOException;
import java.io.Writer;

/**
 * Renders the id, class and style of a control's element: the control's own value where it has
 * one, else the default that the skeleton gives.
 */
public class PresentationContextAttributeRenderer implements AttributeRenderer {
    private String presentationId;
    private String presentationClass;
    private String presentationStyle;
    private String defaultPresentationId;
    private String defaultPresentationClass;
    private String defaultPresentationStyle;

    public void render(Writer out) throws IOException {
        renderAttribute(out, "id", presentationId, defaultPresentationId);
        renderAttribute(out, "class", presentationClass, defaultPresentationClass);
        renderAttribute(out, "style", presentationStyle, defaultPresentationStyle);
    }

    private static void renderAttribute(Writer out, String name, String value, String defaultValue)
            throws IOException {
        String rendered = value != null ? value : defaultValue;
        if (rendered != null) {
            out.write(" " + name + "=\"" + rendered + "\"");
        }
    }

    public void setPresentationId(String presentationId) {
        this.presentationId = presentationId;
    }

    public void setPresentationClass(String presentationClass) {
        this.presentationClass = presentationClass;
    }

    public void setPresentationStyle(String presentationStyle) {
        this.presentationStyle = presentationStyle;
    }

    public void setDefaultPresentationId(String presentationId) {
        this.defaultPresentationId = presentationId;
    }

    public void setDefaultPresentationClass(String presentationClass) {
        this.defaultPresentationClass = presentationClass;
    }

    public void setDefaultPresentationStyle(String presentationStyle) {
        this.defaultPresentationStyle = presentationStyle;
    }
}
