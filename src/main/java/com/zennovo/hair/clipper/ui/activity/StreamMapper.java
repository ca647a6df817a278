package com.zennovo.hair.clipper.ui.activity;

/**
 * Maps a value to another; may throw.
 */
public interface StreamMapper<T, R> {
    R apply(T value) throws Exception;
}
