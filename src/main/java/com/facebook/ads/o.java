/*
 * Builds an ad request sender on the application context and wraps it in a lifecycle helper, which
 * is released when this object is finalized.
 */
package com.facebook.ads;

import android.content.Context;

import androidx.annotation.UiThread;

import com.zennovo.hair.clipper.ui.activity.AdLifecycleHelper;
import com.zennovo.hair.clipper.ui.activity.AdRequestSender;

@UiThread
public class o implements a {
    public final AdRequestSender a;
    public final AdLifecycleHelper b;

    public o(Context context, String placementId) {
        a =
                new AdRequestSender(
                        context.getApplicationContext(), this, placementId);
        b = new AdLifecycleHelper(a);
    }

    @Override
    public void finalize() {
        b.release();
    }
}
