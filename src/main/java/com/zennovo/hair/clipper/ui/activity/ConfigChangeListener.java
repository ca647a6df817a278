package com.zennovo.hair.clipper.ui.activity;

/**
 * Hears that a watched setting changed.
 */
public interface ConfigChangeListener {
    void onConfigChanged();
}
