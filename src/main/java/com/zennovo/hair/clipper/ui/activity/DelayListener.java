package com.zennovo.hair.clipper.ui.activity;

/** Told once PreferenceUtils.scheduleDelayed's delay has passed. */
public interface DelayListener {
    void onDelayPassed();
}
