package com.zennovo.hair.clipper.ui.activity;

/**
 * One segment of a TimedSegments timeline.
 */
public final class Segment {
}
