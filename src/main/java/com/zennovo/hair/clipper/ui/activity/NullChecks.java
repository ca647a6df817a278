package com.zennovo.hair.clipper.ui.activity;

public final class NullChecks {

    /** Returns obj, or throws a NullPointerException with the message when it is null. */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
