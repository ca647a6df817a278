package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells whether an app is installed; answers are kept in cache (package name to installed) until the caller clears it.
 */
public final class InstalledApps {
    public static final Map<String, Boolean> cache = new HashMap<>();

    public static boolean isInstalled(Context context, String pkg) {
        synchronized (cache) {
            Boolean installed = cache.get(pkg);
            if (installed == null) {
                try {
                    context.getPackageManager().getPackageInfo(pkg, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                cache.put(pkg, installed);
            }
            return installed;
        }
    }
}
