package com.zennovo.hair.clipper.ui.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The stages getString reads (activated, then default) and the listeners told of activated reads. */
public class ConfigStore {
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;
    public final List<ActivationListener> listeners = new ArrayList<>();
    /** Where the listeners are called. */
    public final Executor executor;

    public ConfigStore(Executor executor, ConfigCacheClient activatedConfigsCache, ConfigCacheClient defaultConfigsCache) {
        this.executor = executor;
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    /** The cache's configs now, or null when it holds none. */
    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cache) {
        return cache.read();
    }

    /** Tells listener that key was read from the activated configs, with the value read. */
    public static void notifyListener(ActivationListener listener, String key, ConfigContainer activated) {
        listener.onActivatedRead(key, activated.configsJson.optString(key));
    }
}
