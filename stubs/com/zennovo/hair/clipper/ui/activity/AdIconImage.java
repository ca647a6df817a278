// Stand-in for the audience-network SDK's ad icon image.
package com.zennovo.hair.clipper.ui.activity;

import android.graphics.Bitmap;

/**
 * An icon and its size in dp.
 */
public class AdIconImage {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public AdIconImage(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }
}
