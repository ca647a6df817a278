package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;

/**
 * A factory that yields the library's name with the version its extractor reads from the Context.
 */
public final class ExtractedVersionFactory implements ComponentDefinition.Factory<LibraryVersionInfo> {
    private final String name;
    private final VersionExtractor<Context> extractor;

    public ExtractedVersionFactory(String name, VersionExtractor<Context> extractor) {
        this.name = name;
        this.extractor = extractor;
    }

    @Override
    public LibraryVersionInfo create(Context context) {
        return new SimpleLibraryVersion(name, extractor.extract(context));
    }
}
