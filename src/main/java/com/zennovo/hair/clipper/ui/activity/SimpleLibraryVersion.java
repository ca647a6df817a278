/*
 * An immutable LibraryVersionInfo whose getters return the name and version given to the
 * constructor unchanged, with null kept as given.
 */
package com.zennovo.hair.clipper.ui.activity;

public final class SimpleLibraryVersion implements LibraryVersionInfo {
    private final String name;
    private final String version;

    public SimpleLibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getVersion() {
        return version;
    }
}
