// Stand-in for the ad SDK's helper that adds ad data to a URI.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public interface zzei {
    Uri zza(Uri uri, Context context) throws zzeh;
}
