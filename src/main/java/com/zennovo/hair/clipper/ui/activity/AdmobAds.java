/*
 * Loads banner and interstitial ads for a slot that carries up to three ad unit ids, tried in the
 * order prefer, low, default. loadBanner and loadInterstitial pick the first non-empty id, or one
 * fixed id each when useTestAds is set, and hand off to requestBanner or requestInterstitial. When
 * a load fails, those ask getFallbackAdUnitId for the next id and call themselves again until no
 * id is left. Interstitial events go to the per-call callback and also to the shared static
 * globalListener, and the slot's load state is updated as a request goes on.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;

public class AdmobAds {

    public static final String TAG = "AdAdmobBuilderImp";

    /**
     * When true, both loaders ignore the slot and use one fixed id with empty prefer and low ids,
     * so getFallbackAdUnitId finds no next id and a failure is never retried.
     */
    public static boolean useTestAds = false;

    /**
     * Static, so one assignment receives interstitial events from every slot and request,
     * alongside each call's own callback.
     */
    public static AdListener globalListener = null;

    /**
     * A null context reports onAdFailed at once. Otherwise the application context is passed on,
     * so every retry and reload in the chain works on it rather than on the caller's context.
     */
    public static void loadInterstitial(Context context, final AdSlot slot, final boolean reload, final InterstitialCallback listener) {
        final WeakReference<Context> weakContext = new WeakReference(context);
        if (weakContext.get() == null) {
            listener.onAdFailed();
            return;
        }
        String adUnitId = "";
        String preferID;
        String lowID;
        String defaultId;
        if (useTestAds) {
            preferID = "";
            lowID = "";
            defaultId = "ca-app-pub-3940256099942544/1033173712";
            adUnitId = "ca-app-pub-3940256099942544/1033173712";
        } else {
            preferID = slot.preferId;
            lowID = slot.lowId;
            defaultId = slot.defaultId;
            adUnitId = pickAdUnitId(preferID, lowID, defaultId);
        }
        requestInterstitial(weakContext.get().getApplicationContext(), slot, adUnitId, preferID, lowID, defaultId, reload, listener);
    }

    /**
     * Unlike loadInterstitial, a null context returns without calling the listener. The given
     * context itself, not the application context, is used to build the AdView.
     */
    public static void loadBanner(Context context, final ViewGroup viewGroup, AdSlot slot, AdSize size, final BannerCallback listener) {
        final WeakReference<Context> contextWr = new WeakReference(context);
        if (contextWr.get() == null) return;

        String preferID;
        String lowID;
        String defaultId;
        String adUnitId;
        if (useTestAds) {
            preferID = "";
            lowID = "";
            defaultId = "ca-app-pub-3940256099942544/6300978111";
            adUnitId = "ca-app-pub-3940256099942544/6300978111";
        } else {
            preferID = slot.preferId;
            lowID = slot.lowId;
            defaultId = slot.defaultId;
            adUnitId = pickAdUnitId(preferID, lowID, defaultId);
        }

        requestBanner(contextWr.get(), viewGroup, adUnitId, preferID, lowID, defaultId, size, listener);
    }

    /**
     * A new AdView is built for each attempt and goes into viewGroup only after it loads, so a
     * failed attempt leaves the group as it was. An empty adUnitId returns with no callback at
     * all.
     */
    public static void requestBanner(Context context, final ViewGroup viewGroup, final String adUnitId, final String preferID, final String lowID, final String defaultId, AdSize size, final BannerCallback listener) {
        final WeakReference<Context> contextWr = new WeakReference(context);
        if (contextWr.get() == null || adUnitId.isEmpty()) return;
        if (viewGroup == null) throw new NullPointerException("viewGroup == null");

        final AdView adView = new AdView(contextWr.get());
        adView.setAdSize(size);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                // Example: with prefer "A", low "" and default "C", a failure on "A" retries with
                // "C". A failure on "C" yields an empty id, and the chain stops without notifying
                // anyone.
                String nextId = getFallbackAdUnitId(adUnitId, preferID, lowID, defaultId);
                if (!nextId.isEmpty() && contextWr.get() != null) {
                    requestBanner(contextWr.get(), viewGroup, nextId, preferID, lowID, defaultId, size, listener);
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Precondition: listener must be a BannerHost, because the cast reaches its
                // bannerView to make it visible.
                if (listener != null) {
                    ((BannerHost) listener).bannerView.setVisibility(View.VISIBLE);
                }
                if (viewGroup != null) {
                    // Replaces whatever the group held, so repeated loads never stack several
                    // banners.
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);
                    viewGroup.setVisibility(View.VISIBLE);
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Each call creates a new InterstitialAd and reports it through onAdCreated before loading, so
     * a caller holding an earlier instance must switch to the new one. The slot state is set to 0
     * here, 1 on load, and 2 once no fallback id remains. An empty id or a null context reports
     * onAdFailed without touching the slot.
     */
    public static void requestInterstitial(final Context context, final AdSlot slot, final String adUnitId, final String preferID, final String lowID, final String defaultId, final boolean reload, final InterstitialCallback listener) {
        final WeakReference<Context> contextWr = new WeakReference(context);
        if (contextWr.get() == null || adUnitId.isEmpty()) {
            if (listener != null) {
                listener.onAdFailed();
            }
            return;
        }

        slot.setLoadState(0);

        final InterstitialAd interstitialAd = new InterstitialAd(contextWr.get());
        if (listener != null) {
            listener.onAdCreated(interstitialAd);
        }
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // With reload, closing starts a fresh request from the top of the preference order
                // through pickAdUnitId, not the fallback. A preferred id that failed earlier is
                // therefore tried again.
                if (reload) {
                    String nextId = pickAdUnitId(preferID, lowID, defaultId);
                    if (contextWr.get() != null) {
                        requestInterstitial(contextWr.get().getApplicationContext(), slot, nextId, preferID, lowID, defaultId, reload, listener);
                    }
                }
                if (listener != null) {
                    listener.onAdClosed();
                }
                if (globalListener != null) {
                    globalListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                String nextId = getFallbackAdUnitId(adUnitId, preferID, lowID, defaultId);
                // Only an exhausted chain or a lost context sets state 2 and calls onAdFailed.
                // Failures in between are hidden from the per-call listener.
                if (nextId.isEmpty() || contextWr.get() == null) {
                    if (globalListener != null) {
                        globalListener.onAdClosed();
                    }
                    slot.setLoadState(2);
                    if (listener != null) {
                        listener.onAdFailed();
                    }
                } else {
                    // globalListener gets onAdClosed on every failed attempt, including ones that
                    // go on to retry.
                    if (globalListener != null) {
                        globalListener.onAdClosed();
                    }
                    requestInterstitial(contextWr.get().getApplicationContext(), slot, nextId, preferID, lowID, defaultId, reload, listener);
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                if (listener != null) {
                    listener.onAdLeftApplication();
                }
                if (globalListener != null) {
                    globalListener.onAdLeftApplication();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (listener != null) {
                    listener.onAdOpened();
                }
                if (globalListener != null) {
                    globalListener.onAdOpened();
                }
            }

            @Override
            public void onAdLoaded() {
                // The state is set before the callbacks run, so a listener that checks the slot in
                // onAdLoaded already sees 1.
                slot.setLoadState(1);
                super.onAdLoaded();
                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (globalListener != null) {
                    globalListener.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (listener != null) {
                    listener.onAdClicked();
                }
                if (globalListener != null) {
                    globalListener.onAdClicked();
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    // Returns the next id to try after adUnitId failed, or an empty string when none is left.
    public static String getFallbackAdUnitId(String adUnitId, String preferID, String lowID, String defaultId) {
        // Each branch drops the ids at or before the failed one, so the chain only moves forward.
        // A failed prefer id leads to low or default, and a failed low id leads to default. A
        // failed default id, or an id matching none of the three, ends the chain.
        String nextId = "";
        if (adUnitId.isEmpty()) {
            pickAdUnitId(preferID, lowID, defaultId);
        } else if (!preferID.isEmpty() && adUnitId.equals(preferID)) {
            nextId = pickAdUnitId("", lowID, defaultId);
        } else if (!lowID.isEmpty() && adUnitId.equals(lowID)) {
            nextId = pickAdUnitId("", "", defaultId);
        } else if (!defaultId.isEmpty() && adUnitId.equals(defaultId)) {
            // no fallback after the default id
        }
        return nextId;
    }

    // Returns the first non-empty id in order of preference, or an empty string.
    public static String pickAdUnitId(String preferId, String lowId, String defaultId) {
        // Example: ("", "L", "D") returns "L", and ("", "", "") returns "".
        String unitId = preferId;
        if (unitId.isEmpty()) {
            if (!lowId.isEmpty()) {
                unitId = lowId;
            } else if (!defaultId.isEmpty()) {
                unitId = defaultId;
            } else {
                unitId = "";
            }
        }
        return unitId;
    }
}
