package com.zennovo.hair.clipper.ui.activity;

/**
 * How soon a ResourceFetcher's load is wanted.
 */
public enum LoadPriority {
    HIGH, NORMAL, LOW
}
