// Stand-in for the com.heytap.openid id service on the device (the binder that bindService hands back).
package com.heytap.openid;

import android.os.Binder;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

/** Answers GET_ID (the asking package, then the id type) with the id of that type, or null. */
public class OpenIdService extends Binder {
    public static final int GET_ID = 1;
    public final Map<String, String> ids = new HashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != GET_ID) {
            return false;
        }
        data.readString();
        reply.writeString(ids.get(data.readString()));
        return true;
    }
}
