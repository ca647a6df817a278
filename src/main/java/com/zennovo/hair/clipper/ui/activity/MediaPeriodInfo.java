/*
 * Immutable holder for one period's indices, timing values, timeline, window count, tracks, flags
 * and two long arrays. The fields are final, but the tracks, offsets and sampleCounts arrays are
 * stored as passed, not copied. Whoever still holds those arrays can change their contents after
 * construction, so callers should not reuse them.
 */
package com.zennovo.hair.clipper.ui.activity;

public final class MediaPeriodInfo {

    public final int periodIndex;
    public final int windowIndex;
    public final long startTimeUs;
    public final long durationUs;
    public final long positionInWindowUs;
    public final TrackFormat timeline;
    public final int windowCount;
    public final TrackInfo[] tracks;
    public final int flags;
    public final long[] offsets;
    public final long[] sampleCounts;

    public MediaPeriodInfo(int periodIndex, int windowIndex, long startTimeUs, long durationUs,
                           long positionInWindowUs, TrackFormat timeline, int windowCount, TrackInfo[] tracks,
                           int flags, long[] offsets, long[] sampleCounts) {
        this.periodIndex = periodIndex;
        this.windowIndex = windowIndex;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.timeline = timeline;
        this.windowCount = windowCount;
        this.tracks = tracks;
        this.flags = flags;
        this.offsets = offsets;
        this.sampleCounts = sampleCounts;
    }
}
