/*
 * Tells the dispatcher's listener that output was rendered to the given surface. The call runs on
 * whatever thread runs this task.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.view.Surface;

public class SurfaceUpdateTask implements Runnable {
    public final VideoPlayback.EventDispatcher owner;
    public final Surface surface;

    public SurfaceUpdateTask(VideoPlayback.EventDispatcher owner, Surface surface) {
        this.owner = owner;
        this.surface = surface;
    }

    @Override
    public void run() {
        owner.listener.onRenderedToSurface(this.surface);
    }
}
