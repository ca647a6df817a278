package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;

import java.util.ArrayList;

/**
 * The "auto" path: two InterstitialAdManagers rotating the same units, so one can be ready while
 * the other reloads.
 */
public class AdManager {
    public static AdManager instance;

    public InterstitialAdManager primaryLoader;
    public InterstitialAdManager secondaryLoader;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Makes both loaders from entries, config and pz (the order string), as InterstitialAdManager's
     * constructor takes them, and starts their loads.
     */
    public void init(Context context, boolean useTestAd, ArrayList<TestItem> entries, AdConfig config, String pz) {
        primaryLoader = newLoader(context, useTestAd, entries, config, pz);
        secondaryLoader = newLoader(context, useTestAd, entries, config, pz);
    }

    public static InterstitialAdManager newLoader(Context context, boolean useTestAd, ArrayList<TestItem> entries, AdConfig config, String pz) {
        InterstitialAdManager loader = new InterstitialAdManager("inters", entries, config, pz);
        loader.useTestAd = useTestAd;
        return loader.load(context);
    }

    public boolean isAdReady() {
        return (primaryLoader != null && primaryLoader.isAdReady())
                || (secondaryLoader != null && secondaryLoader.isAdReady());
    }
}
