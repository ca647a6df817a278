// Stand-in for the audience-network SDK's error message builder.
package com.zennovo.hair.clipper.ui.activity;

public class ErrorMessageBuilder {
    /** The message followed by the exception. */
    public static String build(Exception e, String message) {
        return message + ": " + e;
    }
}
