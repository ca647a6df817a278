package com.zennovo.hair.clipper.ui.activity;

/**
 * The media a Player plays.
 */
public interface PlayerMediaSource {
}
