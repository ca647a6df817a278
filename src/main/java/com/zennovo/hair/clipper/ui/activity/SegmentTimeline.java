/*
 * Gives fixed TimedSegments answers. The whole segment list is returned for any time and the count
 * is always 1. Every index has time 0, and there is never a next index (-1).
 */
package com.zennovo.hair.clipper.ui.activity;

import java.util.List;

public final class SegmentTimeline implements TimedSegments {

    public final List<Segment> segments;
    
    public SegmentTimeline(List<Segment> segments) {
        this.segments = segments;
    }

    @Override
    public int getNextIndex(long timeUs) {
        return -1;
    }

    @Override
    public long getTime(int index) {
        return  0L;
    }

    @Override
    public List<Segment> getSegments(long timeUs) {
        return segments;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
