/*
 * Receives player events: input format changes, stop, reset, track changes and position updates in
 * microseconds.
 */
package com.zennovo.hair.clipper.ui.activity;

public interface PlayerEventSink {
    void onInputFormat(InputFormatInfo format);

    void onStop();

    void onReset();

    void onTrackChanged(TrackData track, TrackSelectionInfo.Result selection);

    void onPositionUpdate(long positionUs, boolean flag);
}
