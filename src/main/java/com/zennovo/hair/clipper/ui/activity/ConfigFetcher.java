package com.zennovo.hair.clipper.ui.activity;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/** Gets the parameters from the remote-config server into the fetched stage. */
public class ConfigFetcher {
    public final ConfigCacheClient fetchedConfigsCache;
    public final Executor executor;
    public final RemoteConfigServer server;

    public ConfigFetcher(ConfigCacheClient fetchedConfigsCache, Executor executor, RemoteConfigServer server) {
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.executor = executor;
        this.server = server;
    }

    /**
     * Gives the fetched configs in task when they are younger than minimumFetchIntervalInSeconds;
     * otherwise asks the server and stores its answer in the fetched stage. A server error fails
     * the returned task and leaves the stage as it was.
     */
    public static Task<ConfigContainer> fetchIfCacheExpired(
            ConfigFetcher fetcher, long minimumFetchIntervalInSeconds, Task<ConfigContainer> task) {
        long now = System.currentTimeMillis();
        ConfigContainer cached = task.getResult();
        if (cached != null && now - cached.fetchTime < TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds)) {
            return TaskImpl.forResult(cached);
        }
        try {
            ConfigContainer fetched = new ConfigContainer(fetcher.server.fetchParameters(), now);
            fetcher.fetchedConfigsCache.put(fetched);
            return TaskImpl.forResult(fetched);
        } catch (IOException | JSONException e) {
            return TaskImpl.forException(e);
        }
    }
}
