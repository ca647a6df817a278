// Stand-in for the audience-network SDK's native ad handed to a media view.
package com.facebook.ads;

import com.zennovo.hair.clipper.ui.activity.NativeAdBase;

/**
 * Wraps the native ad shown in a media view.
 */
public class v {
    public final NativeAdBase a;

    public v(NativeAdBase ad) {
        a = ad;
    }
}
