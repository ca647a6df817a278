package com.zennovo.hair.clipper.ui.activity;

/**
 * A stream of items that observers subscribe to.
 */
public interface ReactiveStream<T> extends StreamSource<T> {
}
