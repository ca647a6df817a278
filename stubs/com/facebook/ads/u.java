// Stand-in for the audience-network SDK's media view base class.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * A view that shows a native ad's media at a volume from 0 (muted) to 1.
 */
public class u extends RelativeLayout {
    public v nativeAd;
    public float volume = 1F;

    public u(Context context) {
        super(context);
    }

    /** Unregisters the ad. */
    public void a() {
        nativeAd = null;
    }

    public void setNativeAd(v ad) {
        nativeAd = ad;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
