/*
 * Used as with(activity).permission(...).request(callback). If everything is already held, the
 * callback fires at once with all = true. Otherwise a PermissionFragment carrying the permissions
 * and callback is added to the activity and asks the system. Its answer is rebuilt from
 * checkSelfPermission rather than from grantResults.
 */
package com.dradera.breadfm.utils.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests: asks through a headless fragment added to the activity and reports
 * granted/denied from the real permission check once the user has answered.
 */
public class XXPermissions {
    /**
     * 从应用详情页返回时的请求码
     */
    public static final int REQUEST_CODE_SETTINGS = 1024;
    private static final int REQUEST_CODE = 1025;

    private final Activity activity;
    /**
     * Starts as an empty array; with no permissions, isGrantedPermission returns true, so
     * request() reports onGranted with an empty list.
     */
    private String[] permissions = new String[0];

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGrantedPermission(activity, permissions)) {
            callback.onGranted(Arrays.asList(permissions), true);
            return;
        }
        // The activity must be a FragmentActivity or the cast throws ClassCastException, and
        // commitAllowingStateLoss lets the request start even after state was saved.
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Stops at the first permission not granted; an empty array counts as granted.
     */
    public static boolean isGrantedPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 打开应用详情页，返回时 onActivityResult 收到 REQUEST_CODE_SETTINGS
     */
    public static void startApplicationDetails(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        // No callback follows, so the caller must check the permissions again itself when the
        // settings page returns.
        activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    /**
     * Invisible fragment that owns one request and removes itself when it is answered.
     */
    public static class PermissionFragment extends Fragment {
        /**
         * These are set as fields rather than arguments, so a fragment recreated by the system has
         * both null.
         */
        String[] permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Results for other request codes are ignored and leave the fragment attached.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // Every requested permission is checked again, so one answer can fire both callbacks:
            // if camera and storage are asked and only camera is allowed, the result is
            // onGranted([camera], false) then onDenied([storage], never).
            for (String permission : this.permissions) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                boolean never = false;
                for (String permission : denied) {
                    // This is false after "don't ask again" and also when policy blocks the
                    // request, so one such denied permission sets never to true.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                        never = true;
                    }
                }
                callback.onDenied(denied, never);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
