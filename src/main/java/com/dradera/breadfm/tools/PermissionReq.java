/*
 * Builder-style requests: with, permissions and result set the fields, then request either answers
 * at once when everything is already granted, or parks the request in a static table under a fresh
 * request code and asks the fragment. The fragment's result callback reaches
 * onRequestPermissionsResult, which looks the request up by code, removes it and checks again.
 */
package com.dradera.breadfm.tools;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import com.dradera.breadfm.utils.UIUtils;

/**
 * Runtime permission request from a fragment; the fragment forwards its
 * onRequestPermissionsResult here and the request's Result hears the real outcome.
 */
public class PermissionReq {
    private static final SparseArray<PermissionReq> pending = new SparseArray<>();
    /**
     * Codes are taken modulo 256, so the first is 0 and they cycle through 0 to 255; after 256
     * requests a code repeats, and a still-pending request holding it is replaced.
     */
    private static int nextCode = 0x100;

    private final Fragment fragment;
    private String[] permissions = new String[0];
    private Result result;

    public interface Result {
        void onGranted();

        void onDenied();
    }

    private PermissionReq(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionReq with(Fragment fragment) {
        return new PermissionReq(fragment);
    }

    public PermissionReq permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionReq result(Result result) {
        this.result = result;
        return this;
    }

    public void request() {
        if (allGranted()) {
            result.onGranted();
            return;
        }
        int code = nextCode++ & 0xff;
        pending.put(code, this);
        fragment.requestPermissions(permissions, code);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionReq req = pending.get(requestCode);
        if (req == null) {
            return;
        }
        pending.remove(requestCode);
        // The answer comes from checking every permission again now, so one permission still
        // missing is enough for onDenied.
        if (req.allGranted()) {
            req.result.onGranted();
        } else {
            req.result.onDenied();
        }
    }

    private boolean allGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(UIUtils.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
