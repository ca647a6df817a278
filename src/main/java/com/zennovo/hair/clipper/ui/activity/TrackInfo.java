package com.zennovo.hair.clipper.ui.activity;

/**
 * One track of a MediaPeriodInfo.
 */
public final class TrackInfo {
}
