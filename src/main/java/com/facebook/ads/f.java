/*
 * LinearLayout subclass whose layout size is always forced to wrap its content.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennovo.hair.clipper.ui.activity.DisplayConstants;

public class f extends LinearLayout {

    static {
        float density = DisplayConstants.density;
    }

    public void setIconColor(int color) {
        throw null;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Overwrites the caller's params in place, so any fixed width or height passed in is
        // discarded.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        super.setLayoutParams(params);
    }

    protected f(Context context) {
        super(context);
    }
}
