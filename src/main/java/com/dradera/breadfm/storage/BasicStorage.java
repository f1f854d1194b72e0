/*
 * Base for objects that load, save and delete themselves by passing this to the EditorStorager
 * singleton. TAG uses the runtime class, so even while this base constructor runs it holds the
 * subclass's simple name.
 */
package com.dradera.breadfm.storage;

import android.content.Context;

/**
 * Base of the SharedPreferences caches: each subclass is stored in a preferences file named by
 * its class, under the key TAG, through EditorStorager.
 */
public abstract class BasicStorage implements IStorage {

    protected final String TAG = getClass().getSimpleName();
    private final Context mContext;

    public BasicStorage(Context context) {
        mContext = context;
    }

    public void load() {
        EditorStorager.getInstance(mContext).loadStorage(this);
    }

    public void save() {
        EditorStorager.getInstance(mContext).updateStorage(this);
    }

    public void del() {
        EditorStorager.getInstance(mContext).deleteStroage(this);
    }
}
