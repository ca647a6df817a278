/*
 * Passes every content change it receives to listener.onConfigChanged without checking selfChange.
 * A non-null handler chooses the thread it runs on.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.database.ContentObserver;
import android.os.Handler;

public class ConfigChangeObserver extends ContentObserver {
    public final ConfigChangeListener listener;

    public ConfigChangeObserver(Handler handler, ConfigChangeListener listener) {
        super(handler);
        this.listener = listener;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return false;
    }

    @Override
    public void onChange(boolean selfChange) {
        listener.onConfigChanged();
    }
}
