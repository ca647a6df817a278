// Stand-in for the ad SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzazk {
    public static void zzd(String message, Throwable t) {
        Log.d("Ads", message, t);
    }
}
