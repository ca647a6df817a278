package com.zennovo.hair.clipper.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a view while it is pressed; the touch goes on to its click listener.
 */
public class PressTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.6F);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1F);
        }
        return false;
    }
}
