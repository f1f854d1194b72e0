package com.dradera.breadfm.utils.permissions;

import java.util.List;

/**
 * Result of a permission request made through XXPermissions.
 */
public interface OnPermissionCallback {

    /**
     * @param permissions the granted permissions
     * @param all         whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied permissions
     * @param never       whether the user asked never to be asked again
     */
    void onDenied(List<String> permissions, boolean never);
}
