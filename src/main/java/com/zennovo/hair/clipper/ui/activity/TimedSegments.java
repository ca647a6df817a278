package com.zennovo.hair.clipper.ui.activity;

import java.util.List;

/**
 * Segments indexed by time, in microseconds.
 */
public interface TimedSegments {
    int getNextIndex(long timeUs);

    long getTime(int index);

    List<Segment> getSegments(long timeUs);

    int getCount();
}
