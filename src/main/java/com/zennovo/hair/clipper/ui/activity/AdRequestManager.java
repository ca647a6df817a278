package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

/**
 * The "lot" path: one interstitial per slot, loaded through AdmobAds.loadInterstitial with
 * reload, so a closed ad is followed by a new load.
 */
public class AdRequestManager {
    public static AdRequestManager instance;

    public final Map<AdSlot, SlotAd> ads = new HashMap<>();
    public Context context;
    public String placementId;
    public Object owner;

    public AdRequestManager() {
    }

    /** A manager for one placement, made by owner (com.facebook.ads.d0). */
    public AdRequestManager(Context context, String placementId, Object owner) {
        this.context = context;
        this.placementId = placementId;
        this.owner = owner;
    }

    public static synchronized AdRequestManager getInstance() {
        if (instance == null) {
            instance = new AdRequestManager();
        }
        return instance;
    }

    /**
     * Starts a load unless slot already has an ad (loading, loaded or reloading); a slot whose ids
     * all failed loads again. A non-null callback hears the slot's next close.
     */
    public void preload(Context context, AdSlot slot, LoadCallback callback) {
        SlotAd slotAd = ads.get(slot);
        if (slotAd == null) {
            slotAd = new SlotAd();
            ads.put(slot, slotAd);
        }
        if (callback != null) {
            slotAd.callback = callback;
        }
        if (slotAd.ad == null || slot.loadState == 2) {
            AdmobAds.loadInterstitial(context, slot, true, slotAd);
        }
    }

    public boolean isAdReady(AdSlot slot) {
        SlotAd slotAd = ads.get(slot);
        return slotAd != null && slotAd.ad != null && slotAd.ad.isLoaded();
    }

    /** Shows slot's loaded ad; callback hears its close. Without one, callback fails and slot loads. */
    public void show(Context context, AdSlot slot, LoadCallback callback) {
        if (isAdReady(slot)) {
            SlotAd slotAd = ads.get(slot);
            slotAd.callback = callback;
            slotAd.ad.show();
        } else {
            if (callback != null) {
                callback.onFailed();
            }
            preload(context, slot, null);
        }
    }

    /** A slot's current ad and the callback of its pending show, which hears the close once. */
    public static class SlotAd implements InterstitialCallback {
        public InterstitialAd ad;
        public LoadCallback callback;

        @Override
        public void onAdCreated(InterstitialAd ad) {
            this.ad = ad;
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailed() {
        }

        @Override
        public void onAdClosed() {
            LoadCallback closed = callback;
            callback = null;
            if (closed != null) {
                closed.onFinished();
            }
        }

        @Override
        public void onAdOpened() {
            if (callback != null) {
                callback.onOpened();
            }
        }

        @Override
        public void onAdClicked() {
            if (callback != null) {
                callback.onClicked();
            }
        }

        @Override
        public void onAdLeftApplication() {
            if (callback != null) {
                callback.onLeftApplication();
            }
        }
    }
}
