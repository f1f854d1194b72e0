/*
 * Reports a permission request's outcome; a denial lists the refused permissions.
 */
package com.dradera.breadfm.listener;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermission);
}
