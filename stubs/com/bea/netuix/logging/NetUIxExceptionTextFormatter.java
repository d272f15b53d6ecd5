/*
 * Stand-in for the portal framework: formats exception messages.
 */
package com.bea.netuix.logging;

/**
 * Formats exception messages.
 */
public class NetUIxExceptionTextFormatter {
    public String invalidContextType(String type, String validTypes) {
        return "Invalid context type [" + type + "]; the valid types are " + validTypes;
    }
}
