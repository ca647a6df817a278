// Stand-in for the Google Mobile Ads SDK's InterstitialAd: loads through AdRequest, shows with no screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public final Context context;
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;
    public boolean loading;
    public ResponseInfo responseInfo;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The listener is read when the answer arrives, so a listener detached meanwhile hears nothing. */
    public void loadAd(AdRequest request) {
        loading = true;
        request.answer(adUnitId, () -> {
            loading = false;
            loaded = true;
            responseInfo = new ResponseInfo(InterstitialAd.class.getName());
            if (listener != null) {
                listener.onAdLoaded();
            }
        }, () -> {
            loading = false;
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Null until loaded. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * A loaded ad is shown once: it reports opened, then closed (the user dismissed it), on the
     * main looper. An ad not loaded does nothing.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdOpened();
            }
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
