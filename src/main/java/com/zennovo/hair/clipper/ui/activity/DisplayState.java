package com.zennovo.hair.clipper.ui.activity;

/**
 * The screen size in pixels and the scaled density, kept current by DisplayConfigListener.
 */
public class DisplayState {
    public int screenWidth;
    public int screenHeight;
    public float scaledDensity;
}
