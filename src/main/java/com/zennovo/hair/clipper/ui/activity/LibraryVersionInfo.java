package com.zennovo.hair.clipper.ui.activity;

/**
 * A library's name and version.
 */
public interface LibraryVersionInfo {
    String getName();

    String getVersion();
}
