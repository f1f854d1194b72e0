/*
 * Hands out a stored OpenUDID value over a Binder: each transaction echoes the caller's first int
 * back and follows it with the string kept in private preferences.
 */
package com.dradera.breadfm.service.OpenUDID;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public class OpenUDID_service extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder() {
            @Override
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            {
                // Every transaction code gets the same reply; a missing "openudid" entry is
                // written as a null string, and returning true reports every code as handled.
                SharedPreferences sharedPrefs = getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
                reply.writeInt(data.readInt());
                reply.writeString(sharedPrefs.getString("openudid", null));
                return true;
            }
        };
    }
}
