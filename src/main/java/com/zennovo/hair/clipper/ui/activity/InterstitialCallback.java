package com.zennovo.hair.clipper.ui.activity;

import com.google.android.gms.ads.InterstitialAd;

/** AdmobAds.loadInterstitial's events for one slot; onAdFailed comes once every id has failed. */
public interface InterstitialCallback {
    void onAdCreated(InterstitialAd ad);

    void onAdLoaded();

    void onAdFailed();

    void onAdClosed();

    void onAdOpened();

    void onAdClicked();

    void onAdLeftApplication();
}
