package com.zennovo.hair.clipper.ui.activity;

import org.json.JSONObject;

/** One stage of remote config: the values by key, and when they came from the server. */
public class ConfigContainer {
    public final JSONObject configsJson;
    /** Milliseconds since the epoch at which the values were fetched; 0 for the app's defaults. */
    public final long fetchTime;

    public ConfigContainer(JSONObject configsJson, long fetchTime) {
        this.configsJson = configsJson;
        this.fetchTime = fetchTime;
    }
}
