package com.zennovo.hair.clipper.ui.activity;

/**
 * The available track groups a Player reports.
 */
public final class TrackGroups {
}
