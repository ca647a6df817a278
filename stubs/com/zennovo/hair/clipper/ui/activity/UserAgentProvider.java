// Stand-in for the audience-network SDK's user agent provider.
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;

public class UserAgentProvider {
    /** The device's HTTP user agent. */
    public static String get(Context context) {
        return System.getProperty("http.agent");
    }
}
