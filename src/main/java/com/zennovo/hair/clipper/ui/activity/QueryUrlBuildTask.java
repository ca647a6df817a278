/*
 * Builds a query URL off the main thread and hands it to the owner when done. doInBackground first
 * waits up to one second for a value, which it stores in the owner's h field. It then builds an
 * https URI from a path read from zzadb.zzdcr, the query, pubId and every extra parameter. If that
 * value is present, it may rewrite the URI. The result joins the prefix from K() and the encoded
 * query with a '#'. onPostExecute passes the result to f.loadUrl when both are non-null.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.internal.ads.zzadb;
import com.google.android.gms.internal.ads.zzazk;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzei;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class QueryUrlBuildTask extends AsyncTask<Void, Void, String> {

    public final zzl owner;

    public QueryUrlBuildTask(zzl owner, AccessMarker anchor) {
        this.owner = owner;
    }

    @Override
    public final String doInBackground(Void... params) {
        try {
            // A timeout, interruption or failure is logged and leaves h unchanged. If h is still
            // null, the URI is used without rewriting.
            this.owner.h = this.owner.c.get(1000L,
                    TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            zzazk.zzd("", e);
        }

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https://").appendEncodedPath(zzadb.zzdcr.get());
        builder
                .appendQueryParameter("query", owner.e.d);
        builder.appendQueryParameter("pubId", owner.e.b);
        Map<String, String> extras = owner.e.c;
        // Each extra key becomes its own query parameter, in the map's iteration order.
        Iterator<String> it = extras.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            builder.appendQueryParameter(key, extras.get(key));
        }
        Uri uri = builder.build();
        zzei info = owner.h;
        // If rewriting throws zzeh, the unmodified URI is kept.
        if (info != null) {
            try {
                uri = info.zza(uri, owner.d);
            } catch (zzeh e2) {
                zzazk.zzd("Unable to process ad data", e2);
            }
        }
        String prefix = owner.K();
        String encodedQuery = uri.getEncodedQuery();
        // The result has the form prefix#encodedQuery.
        return StringUtil.concat(StringUtil.addLength(encodedQuery, StringUtil.addLength(prefix, 1)), prefix, "#", encodedQuery);
    }

    @Override
    public final void onPostExecute(String url) {
        if (this.owner.f != null && url != null) {
            this.owner.f.loadUrl(url);
        }
    }

}
