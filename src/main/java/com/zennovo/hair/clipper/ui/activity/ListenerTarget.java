package com.zennovo.hair.clipper.ui.activity;

/**
 * A listener that a ListenerRef points to.
 */
public interface ListenerTarget {
}
