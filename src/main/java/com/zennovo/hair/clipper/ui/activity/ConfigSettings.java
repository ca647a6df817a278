package com.zennovo.hair.clipper.ui.activity;

/** Remote-config settings: how old the fetched configs may get before the start-up fetch asks the server again. */
public class ConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public ConfigSettings(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }
}
