// Stand-in for the ad SDK's request response listener.
package com.google.android.gms.internal.ads;

public interface zzai {
    void zzb(String response);
}
