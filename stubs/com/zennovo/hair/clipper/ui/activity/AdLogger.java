// Stand-in for the audience-network SDK's logger.
package com.zennovo.hair.clipper.ui.activity;

import android.util.Log;

public class AdLogger {
    public static void log(String message) {
        Log.w("AdLogger", message);
    }
}
