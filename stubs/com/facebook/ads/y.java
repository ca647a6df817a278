// Stand-in for the audience-network SDK's native ad rendered by an AdChoices view.
package com.facebook.ads;

import com.zennovo.hair.clipper.ui.activity.NativeAdBase;

/**
 * Wraps the native ad whose AdChoices are shown.
 */
public class y {
    public final NativeAdBase a;

    public y(NativeAdBase ad) {
        a = ad;
    }
}
