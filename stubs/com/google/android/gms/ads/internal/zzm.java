// Stand-in for the ad SDK's search-ad request info: the query, the publisher id and extra parameters.
package com.google.android.gms.ads.internal;

import java.util.Map;

public final class zzm {
    public final String d;
    public final String b;
    public final Map<String, String> c;

    public zzm(String query, String pubId, Map<String, String> extras) {
        this.d = query;
        this.b = pubId;
        this.c = extras;
    }
}
