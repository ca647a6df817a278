package com.zennovo.hair.clipper.ui.activity;

import android.view.View;

/** A banner listener holding the view made visible once a banner loads. */
public class BannerHost implements BannerCallback {
    public View bannerView;
}
