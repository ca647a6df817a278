package com.zennovo.hair.clipper.ui.activity;

/**
 * Marks a caller allowed to start a QueryUrlBuildTask; it carries nothing.
 */
public final class AccessMarker {
}
