/*
 * Contract for a media player. Callers register Listener objects for loading, state, error,
 * timeline, track, parameter and seek events, then set a source, prepare it and control playback,
 * seeking and stopping. PlayerMessage bundles a target, an integer type and a payload. It is
 * delivered through sendMessages or blockingSendMessages, and the target's handleMessage acts on
 * it and may throw PlayerException.
 */
package com.zennovo.hair.clipper.ui.activity;

public interface Player {

    public interface Listener {

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(PlayerException error);

        void onTimelineChanged(PlayerTimeline timeline, Object manifest);

        void onTracksChanged(TrackGroups trackGroups, TrackSelections trackSelections);

        void onPlaybackParametersChanged(PlaybackSettings playbackParameters);

        void onSeekProcessed();

    }

    final class PlayerMessage {

        public final MessageTarget target;
        public final int type;
        public final Object payload;

        /**
         * @param target The target of the message.
         * @param type An integer identifying the type of message.
         * @param payload The message payload.
         */
        public PlayerMessage(MessageTarget target, int type, Object payload) {
            this.target = target;
            this.type = type;
            this.payload = payload;
        }
    }

    interface MessageTarget {
        void handleMessage(int messageType, Object message) throws PlayerException;
    }

    void addListener(Listener listener);

    boolean isPlaying();

    int getPlaybackState();

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    void sendMessages(PlayerMessage... messages);

    void blockingSendMessages(PlayerMessage... messages);

    long getCurrentPosition();

    long getDuration();

    void setSource(PlayerMediaSource mediaSource);

    void release();

    void seekTo(long position);

    void stop();
}
