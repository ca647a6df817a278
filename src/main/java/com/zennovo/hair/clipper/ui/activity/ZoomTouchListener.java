package com.zennovo.hair.clipper.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Zooms its view in while it is pressed; the touch goes on to the view's click handling.
 */
public class ZoomTouchListener implements View.OnTouchListener {
    public final View view;

    public ZoomTouchListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setScaleX(1.1F);
            view.setScaleY(1.1F);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setScaleX(1F);
            view.setScaleY(1F);
        }
        return false;
    }
}
