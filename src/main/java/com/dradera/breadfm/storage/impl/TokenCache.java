/*
 * Stores a single token string in SharedPreferences under the key TAG; the token is kept as plain
 * text, not as JSON, and deleting removes that key.
 */
package com.dradera.breadfm.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradera.breadfm.storage.BasicStorage;

public class TokenCache extends BasicStorage{

    private String token;


    public TokenCache(Context c) {
        super(c);
    }

    public static TokenCache getLoginCache(Context context) {
        TokenCache cache = new TokenCache(context);
        cache.load();
        return cache;
    }

    @Override
    public void ser(SharedPreferences sp) {
        sp.edit().putString(TAG, token).commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        // Yields an empty string rather than null when no token was saved.
        token= sp.getString(TAG, "");
    }


    @Override
    public void del(SharedPreferences sp) {
        sp.edit().remove(TAG).commit();
    }


    @Override
    public String getIdentifer() {
        return TAG;
    }

    public String getToken() {
        return token;
    }

    /**
     * Changes only the in-memory token; it reaches storage when ser runs.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
