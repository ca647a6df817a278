// Stand-in for the audience-network SDK's video load listener.
package com.zennovo.hair.clipper.ui.activity;

public class AdVideoListener {
    public final VideoAdController controller;

    public AdVideoListener(VideoAdController controller) {
        this.controller = controller;
    }

    public void onLoaded() {
        controller.ready = true;
        controller.refresh();
    }
}
