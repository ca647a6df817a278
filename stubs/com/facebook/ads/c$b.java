// Stand-in for the audience-network SDK's AdChoices expand listener.
package com.facebook.ads;

import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Shows the AdChoices label once the view has widened.
 */
public class c$b implements Animation.AnimationListener {
    public final c a;

    public c$b(c view) {
        a = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        a.d.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        a.d.requestLayout();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
