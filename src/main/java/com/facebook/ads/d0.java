/*
 * Pairs an ad request manager with a loader helper and reports whether an ad is loaded. The helper
 * is released when this object is finalized.
 */
package com.facebook.ads;

import android.content.Context;

import androidx.annotation.UiThread;

import com.zennovo.hair.clipper.ui.activity.AdLoaderHelper;
import com.zennovo.hair.clipper.ui.activity.AdLoadState;
import com.zennovo.hair.clipper.ui.activity.AdRequestManager;
import com.zennovo.hair.clipper.ui.activity.CachedAdInfo;

@UiThread
public class d0 implements a {
    /**
     * Prefers the cached info's loaded flag. Only when there is no cached info does it compare the
     * helper's internal state to LOADED.
     */
    public boolean a() {
        CachedAdInfo cachedAdInfo = b.cachedAdInfo;
        boolean loaded;
        if (cachedAdInfo != null) {
            loaded = cachedAdInfo.loaded;
        } else {
            loaded = b.internalAdState.state == AdLoadState.Status.LOADED;
        }
        return loaded;
    }

    public final AdRequestManager a;
    public final AdLoaderHelper b;

    public d0(Context context, String placementId) {
        a = new AdRequestManager(context.getApplicationContext(), placementId, this);
        b = new AdLoaderHelper(a);
    }

    @Override
    public void finalize() {
        b.release();
    }
}
