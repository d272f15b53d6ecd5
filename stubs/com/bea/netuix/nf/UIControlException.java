/*
 * Stand-in for the portal framework: a control failed to render.
 */
package com.bea.netuix.nf;

/**
 * A control failed to render.
 */
public class UIControlException extends Exception {
    public UIControlException(String message, Throwable cause) {
        super(message, cause);
    }
}
