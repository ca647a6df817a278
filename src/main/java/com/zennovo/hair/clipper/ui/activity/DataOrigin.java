package com.zennovo.hair.clipper.ui.activity;

/**
 * Where a ResourceFetcher's data comes from.
 */
public enum DataOrigin {
    LOCAL, REMOTE
}
