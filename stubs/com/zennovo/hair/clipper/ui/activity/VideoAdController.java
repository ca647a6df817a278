// Stand-in for the audience-network SDK's video controller of a media view.
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;
import android.view.View;

import com.facebook.ads.u;

/**
 * Plays a media view's video while the view is attached, shown and focused.
 */
public class VideoAdController {
    public final u view;
    public final PlayerHolder playerHolder;
    public final Loader loader = new Loader();
    public final EventHandler eventHandler = new EventHandler();
    public final VideoViewImpl.InflationListener inflationListener = video -> refresh();
    public AdVisibilityState state = AdVisibilityState.DEFAULT;
    public Callback listener;
    public boolean attached;
    /** Wants to play but the video is not ready yet. */
    public boolean pending;
    public boolean ready;
    public boolean playing;

    public VideoAdController(Context context, u view) {
        this.view = view;
        playerHolder = new PlayerHolder(new VideoViewImpl(context));
        view.addView(playerHolder.getVideoView());
    }

    public void refresh() {
        boolean visible = attached && view.isShown() && view.hasWindowFocus();
        pending = visible && !ready;
        playing = visible && ready;
    }

    /** Told whether the view is muted. */
    public interface Callback {
        void a(boolean muted);
    }

    public static class PlayerHolder {
        public final View videoView;

        public PlayerHolder(View videoView) {
            this.videoView = videoView;
        }

        public View getVideoView() {
            return videoView;
        }
    }

    public static class Loader {
        public String url;

        /** Takes the video address; with nothing to download here, an address counts as loaded. */
        public void load(String url, AdVideoListener listener) {
            this.url = url;
            if (url != null) {
                listener.onLoaded();
            }
        }
    }

    public class EventHandler {
        /** Tells the listener the view's mute state. */
        public void dispatch() {
            if (listener != null) {
                listener.a(view.volume == 0F);
            }
        }
    }
}
