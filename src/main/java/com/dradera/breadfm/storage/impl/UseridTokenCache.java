/*
 * Persists the signed-in user's id and token as one Gson JSON string under TAG, and mirrors every
 * save and delete into two other caches so all readers of the login agree. getUseridTokenCache
 * builds an instance and loads it at once. setDataBean must be given a value before save, since
 * save reads its user id and token.
 */
package com.dradera.breadfm.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dradera.breadfm.EntityBean.PersonalInfoBean;
import com.dradera.breadfm.storage.BasicStorage;

/**
 * The login cache: user id and app token of the signed-in user, stored as JSON. getDataBean() is
 * null while nobody is signed in. The other version's screens read the same login from
 * UserInfoCache (user id) and TokenCache (token): save() and del() keep them in step.
 */
public class UseridTokenCache extends BasicStorage {

    private DataBean dataBean;
    private final Context context;

    public UseridTokenCache(Context c) {
        super(c);
        context = c;
    }

    @Override
    public void save() {
        // The own JSON is written first, then the same user id and token are copied into a fresh
        // UserInfoBean and into TokenCache; the new UserInfoBean carries only the user id.
        super.save();
        UserInfoCache info = new UserInfoCache(context);
        info.setDataBean(new PersonalInfoBean.UserInfoBean());
        info.getDataBean().setUser_id(dataBean.getUserid());
        info.save();
        TokenCache token = new TokenCache(context);
        token.setToken(dataBean.getApptoken());
        token.save();
    }

    @Override
    public void del() {
        // Signing out clears all three caches, so no copy of the old login stays behind.
        super.del();
        new UserInfoCache(context).del();
        new TokenCache(context).del();
    }

    public static UseridTokenCache getUseridTokenCache(Context context) {
        UseridTokenCache cache = new UseridTokenCache(context);
        cache.load();
        return cache;
    }

    @Override
    public void ser(SharedPreferences sp) {
        // commit writes synchronously, so the value is stored when the call returns.
        sp.edit().putString(TAG, new Gson().toJson(dataBean)).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        // With nothing stored, fromJson is given null and dataBean becomes null, which is the
        // signed-out state.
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
