/*
 * A SampleBuffer subclass that adds a timestamp field in microseconds.
 */
package com.zennovo.hair.clipper.ui.activity;

public final class TimestampedSample extends SampleBuffer {
    public long timestampUs;

    public TimestampedSample() {
        super(1);
    }
}
