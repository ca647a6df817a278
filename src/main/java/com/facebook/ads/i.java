/*
 * Serializable ad size value holding a width and height copied from an AdSizeType, with predefined
 * constants for the supported sizes. Equality and hashing use only the two dimensions, and a()
 * maps them back to the matching AdSizeType.
 */
package com.facebook.ads;

import com.zennovo.hair.clipper.ui.activity.AdSizeType;

import java.io.Serializable;

public class i implements Serializable {
    /**
     * Banner size for 320 x 50
     */
    @Deprecated
    public static final i c = new i(AdSizeType.BANNER_320_50);

    /**
     * Interstitial size
     */
    public static final i d = new i(AdSizeType.INTERSTITIAL);

    /**
     * Banner size with a height of 50
     */
    public static final i e = new i(AdSizeType.BANNER_HEIGHT_50);

    /**
     * Banner size with a height of 90
     */
    public static final i f = new i(AdSizeType.BANNER_HEIGHT_90);

    /**
     * Rectangle size with a height of 250
     */
    public static final i g = new i(AdSizeType.RECTANGLE_HEIGHT_250);

    public final int a;
    public final int b;

    /**
     * Copies only the dimensions; the enum value itself is not kept.
     */
    public i(AdSizeType adSizeType) {
        a = adSizeType.width;
        b = adSizeType.height;
    }

    /**
     * Compares the dimensions against each known type in turn and returns the first match, or null
     * when the pair matches none of the five.
     */
    public AdSizeType a() {
        AdSizeType adSizeType = null;
        if (a == AdSizeType.INTERSTITIAL.width &&
                b == AdSizeType.INTERSTITIAL.height) {
            adSizeType = AdSizeType.INTERSTITIAL;
        } else if (a == AdSizeType.BANNER_320_50.width &&
                b == AdSizeType.BANNER_320_50.height) {
            adSizeType = AdSizeType.BANNER_320_50;
        } else if (a == AdSizeType.BANNER_HEIGHT_50.width &&
                b == AdSizeType.BANNER_HEIGHT_50.height) {
            adSizeType = AdSizeType.BANNER_HEIGHT_50;
        } else if (a == AdSizeType.BANNER_HEIGHT_90.width &&
                b == AdSizeType.BANNER_HEIGHT_90.height) {
            adSizeType = AdSizeType.BANNER_HEIGHT_90;
        } else if (a == AdSizeType.RECTANGLE_HEIGHT_250.width &&
                b == AdSizeType.RECTANGLE_HEIGHT_250.height) {
            adSizeType = AdSizeType.RECTANGLE_HEIGHT_250;
        }

        return adSizeType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact class, so a subclass with equal dimensions is not equal.
        if (o == null || i.class != o.getClass()) {
            return false;
        }

        i adSize = (i) o;

        if (a != adSize.a) {
            return false;
        }
        return b == adSize.b;
    }

    @Override
    public int hashCode() {
        int result = a;
        // Standard 31-multiplier combination: a width of 320 and a height of 50 give 31*320 + 50 =
        // 9970.
        result = 31 * result + b;
        return result;
    }
}
