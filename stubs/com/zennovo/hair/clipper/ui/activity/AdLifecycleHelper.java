// Stand-in for the audience-network SDK's ad lifecycle helper.
package com.zennovo.hair.clipper.ui.activity;

public class AdLifecycleHelper {
    public AdRequestSender sender;

    public AdLifecycleHelper(AdRequestSender sender) {
        this.sender = sender;
    }

    /** Drops the request. */
    public void release() {
        sender = null;
    }
}
