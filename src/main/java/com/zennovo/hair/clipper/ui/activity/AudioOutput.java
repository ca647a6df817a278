package com.zennovo.hair.clipper.ui.activity;

/**
 * Owner of an audio track; AudioTrackReleaser takes it along with the track it releases.
 */
public interface AudioOutput {
}
