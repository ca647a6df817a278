/*
 * Holds one process-wide instance for remote config. initializeApp wires three file-backed config
 * stages, a fetcher and a store into a RemoteConfigHelper. It registers the helper as the
 * RemoteConfigComponent, publishes the instance for getInstance, and chains activation after a
 * fetch. getInstance throws until initializeApp has run, so initializeApp must be called first.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;

import com.zennovo.hair.clipper.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's Firebase instance; its components hold remote config. */
public class FirebaseApp {
    /**
     * Replaced by each initializeApp call, which also builds new stages and a new helper.
     */
    private static FirebaseApp instance;

    public final Components components = new Components();
    public boolean deleted;

    public static FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized: call FirebaseApp.initializeApp(Context) first");
        }
        return instance;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /**
     * Sets up the app's FirebaseApp: remote config with its three stages in the files dir, the
     * defaults from R.raw.remote_config_defaults and the remote-config server. Then starts a fetch
     * (skipped while the fetched configs are younger than 12 hours) followed by activation.
     */
    public static FirebaseApp initializeApp(Context context) {
        Context appContext = context.getApplicationContext();
        // One cached pool serves the stage reads, the store's listeners and the activation
        // continuation.
        Executor executor = Executors.newCachedThreadPool();
        File dir = appContext.getFilesDir();
        ConfigCacheClient fetched = new ConfigCacheClient(executor, new File(dir, "remote_config_fetched.json"));
        ConfigCacheClient activated = new ConfigCacheClient(executor, new File(dir, "remote_config_activated.json"));
        ConfigCacheClient defaults = new ConfigCacheClient(executor, new File(dir, "remote_config_defaults.json"));
        // Defaults are rewritten from the raw resource with fetchTime 0 on every start, so the
        // defaults file matches the bundled JSON.
        defaults.put(new ConfigContainer(readDefaults(appContext), 0));
        // 12 hours is 43200 seconds. A fetched stage younger than that is reused instead of asking
        // the server.
        ConfigSettings settings = new ConfigSettings(TimeUnit.HOURS.toSeconds(12));
        FirebaseApp firebaseApp = new FirebaseApp();
        RemoteConfigHelper helper = new RemoteConfigHelper(appContext, firebaseApp, settings, null, executor,
                fetched, activated, defaults,
                new ConfigFetcher(fetched, executor, new RemoteConfigServer()),
                new ConfigStore(executor, activated, defaults), new ConfigOptions());
        firebaseApp.components.instances.put(RemoteConfigComponent.class, new RemoteConfigComponent(helper));
        instance = firebaseApp;
        // Activation is chained to run on executor after the fetch task; the resulting task is not
        // kept.
        helper.fetch(settings.minimumFetchIntervalInSeconds)
                .continueWithTask(executor, fetch -> helper.fetchAndActivateBoth());
        return firebaseApp;
    }

    private static JSONObject readDefaults(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.remote_config_defaults)) {
            // The \A delimiter makes next() return the whole stream as one token. An empty
            // resource ends in NoSuchElementException from next(), which is not among the caught
            // types.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // Unreadable or malformed defaults stop start-up here instead of running without
            // defaults.
            throw new IllegalStateException("R.raw.remote_config_defaults is unreadable", e);
        }
    }

    /** The app's components by type. */
    public static final class Components {
        private final Map<Class<?>, Object> instances = new HashMap<>();

        public <T> T get(Class<T> type) {
            // Gives null for a type never registered; RemoteConfigComponent is the only type put
            // here.
            return type.cast(instances.get(type));
        }
    }
}
