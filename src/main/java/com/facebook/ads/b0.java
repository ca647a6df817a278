/*
 * Wraps a NativeUiConfig that is either the default, supplied directly, or parsed from JSON.
 */
package com.facebook.ads;

import com.zennovo.hair.clipper.ui.activity.AdLogger;
import com.zennovo.hair.clipper.ui.activity.ErrorMessageBuilder;
import com.zennovo.hair.clipper.ui.activity.NativeUiConfig;

import org.json.JSONObject;

/**
 * Holder class for a NativeUiConfig.
 */
public class b0 {
    public final NativeUiConfig a;

    public b0() {
        this.a = new NativeUiConfig();
    }

    public b0(NativeUiConfig config) {
        this.a = config;
    }

    public b0(JSONObject configData) {
        NativeUiConfig config;
        try {
            config = new NativeUiConfig(configData);
        } catch (Exception e) {
            // Any failure while parsing falls back to the default config and is logged rather than
            // thrown.
            config = new NativeUiConfig();
            AdLogger.log(ErrorMessageBuilder.build(e, "Error retrieving native ui configuration data"));
        }
        this.a = config;
    }

}
