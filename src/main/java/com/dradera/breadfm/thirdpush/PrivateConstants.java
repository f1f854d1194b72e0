/*
 * Groups static constants for several push channels, each keyed by its prefix. Each channel has a
 * string app id and a long business id, and every channel except HW also has an app key.
 */
package com.dradera.breadfm.thirdpush;

public class PrivateConstants {

    /**
     * These are compile-time constants, so Java inlines them into any class that reads them, and
     * those classes must be recompiled when a value here changes.
     */
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    public static final long HW_PUSH_BUZID = 8473;

    public static final String MZ_PUSH_APPID = "YOUR_MZ_PUSH_APPID";
    public static final String MZ_PUSH_APPKEY = "YOUR_MZ_PUSH_APPKEY";
    public static final long MZ_PUSH_BUZID = 8477;

    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    public static final long XM_PUSH_BUZID = 8467;

    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";
    public static final long VIVO_PUSH_BUZID = 8484;

    /**
     * Google FCM 推送的业务ID
     */
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;

    /**
     * 腾讯bugly的业务ID
     */
    public static final String BUGLY_APPID = "";


}
