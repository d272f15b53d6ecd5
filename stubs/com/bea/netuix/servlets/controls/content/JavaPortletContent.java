/*
 * Stand-in for the portal framework: the content of a Java portlet's window.
 */
package com.bea.netuix.servlets.controls.content;

import com.bea.netuix.nf.UIControl;

/**
 * The content of a window that shows a Java portlet.
 */
public class JavaPortletContent extends UIControl {
    public JavaPortletContent(String id) {
        super(id, null, null);
    }
}
