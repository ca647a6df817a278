package com.zennovo.hair.clipper.ui.activity;

import android.app.Activity;

/** The screens' interstitials, through AbTestManager's test type. */
public class InterstitialAds {
    public static final InterstitialAds instance = new InterstitialAds();

    public static InterstitialAds getInstance() {
        return instance;
    }

    public boolean isReady(Activity activity, AdSlot slot) {
        return AbTestManager.getInstance().isReady(activity, slot);
    }

    /** callback, which may be null, hears the close, or onFailed when nothing was shown. */
    public void show(Activity activity, AdSlot slot, LoadCallback callback) {
        AbTestManager.getInstance().load(activity, slot, callback);
    }
}
