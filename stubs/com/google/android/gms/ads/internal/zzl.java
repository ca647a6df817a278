// Stand-in for the ad SDK's search-ad web view holder that QueryUrlBuildTask fills in.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzadb;
import com.google.android.gms.internal.ads.zzei;

import java.util.concurrent.Future;

public final class zzl {
    public final Future<zzei> c;
    public final Context d;
    public final zzm e;
    public final WebView f;
    public zzei h;

    public zzl(Context context, zzm info, WebView webView, Future<zzei> helper) {
        this.c = helper;
        this.d = context;
        this.e = info;
        this.f = webView;
    }

    /** The page URL that the query is appended to. */
    public String K() {
        return "https://" + zzadb.zzdcr.get();
    }
}
