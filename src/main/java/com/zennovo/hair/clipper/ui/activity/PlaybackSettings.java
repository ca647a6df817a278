package com.zennovo.hair.clipper.ui.activity;

/**
 * Playback parameters a Player reports.
 */
public final class PlaybackSettings {
}
