package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;

/** The rest of the "lot" set-up, after the delay: preloads every slot in MainActivity.adUnits. */
public class DelayedInitRunnable implements DelayListener {
    public final AbTestManager manager;
    public final Context context;

    public DelayedInitRunnable(AbTestManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onDelayPassed() {
        for (AdSlot slot : MainActivity.adUnits) {
            AdRequestManager.getInstance().preload(context, slot, null);
        }
    }
}
