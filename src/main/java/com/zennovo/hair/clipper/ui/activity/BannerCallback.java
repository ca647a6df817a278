package com.zennovo.hair.clipper.ui.activity;

/** The listener AdmobAds.loadBanner takes; AdmobAds reads it as a BannerHost. */
public interface BannerCallback {
}
