// Stand-in for the audience-network SDK's AdChoices expand animation.
package com.facebook.ads;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Widens an AdChoices view from one width to another.
 */
public class c$a extends Animation {
    public final c a;
    public final int b;
    public final int c;

    public c$a(c view, int fromWidth, int toWidth) {
        a = view;
        b = fromWidth;
        c = toWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        a.getLayoutParams().width = Math.round(b + (c - b) * interpolatedTime);
        a.requestLayout();
    }
}
