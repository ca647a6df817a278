// Stand-in for the ad SDK's listener that hears a request's string result.
package com.google.android.gms.internal.ads;

public interface zzaze {
    void zzes(String result);
}
