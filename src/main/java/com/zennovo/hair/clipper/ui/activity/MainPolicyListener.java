package com.zennovo.hair.clipper.ui.activity;

import zennovo.ui.PolicyActivity;

/**
 * Told when the policy is accepted: the launch interstitial no longer waits for the panel.
 */
public class MainPolicyListener implements PolicyActivity.AcceptListener {
    public final MainActivity activity;

    public MainPolicyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept() {
        if (InterstitialAds.getInstance().isReady(activity, AppConstants.POPUP_AD)) {
            InterstitialAds.getInstance().show(activity, AppConstants.POPUP_AD, null);
        }
    }
}
