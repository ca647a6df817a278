package com.zennovo.hair.clipper.ui.activity;

/**
 * Track selection; Result is the outcome a PlayerEventSink hears of.
 */
public final class TrackSelectionInfo {

    public static final class Result {
    }
}
