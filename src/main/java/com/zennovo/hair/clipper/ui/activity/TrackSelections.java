package com.zennovo.hair.clipper.ui.activity;

/**
 * The selected tracks a Player reports.
 */
public final class TrackSelections {
}
