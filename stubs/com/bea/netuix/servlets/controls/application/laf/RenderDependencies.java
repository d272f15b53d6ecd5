/*
 * Stand-in for the portal framework: the elements that a look and feel adds to a page.
 */
package com.bea.netuix.servlets.controls.application.laf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The elements that a look and feel adds to a page, in order.
 */
public class RenderDependencies {
    private final List<Tag> tags;

    public RenderDependencies(Tag... tags) {
        this.tags = Arrays.asList(tags);
    }

    /**
     * Returns the elements with the given name, or null where there is none.
     */
    public List<Tag> getTagsByName(String name) {
        List<Tag> found = new ArrayList<Tag>();
        for (Tag tag : tags) {
            if (tag.getName().equals(name)) {
                found.add(tag);
            }
        }
        return found.isEmpty() ? null : found;
    }
}
