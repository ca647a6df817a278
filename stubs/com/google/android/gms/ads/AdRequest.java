// Stand-in for the Google Mobile Ads SDK's AdRequest: answers a load on the main looper, with no server.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    /** Unit ids whose loads fail (no fill). Only tests fill it. */
    public static final Set<String> failingUnitIds = new HashSet<>();

    /**
     * Posts the answer to the main looper: loaded for a non-empty id not in failingUnitIds,
     * otherwise failed.
     */
    void answer(final String adUnitId, final Runnable loaded, final Runnable failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty() && !failingUnitIds.contains(adUnitId)) {
                loaded.run();
            } else {
                failed.run();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
