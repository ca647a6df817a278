package com.zennovo.hair.clipper.ui.activity;

import android.database.ContentObserver;

/**
 * Re-reads an id from the provider when the vendor's id provider reports a change.
 */
public final class VivoIdObserver extends ContentObserver {
    private final VivoIdProvider provider;
    private final int type;
    private final String appId;

    public VivoIdObserver(VivoIdProvider provider, int type, String appId) {
        super(null);
        this.provider = provider;
        this.type = type;
        this.appId = appId;
    }

    @Override
    public void onChange(boolean selfChange) {
        provider.queryId(type, appId);
    }
}
