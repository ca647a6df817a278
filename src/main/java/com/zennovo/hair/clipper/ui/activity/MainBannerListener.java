package com.zennovo.hair.clipper.ui.activity;

import android.widget.LinearLayout;

/** MainActivity's banner listener: its ll_ad shows once the banner loads. */
public class MainBannerListener extends BannerHost {
    public final MainActivity activity;

    public MainBannerListener(MainActivity activity, LinearLayout llAd) {
        this.activity = activity;
        this.bannerView = llAd;
    }
}
