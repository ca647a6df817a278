// Stand-in for the audience-network SDK's display constants.
package com.zennovo.hair.clipper.ui.activity;

import android.content.res.Resources;

public class DisplayConstants {
    /** Pixels per dp. */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
}
