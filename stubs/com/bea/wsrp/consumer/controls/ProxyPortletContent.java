/*
 * Stand-in for the portal framework: the content of a remote portlet's window.
 */
package com.bea.wsrp.consumer.controls;

import com.bea.netuix.nf.UIControl;

/**
 * The content of a window that shows a portlet served by a remote producer.
 */
public class ProxyPortletContent extends UIControl {
    public ProxyPortletContent(String id) {
        super(id, null, null);
    }
}
