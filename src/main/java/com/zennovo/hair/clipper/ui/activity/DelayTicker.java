package com.zennovo.hair.clipper.ui.activity;

import android.os.Handler;

/**
 * Calls listener once delayMillis (milliseconds) have passed since startTime; until then it posts
 * itself again for the time left.
 */
public class DelayTicker implements Runnable {
    public final DelayListener listener;
    public final long startTime;
    public final int delayMillis;
    public final Handler handler;

    public DelayTicker(DelayListener listener, long startTime, int delayMillis, Handler handler) {
        this.listener = listener;
        this.startTime = startTime;
        this.delayMillis = delayMillis;
        this.handler = handler;
    }

    @Override
    public void run() {
        long left = startTime + delayMillis - System.currentTimeMillis();
        if (left > 0) {
            handler.postDelayed(this, left);
        } else {
            listener.onDelayPassed();
        }
    }
}
