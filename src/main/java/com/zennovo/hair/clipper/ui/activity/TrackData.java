package com.zennovo.hair.clipper.ui.activity;

/**
 * The track a PlayerEventSink hears changed.
 */
public final class TrackData {
}
