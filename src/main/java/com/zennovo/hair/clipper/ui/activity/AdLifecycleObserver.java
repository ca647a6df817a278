/*
 * Only onAdCreated passes the InterstitialAd itself; the other callbacks carry no arguments and
 * just report what happened to that ad.
 */
package com.zennovo.hair.clipper.ui.activity;

import com.google.android.gms.ads.InterstitialAd;

/** InterstitialAdManager's events, for its eventListener. */
public interface AdLifecycleObserver {
    void onAdCreated(InterstitialAd ad);

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad();

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();
}
