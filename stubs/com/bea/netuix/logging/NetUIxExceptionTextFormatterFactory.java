/*
 * Stand-in for the portal framework: gives the formatter of exception messages.
 */
package com.bea.netuix.logging;

/**
 * Gives the formatter of exception messages.
 */
public class NetUIxExceptionTextFormatterFactory {
    private static final NetUIxExceptionTextFormatter FORMATTER = new NetUIxExceptionTextFormatter();

    public static NetUIxExceptionTextFormatter getFormatter() {
        return FORMATTER;
    }
}
