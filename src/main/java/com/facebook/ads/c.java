/*
 * Builds a small view with an "AdChoices" label, plus the ad's icon when it is expandable and an
 * icon exists; in that case the label starts collapsed until a touch handled by b widens the view.
 * The constructor reads the ad's icon data, sizes the view from the icon dimensions scaled by
 * density, attaches the touch listener and sets the flag c that b reads and flips.
 */
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennovo.hair.clipper.ui.activity.AdChoicesPlacement;
import com.zennovo.hair.clipper.ui.activity.AdIconImage;
import com.zennovo.hair.clipper.ui.activity.DisplayConstants;
import com.zennovo.hair.clipper.ui.activity.NativeAdBase;

/**
 * Displays the AdChoices icon and text.
 */
@Deprecated
public class c extends RelativeLayout {

    public final y a;
    public final float b;
    /**
     * True once the view needs no expansion: set at construction for non-expandable views, and by
     * b after it starts the expand animation.
     */
    public boolean c;

    /**
     * Label text that b measures to compute the expanded width.
     */
    public String e;


    public TextView d;

    /**
     * Creates the AdChoices view
     *
     * @param context
     *            application or activity context.
     * @param ad
     *            the native ad whose data this view will render.
     *
     * @param expandable
     *            if true the view can be expanded.
     */
    @Deprecated
    public c(Context context, final y ad, boolean expandable) {
        super(context);
        AdChoicesPlacement placement = AdChoicesPlacement.INTERNAL_AD_CHOICES_ICON;
        c = false;
        this.a = ad;
        b = DisplayConstants.density;
        NativeAdBase nativeAd = ad.a;
        nativeAd.adChoicesRelativeLayout = null;
        if (nativeAd.hasAdData() && nativeAd.adData == null) {
            throw null;
        }
        String s;
        if (!nativeAd.hasAdData() || !nativeAd.adData.isIconAvailable()) {
            s = "";
        } else {
            s = "AdChoices";
        }
        e = s;
        // The label is "AdChoices" in every case, because an empty result here is replaced with
        // that same string.
        if (TextUtils.isEmpty(s)) {
            e = "AdChoices";
        }

        AdIconImage icon;
        LayoutParams layoutparams;
        if (!nativeAd.hasAdData() || !nativeAd.adData.isIconAvailable()) {
            icon = null;
        } else {
            icon = nativeAd.adData.icon;
        }
        layoutparams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnTouchListener(new b(this));
        d = new TextView(getContext());
        addView(this.d);
        LayoutParams layoutparams2;
        if (expandable && icon != null) {
            android.widget.ImageView imageview = new ImageView(getContext());
            addView(imageview);
            // Icon size is the icon dimension times density. A 16x16 icon at density 2 gives 32x32
            // px, and the container below becomes round(2*20)=40 by round(2*18)=36.
            layoutparams2 = new LayoutParams(Math.round(icon.width * b), Math.round(icon.height * b));
            layoutparams2.addRule(ALIGN_PARENT_LEFT);
            layoutparams2.addRule(CENTER_VERTICAL, TRUE);
            layoutparams2.setMargins(Math.round(4F * b), Math.round(2F * b), Math.round(2F * b), Math.round(2F * b));
            imageview.setLayoutParams(layoutparams2);
            NativeAdBase.loadIcon(icon, imageview);
            layoutparams2 = new LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutparams2.addRule(ALIGN_PARENT_RIGHT, imageview.getId());
            // Zero width keeps the text collapsed, so only the icon shows until expansion.
            layoutparams2.width = 0;
            layoutparams.width = Math.round(b * (4 + icon.width));
            layoutparams.height = Math.round(b * (2 + icon.height));
        } else {
            layoutparams2 = new LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Without an icon there is nothing to collapse to, so the view is treated as
            // non-expandable and c becomes true below.
            expandable = false;
        }
        c = !expandable;
        setLayoutParams(layoutparams);
        layoutparams2.addRule(CENTER_VERTICAL, TRUE);
       d.setLayoutParams(layoutparams2);
       d.setSingleLine();
      d.setText(e);
      d.setTextSize(10F);
        d.setTextColor(-4341303);
        AdChoicesPlacement.applyPlacement(this, placement);
        AdChoicesPlacement.applyPlacement(this.d, placement);
    }
}
