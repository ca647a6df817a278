/*
 * getInstance checks that the FirebaseApp is not deleted, then returns the default instance from
 * its component registry. getString looks a key up in the activated configs held by ConfigStore,
 * then in the defaults, and otherwise returns an empty string; on an activated hit it queues a
 * notification to each ActivationListener. fetch asks ConfigFetcher to fetch only when its cache
 * is older than the given interval. fetchAndActivateBoth waits for the fetched and activated
 * caches to load, then passes both to ActivateContinuation.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Top level class for reading, fetching and activating remote config values. */
public class RemoteConfigHelper {
    public final ConfigCacheClient activatedConfig;
    public final ConfigCacheClient defaultConfig;
    public final Executor executor;
    public final ConfigFetcher configFetcher;
    public final @Nullable Analytics analytics;
    public final ConfigStore configStore;
    public final ConfigCacheClient fetchedConfig;

    @NonNull
    public static RemoteConfigHelper getInstance() {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        return firebaseApp.components.get(RemoteConfigComponent.class).getDefault();
    }

    /**
     * context, firebaseApp, settings and params are accepted but not stored.
     */
    public RemoteConfigHelper(
            Context context,
            FirebaseApp firebaseApp,
            ConfigSettings settings,
            @Nullable Analytics analytics,
            Executor executor,
            ConfigCacheClient fetchedConfig,
            ConfigCacheClient activatedConfig,
            ConfigCacheClient defaultConfig,
            ConfigFetcher configFetcher,
            ConfigStore configStore,
            ConfigOptions params) {
        this.analytics = analytics;
        this.executor = executor;
        this.activatedConfig = activatedConfig;
        this.defaultConfig = defaultConfig;
        this.fetchedConfig = fetchedConfig;
        this.configFetcher = configFetcher;
        this.configStore = configStore;
    }

    /**
     * Activates the fetched configs once both the fetched and the activated configs are loaded.
     *
     * @return {@link Task<Boolean>} produced by {@link ActivateContinuation}.
     */
    @NonNull
    public Task<Boolean> fetchAndActivateBoth() {
        Task<ConfigContainer> fetchedTask = this.fetchedConfig.get();
        Task<ConfigContainer> activatedTask = this.activatedConfig.get();

        // whenAllComplete waits for both loads whether they succeed or fail, and
        // ActivateContinuation receives both tasks so it can read each result.
        return Tasks.whenAllComplete(fetchedTask, activatedTask)
                .continueWithTask(this.executor, new ActivateContinuation(this, fetchedTask, activatedTask));
    }

    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        ConfigFetcher fetcher = this.configFetcher;
        // Runs after the fetched cache loads, on the fetcher's executor, and fetchIfCacheExpired
        // gets the loaded task and the interval.
        Task fetchTask =
                fetcher.fetchedConfigsCache
                        .get()
                        .continueWithTask(
                                fetcher.executor,
                                task -> ConfigFetcher.fetchIfCacheExpired(fetcher, minimumFetchIntervalInSeconds, task));
        FetchSuccessContinuation continuation = FetchSuccessContinuation.INSTANCE;
        // TaskExecutors.DIRECT runs the success continuation on whichever thread completes the
        // fetch.
        return ((TaskImpl) fetchTask).onSuccessTask(TaskExecutors.DIRECT, continuation);
    }

    @NonNull
    public String getString(@NonNull String key) {
        ConfigStore configStore = this.configStore;
        ConfigContainer activatedConfigs = ConfigStore.getConfigsFromCache(configStore.activatedConfigsCache);
        String defaultValue = null;
        String value;
        if (activatedConfigs != null) {
            try {
                // JSONObject.getString throws for a missing key, which becomes null here, and it
                // turns non-string values into text; for example, a stored 5 returns "5".
                value = activatedConfigs.configsJson.getString(key);
            } catch (JSONException e) {
                value = null;
            }
        } else {
            value = null;
        }
        if (value != null) {
            ConfigContainer activated = ConfigStore.getConfigsFromCache(configStore.activatedConfigsCache);
            if (activated != null) {
                // The listener list is locked only while the notifications are queued. Each
                // notification runs later on configStore.executor with the same activated
                // container.
                synchronized (configStore.listeners) {
                    for (ActivationListener listener : configStore.listeners) {
                        configStore.executor.execute(() -> ConfigStore.notifyListener(listener, key, activated));
                    }
                }
            }
        } else {
            // Not activated: fall back to the default configs.
            ConfigContainer defaults = ConfigStore.getConfigsFromCache(configStore.defaultConfigsCache);
            if (defaults != null) {
                try {
                    defaultValue = defaults.configsJson.getString(key);
                } catch (JSONException e) {}
            }
            if (defaultValue != null) {
                value = defaultValue;
            } else {
                String.format("No value of type '%s' exists for parameter key '%s'.", "String", key);
                // A key missing from both stores gives "", never null. AbTestManager.resolvePz
                // treats that as unset.
                value = "";
            }
        }
        return value;
    }

    // Visible for testing
    @VisibleForTesting
    public static List<Map<String, String>> jsonArrayToMaps(JSONArray jsonArray) throws JSONException {
        ArrayList maps = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            HashMap map = new HashMap();
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }
}
