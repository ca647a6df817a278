package com.zennovo.hair.clipper.ui.activity;

public class SupportedValues {

    /**
     * Two fixed int lists; the subset leaves out 3 and 4.
     */
    public static final int SUPPORTED_ALL[] = {
            0, 1, 2, 3, 4, 5
    };

    public static final int SUPPORTED_SUBSET[] = {
            0, 1, 2, 5
    };

}
