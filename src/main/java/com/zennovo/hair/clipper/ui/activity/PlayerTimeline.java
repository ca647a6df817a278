package com.zennovo.hair.clipper.ui.activity;

/**
 * The timeline a Player reports to its listeners.
 */
public final class PlayerTimeline {
}
