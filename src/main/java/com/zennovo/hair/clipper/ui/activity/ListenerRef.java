package com.zennovo.hair.clipper.ui.activity;

/**
 * Reference to a listener of type T.
 */
public interface ListenerRef<T> {
}
