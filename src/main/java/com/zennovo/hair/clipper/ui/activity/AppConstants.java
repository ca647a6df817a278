package com.zennovo.hair.clipper.ui.activity;

import java.util.ArrayList;

/** The app's ad slots and start-up config. Unit ids are placeholders until real ones are set. */
public class AppConstants {
    /** The launch interstitial (MainActivity). */
    public static final AdSlot POPUP_AD = new AdSlot("popup_ad", "interstitial", "1",
            "popup-unit-prefer", "popup-unit-low", "popup-unit-default");
    /** The interstitial of the switch screens' guide. */
    public static final AdSlot GUIDE_POPUP_AD = new AdSlot("guide_popup_ad", "interstitial", "2",
            "guide-unit-prefer", "guide-unit-low", "guide-unit-default");
    /** MainActivity's banner (ll_ad). */
    public static final AdSlot BANNER_1 = new AdSlot("banner_1", "banner", "3",
            "banner-unit-prefer", "banner-unit-low", "banner-unit-default");

    public static final AppInitializer.Config CONFIG =
            new AppInitializer.Config(50, 50, POPUP_AD, interUnits(), AdConfig.DEFAULT);

    /** "inter-unit-0" to "inter-unit-124", each weighing its index, so unit 0 has no floor. */
    public static ArrayList<TestItem> interUnits() {
        ArrayList<TestItem> items = new ArrayList<>();
        for (int i = 0; i < 125; i++) {
            items.add(new TestItem("inter-unit-" + i, i));
        }
        return items;
    }
}
