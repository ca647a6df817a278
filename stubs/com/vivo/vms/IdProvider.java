// Stand-in for vivo's id content provider on the device (content://com.vivo.vms.IdProvider/IdentifierId/<NAME>).
package com.vivo.vms;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Serves the device's ids by name (the path's last segment) in a "value" column; putId sets one and reports the change. */
public class IdProvider extends ContentProvider {
    private final Map<String, String> ids = new HashMap<>();

    public void putId(String name, String value) {
        ids.put(name, value);
        getContext().getContentResolver().notifyChange(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/" + name), null);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
        String id = ids.get(uri.getLastPathSegment());
        if (id != null) {
            cursor.addRow(new Object[] {id});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
