// Stand-in for the audience-network SDK's native ad UI configuration.
package com.zennovo.hair.clipper.ui.activity;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Colours of a native ad's views.
 */
public class NativeUiConfig {
    public final int backgroundColor;
    public final int textColor;

    /** White background, black text. */
    public NativeUiConfig() {
        backgroundColor = Color.WHITE;
        textColor = Color.BLACK;
    }

    /** Reads "background_color" and "text_color" (e.g. "#ff0000"); throws when one is missing or bad. */
    public NativeUiConfig(JSONObject json) throws JSONException {
        backgroundColor = Color.parseColor(json.getString("background_color"));
        textColor = Color.parseColor(json.getString("text_color"));
    }
}
