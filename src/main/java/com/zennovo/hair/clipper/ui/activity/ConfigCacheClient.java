package com.zennovo.hair.clipper.ui.activity;

import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/** One config stage (fetched, activated or default), held in memory and in a file so it outlives the process. */
public class ConfigCacheClient {
    private final Executor executor;
    private final File file;
    private ConfigContainer container;

    public ConfigCacheClient(Executor executor, File file) {
        this.executor = executor;
        this.file = file;
    }

    /** Reads the stage on the executor; the result is null when the stage is empty. */
    public Task<ConfigContainer> get() {
        TaskImpl<ConfigContainer> task = new TaskImpl<>();
        executor.execute(() -> task.setResult(read()));
        return task;
    }

    /** The stage now, loaded from the file on first use; null when there is none or the file can't be read. */
    public synchronized ConfigContainer read() {
        if (container == null && file.exists()) {
            try {
                JSONObject saved = new JSONObject(new String(new AtomicFile(file).readFully(), StandardCharsets.UTF_8));
                container = new ConfigContainer(saved.getJSONObject("configs"), saved.getLong("fetchTime"));
            } catch (IOException | JSONException e) {
                return null;
            }
        }
        return container;
    }

    /** Replaces the stage in memory and in the file (if the file can't be written, it stays in memory only). */
    public synchronized void put(ConfigContainer configs) {
        container = configs;
        AtomicFile saved = new AtomicFile(file);
        FileOutputStream out = null;
        try {
            out = saved.startWrite();
            JSONObject json = new JSONObject().put("configs", configs.configsJson).put("fetchTime", configs.fetchTime);
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            saved.finishWrite(out);
        } catch (IOException | JSONException e) {
            saved.failWrite(out);
        }
    }
}
