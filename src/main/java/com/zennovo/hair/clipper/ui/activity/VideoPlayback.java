package com.zennovo.hair.clipper.ui.activity;

import android.view.Surface;

/**
 * Video playback events and the dispatcher that hands them to a listener.
 */
public final class VideoPlayback {

    public interface Listener {
        void onRenderedToSurface(Surface surface);
    }

    /**
     * Set listener before posting tasks that reach it.
     */
    public static final class EventDispatcher {
        public Listener listener;
    }
}
