// Stand-in for the audience-network SDK's AdChoices placement marks.
package com.zennovo.hair.clipper.ui.activity;

import android.view.View;

public enum AdChoicesPlacement {
    INTERNAL_AD_CHOICES_ICON;

    /** Tags the view with the part of the ad it is. */
    public static void applyPlacement(View view, AdChoicesPlacement placement) {
        view.setTag(placement);
    }
}
