package com.zennovo.hair.clipper.ui.activity;

/**
 * Reads a library's version from the given object.
 */
public interface VersionExtractor<T> {
    String extract(T from);
}
