/*
 * Lets an object save itself to, restore itself from and remove itself from the SharedPreferences
 * file named by getIdentifer().
 */
package com.dradera.breadfm.storage;

import android.content.SharedPreferences;

public interface IStorage {
    void ser(SharedPreferences mSharedPreferences);

    void unSer(SharedPreferences mSharedPreferences);

    void del(SharedPreferences mSharedPreferences);

    String getIdentifer();
}
