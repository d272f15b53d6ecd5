/*
 * Stand-in for the portal framework: an element that a look and feel adds to a page.
 */
package com.bea.netuix.servlets.controls.application.laf;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * An element, such as a link or a style, that a look and feel adds to a page: a name and its
 * attributes.
 */
public class Tag {
    private final String name;
    private final Map<String, String> attributes = new HashMap<String, String>();

    /**
     * @param name the element's name
     * @param attributes attribute names, each followed by its value
     */
    public Tag(String name, String... attributes) {
        this.name = name;
        for (int i = 0; i + 1 < attributes.length; i += 2) {
            this.attributes.put(attributes[i], attributes[i + 1]);
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the attribute's value, or null where it is unset.
     */
    public String getAttribute(String name, HttpServletRequest request) {
        return attributes.get(name);
    }
}
