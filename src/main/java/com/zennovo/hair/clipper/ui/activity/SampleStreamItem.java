package com.zennovo.hair.clipper.ui.activity;

/**
 * A stream of samples for one selected track.
 */
public interface SampleStreamItem {
}
