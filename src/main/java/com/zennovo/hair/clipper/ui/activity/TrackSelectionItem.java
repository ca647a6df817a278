package com.zennovo.hair.clipper.ui.activity;

/**
 * The selection made for one renderer.
 */
public interface TrackSelectionItem {
}
