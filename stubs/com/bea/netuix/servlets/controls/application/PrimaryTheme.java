/*
 * Stand-in for the portal framework: the theme of a page.
 */
package com.bea.netuix.servlets.controls.application;

/**
 * The theme of a page. Whoever renders a page puts it into the request under this class's name.
 */
public class PrimaryTheme {
    private final LookAndFeel lookAndFeel;

    public PrimaryTheme(LookAndFeel lookAndFeel) {
        this.lookAndFeel = lookAndFeel;
    }

    public LookAndFeel getLookAndFeel() {
        return lookAndFeel;
    }
}
