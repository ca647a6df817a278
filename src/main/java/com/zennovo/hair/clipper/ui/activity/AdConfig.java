package com.zennovo.hair.clipper.ui.activity;

/**
 * The order InterstitialAdManager rotates through: indices into its 125 TestItems, read from the
 * end, so the last index is tried first.
 */
public class AdConfig {
    /** Eight entries spread from the lowest weight to the highest. */
    public static final AdConfig DEFAULT = new AdConfig(new int[]{0, 18, 36, 54, 72, 90, 108, 124});

    public final int[] order;

    public AdConfig(int[] order) {
        this.order = order;
    }
}
