// Stand-in for the audience-network SDK's ad request sender.
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;

import com.facebook.ads.a;

/**
 * Only holds its three arguments; it sends nothing.
 */
public class AdRequestSender {
    public final Context context;
    public final a ad;
    public final String placementId;

    public AdRequestSender(Context context, a ad, String placementId) {
        this.context = context;
        this.ad = ad;
        this.placementId = placementId;
    }
}
