package com.zennovo.hair.clipper.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.heytap.openid.OpenIdService;

/**
 * Talks to the bound com.heytap.openid id service: connection keeps its binder in idService and wakes
 * whoever waits on lock; getId asks it for an id by type.
 */
public final class OpenIdHelper {
    public IBinder idService;
    public final Object lock = new Object();
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            idService = service;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            idService = null;
        }
    };

    public static final class Holder {
        public static final OpenIdHelper INSTANCE = new OpenIdHelper();
    }

    /** Asks the service for the id of the given type ("OUID", ...) for this app. */
    public String getId(Context context, String type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(context.getPackageName());
            data.writeString(type);
            idService.transact(OpenIdService.GET_ID, data, reply, 0);
            return reply.readString();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
