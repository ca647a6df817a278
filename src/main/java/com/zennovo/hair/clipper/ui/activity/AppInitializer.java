package com.zennovo.hair.clipper.ui.activity;

import android.app.Application;

import java.util.ArrayList;

/** The app's start-up: remote config first, then the ad test set up from the config and run. */
public class AppInitializer {

    /**
     * The lot/auto split in percent (summing to 100), the slot "lot" preloads at once, the 125
     * interstitial units and their order.
     */
    public static class Config {
        public final int lotPercent;
        public final int autoPercent;
        public final AdSlot defaultSlot;
        public final ArrayList<TestItem> entries;
        public final AdConfig adConfig;

        public Config(int lotPercent, int autoPercent, AdSlot defaultSlot, ArrayList<TestItem> entries, AdConfig adConfig) {
            this.lotPercent = lotPercent;
            this.autoPercent = autoPercent;
            this.defaultSlot = defaultSlot;
            this.entries = entries;
            this.adConfig = adConfig;
        }
    }

    public static void init(Application app, Config config) {
        FirebaseApp.initializeApp(app);
        AbTestManager manager = AbTestManager.getInstance();
        manager.lotPercent = config.lotPercent;
        manager.autoPercent = config.autoPercent;
        manager.defaultSlot = config.defaultSlot;
        manager.entries = config.entries;
        manager.config = config.adConfig;
        AbTestManager.runTest(manager, app, null);
    }
}
