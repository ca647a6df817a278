// Stand-in for the audience-network SDK's cached ad entry.
package com.zennovo.hair.clipper.ui.activity;

public class CachedAdInfo {
    public final boolean loaded;

    public CachedAdInfo(boolean loaded) {
        this.loaded = loaded;
    }
}
