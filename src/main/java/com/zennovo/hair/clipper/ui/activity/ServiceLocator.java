package com.zennovo.hair.clipper.ui.activity;

import android.app.Application;

/**
 * Holds the display state; register keeps that state current through a
 * DisplayConfigListener.
 */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public final DisplayState displayState = new DisplayState();

    public static ServiceLocator get() {
        return instance;
    }

    public void register(Application app) {
        DisplayConfigListener listener = new DisplayConfigListener(displayState, app);
        // Fills the state now; later changes arrive through the callbacks.
        listener.onConfigurationChanged(app.getResources().getConfiguration());
        app.registerComponentCallbacks(listener);
    }
}
