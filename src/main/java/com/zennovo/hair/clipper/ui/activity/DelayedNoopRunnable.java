package com.zennovo.hair.clipper.ui.activity;

/** The "auto" path has nothing left to set up after the delay. */
public class DelayedNoopRunnable implements DelayListener {
    @Override
    public void onDelayPassed() {
    }
}
