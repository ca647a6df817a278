package com.zennovo.hair.clipper.ui.activity;

/** Handed to AbTestManager.runTest; not called yet. */
public interface AbTestCallback {
}
