// Stand-in for the ad SDK's network request base: a method, a URL and its two listeners.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;

public abstract class zzbk {
    public final int method;
    public final String url;
    public final zzai responseListener;
    public final zzaj errorListener;

    public zzbk(int method, String url, zzai responseListener, zzaj errorListener) {
        this.method = method;
        this.url = url;
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }

    /** Delivers a parsed response. */
    public abstract void zza(Object response);

    /** Hands the response to the response listener. */
    public void zzi(String response) {
        responseListener.zzb(response);
    }

    /** Default headers: none. */
    public Map<String, String> getHeaders() throws zzl {
        return Collections.emptyMap();
    }

    /** Default body: none. */
    public byte[] zzg() throws zzl {
        return null;
    }
}
