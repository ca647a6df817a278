package com.zennovo.hair.clipper.ui.activity;

/**
 * What happens to a shown interstitial. Every method is a no-op by default; onFinished (the ad
 * closed, or nothing was shown) calls onComplete, which screens override.
 */
public abstract class LoadCallback {
    public void onFinished() {
        onComplete();
    }

    public void onClicked() {
    }

    public void onOpened() {
    }

    public void onLeftApplication() {
    }

    public void onFailed() {
    }

    public void onComplete() {
    }
}
