package com.zennovo.hair.clipper.ui.activity;

/** FirebaseApp's remote-config component: hands out the app's RemoteConfigHelper. */
public class RemoteConfigComponent {
    private final RemoteConfigHelper defaultHelper;

    public RemoteConfigComponent(RemoteConfigHelper defaultHelper) {
        this.defaultHelper = defaultHelper;
    }

    public RemoteConfigHelper getDefault() {
        return defaultHelper;
    }
}
