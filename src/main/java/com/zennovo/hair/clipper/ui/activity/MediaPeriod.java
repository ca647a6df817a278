/*
 * Defines a media period on top of LoadingComponent. Its methods prepare it with a callback,
 * select tracks against stream slots and flag arrays, seek, discard buffered data and report
 * positions in microseconds.
 */
package com.zennovo.hair.clipper.ui.activity;

import java.io.IOException;

public interface MediaPeriod extends LoadingComponent {
    long selectTracks(TrackSelectionItem[] selections, boolean[] retainFlags, SampleStreamItem[] streams, boolean[] resetFlags, long positionUs);

    long getBufferedPositionUs();

    void maybeThrowPrepareError() throws IOException;

    long seekToUs(long positionUs);

    void discardBuffer(long positionUs);

    interface PrepareCallback {
    }

    void prepare(PrepareCallback callback);

    long getStreamPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    TrackGroupsInfo getTrackGroups();
}
