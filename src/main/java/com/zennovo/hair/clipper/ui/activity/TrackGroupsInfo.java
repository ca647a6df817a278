package com.zennovo.hair.clipper.ui.activity;

/**
 * The track groups a MediaPeriod exposes.
 */
public final class TrackGroupsInfo {
}
