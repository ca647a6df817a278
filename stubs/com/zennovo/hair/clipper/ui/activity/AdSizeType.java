// Stand-in for the audience-network SDK's ad sizes.
package com.zennovo.hair.clipper.ui.activity;

/**
 * Sizes in dp; a width of -1 fills the parent, 0 x 0 is full screen.
 */
public enum AdSizeType {
    BANNER_320_50(320, 50),
    INTERSTITIAL(0, 0),
    BANNER_HEIGHT_50(-1, 50),
    BANNER_HEIGHT_90(-1, 90),
    RECTANGLE_HEIGHT_250(-1, 250);

    public final int width;
    public final int height;

    AdSizeType(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
