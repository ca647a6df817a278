package com.zennovo.hair.clipper.ui.activity;

/**
 * One entry that an ItemSource returns.
 */
public final class SourceEntry {
}
