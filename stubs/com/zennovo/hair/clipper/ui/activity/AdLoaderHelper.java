// Stand-in for the audience-network SDK's ad loader state holder.
package com.zennovo.hair.clipper.ui.activity;

/**
 * The load state of an ad request: a cached entry when one exists, else the request's own state.
 */
public class AdLoaderHelper {
    public final AdRequestManager manager;
    public CachedAdInfo cachedAdInfo;
    public final AdLoadState internalAdState = new AdLoadState();

    public AdLoaderHelper(AdRequestManager manager) {
        this.manager = manager;
    }

    public void release() {
        cachedAdInfo = null;
        internalAdState.state = AdLoadState.Status.DESTROYED;
    }
}
