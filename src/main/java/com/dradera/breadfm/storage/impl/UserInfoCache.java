/*
 * Persists one PersonalInfoBean.UserInfoBean in SharedPreferences as a JSON string under the key
 * TAG; the factory builds an instance and runs load() before handing it out.
 */
package com.dradera.breadfm.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradera.breadfm.EntityBean.PersonalInfoBean;
import com.dradera.breadfm.storage.BasicStorage;
import com.dradera.breadfm.tools.JsonHelper;

public class UserInfoCache extends BasicStorage {

    public PersonalInfoBean.UserInfoBean dataBean;

    public UserInfoCache(Context c) {
        super(c);
    }

    public static UserInfoCache getUserInfoCache(Context context) {
        UserInfoCache cache=new UserInfoCache(context);
        cache.load();
        return cache;
    }

    @Override
    public void ser(SharedPreferences sp) {
        // commit() writes synchronously, so the value is stored before this method returns.
        sp.edit().putString(TAG, JsonHelper.toJson(dataBean)).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        // When the key is absent, an empty string is passed to the JSON parser unchanged.
        dataBean=JsonHelper.parseObject(sp.getString(TAG, ""), PersonalInfoBean.UserInfoBean.class);
    }

    @Override
    public void del(SharedPreferences sp) {
        sp.edit().remove(TAG).commit();
    }

    @Override
    public String getIdentifer() {
        return TAG;
    }

    public PersonalInfoBean.UserInfoBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(PersonalInfoBean.UserInfoBean dataBean) {
        // Only updates the field; nothing reaches storage until ser is called.
        this.dataBean = dataBean;
    }
}
