/*
 * Storage counts as granted only when both the read and the write external storage permissions are
 * held.
 */
package com.dradera.breadfm.utils.permissions;

import android.Manifest;
import android.content.Context;

/**
 * Permission checks of the app.
 */
public class PermissionUtils {

    public static boolean isGrantedStoragePermission(Context context) {
        return XXPermissions.isGrantedPermission(context, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
}
