/*
 * Keeps one PlayMsgTag record in SharedPreferences as a JSON string under the key TAG; JsonHelper
 * converts it on write and read, and deleting removes that key.
 */
package com.dradera.breadfm.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradera.breadfm.rxBusMsg.PlayMsgTag;
import com.dradera.breadfm.storage.BasicStorage;
import com.dradera.breadfm.tools.JsonHelper;

public class AlbumInfoCache extends BasicStorage {

    public PlayMsgTag dataBean;

    public AlbumInfoCache(Context c) {
        super(c);
    }

    /**
     * Runs load() on the new instance before returning it, so callers get a cache that has already
     * gone through the inherited loading step.
     */
    public static AlbumInfoCache getAlbumInfoCache(Context context) {
        AlbumInfoCache cache=new AlbumInfoCache(context);
        cache.load();
        return cache;
    }


    @Override
    public void ser(SharedPreferences sp) {
        sp.edit().putString(TAG, JsonHelper.toJson(dataBean)).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        // When the key is absent, an empty string is handed to the parser as is.
        dataBean=JsonHelper.parseObject(sp.getString(TAG, ""), PlayMsgTag.class);
    }

    @Override
    public void del(SharedPreferences sp) {
        sp.edit().remove(TAG).commit();
    }

    @Override
    public String getIdentifer() {
        return TAG;
    }


    public PlayMsgTag getDataBean() {
        return dataBean;
    }

    public void setDataBean(PlayMsgTag dataBean) {
        this.dataBean = dataBean;
    }
}
