package com.zennovo.hair.clipper.ui.activity;

/**
 * The timeline a MediaPeriodInfo refers to.
 */
public final class TrackFormat {
}
