package com.zennovo.hair.clipper.ui.activity;

/**
 * Joins strings into a builder sized up front.
 */
public final class StringUtil {

    /** Returns n plus the length of s, to size a builder. */
    public static int addLength(String s, int n) {
        return n + s.length();
    }

    /** Joins parts in order, starting with room for capacity characters. */
    public static String concat(int capacity, String... parts) {
        StringBuilder sb = new StringBuilder(capacity);
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
