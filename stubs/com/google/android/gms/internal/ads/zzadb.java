// Stand-in for the ad SDK's flags: zzdcr is the host and path of the search-ad page.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class zzadb {
    public static final AtomicReference<String> zzdcr = new AtomicReference<>("localhost/ads");
}
