/*
 * Keeps a shared DisplayState in step with configuration changes. On each non-null change it
 * refreshes the screen size from PreferenceUtils. When a font scale is present, it also refreshes
 * the system scaled density. Low-memory callbacks are ignored.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;

public class DisplayConfigListener implements ComponentCallbacks {
    public final DisplayState displayState;
    public final Application application;

    public DisplayConfigListener(DisplayState state, Application application) {
        this.displayState = state;
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null) {
            // A positive font scale triggers a new read of scaledDensity from the system
            // resources.
            if (newConfig.fontScale > 0.0f) {
                displayState.scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
            }
            int[] screenSize = PreferenceUtils.getScreenSize(this.application);
            // getScreenSize returns the width at index 0 and the height at index 1.
            displayState.screenWidth = screenSize[0];
            displayState.screenHeight = screenSize[1];
        }
    }

    @Override
    public void onLowMemory() {
    }
}
