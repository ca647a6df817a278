package com.zennovo.hair.clipper.ui.activity;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the device's ids from vivo's id content provider (content://com.vivo.vms.IdProvider/IdentifierId/...),
 * keeping the OAID once read.
 */
public final class VivoIdProvider {
    private static final String AUTHORITY = "com.vivo.vms.IdProvider";

    /** Whether the device has the id provider. */
    public static boolean supported;
    public static String oaid;
    public static VivoIdObserver oaidObserver;
    public static Context context;
    public static VivoIdProvider instance;

    public static synchronized VivoIdProvider getInstance(Context ctx) {
        if (instance == null) {
            context = ctx.getApplicationContext();
            ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(AUTHORITY);
            supported = client != null;
            if (client != null) {
                client.release();
            }
            instance = new VivoIdProvider();
        }
        return instance;
    }

    /** Reads the id of the given type (0: the OAID, the only one asked for) and keeps it. */
    public void queryId(int type, String appId) {
        if (type != 0) {
            return;
        }
        Cursor cursor = context.getContentResolver()
                .query(Uri.parse("content://" + AUTHORITY + "/IdentifierId/OAID"), null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }
            cursor.close();
        }
    }
}
