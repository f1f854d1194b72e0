package com.dradera.breadfm.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dradera.breadfm.storage.BasicStorage;

/**
 * The login cache: user id and app token of the signed-in user, stored as JSON. getDataBean() is
 * null while nobody is signed in.
 */
public class UseridTokenCache extends BasicStorage {

    private DataBean dataBean;

    public UseridTokenCache(Context c) {
        super(c);
    }

    public static UseridTokenCache getUseridTokenCache(Context context) {
        UseridTokenCache cache = new UseridTokenCache(context);
        cache.load();
        return cache;
    }

    @Override
    public void ser(SharedPreferences sp) {
        sp.edit().putString(TAG, new Gson().toJson(dataBean)).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        dataBean = new Gson().fromJson(sp.getString(TAG, null), DataBean.class);
    }

    @Override
    public void del(SharedPreferences sp) {
        sp.edit().remove(TAG).commit();
    }

    @Override
    public String getIdentifer() {
        return TAG;
    }

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public static class DataBean {
        private String userid;
        private String apptoken;

        public DataBean(String userid, String apptoken) {
            this.userid = userid;
            this.apptoken = apptoken;
        }

        public String getUserid() {
            return userid;
        }

        public String getApptoken() {
            return apptoken;
        }
    }
}
