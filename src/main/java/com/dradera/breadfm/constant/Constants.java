/*
 * Holds the app's directory paths and mutable static flags that any code may read or write.
 * APP_DIR is computed once, when the class is first loaded, so FMApplication.getContext() must
 * already return a context at that point. Each sub-directory is APP_DIR plus a name ending in a
 * slash, so a file name can be appended directly.
 */
package com.dradera.breadfm.constant;

import android.content.Context;
import android.os.Environment;

import com.dradera.breadfm.FMApplication;
import com.dradera.breadfm.bean.CurrentUserInfoBean;

import java.io.File;

/**
 * App-wide constants and the shared run-time flags of the main version.
 */
public class Constants {

    /**
     * 应用目录，在应用的外部文件目录下
     */
    public static final String APP_DIR = appDir();
    public static final String ALBUM_DIR = APP_DIR + "/Album/";
    public static final String AUDIO_DIR = APP_DIR + "/Audio/";
    public static final String IMAGE_DIR = APP_DIR + "/Image/";
    public static final String CACHE_DIR = APP_DIR + "/Cache/";
    public static final String LOG_DIR = APP_DIR + "/Log/";
    public static final String APK_DIR = APP_DIR + "/Apk/";

    /**
     * 是否为主播客户端
     */
    public static boolean isAnchorClient = false;
    /**
     * 当前用户是否为主播模式
     */
    public static boolean isTypeAnchor = false;
    public static String AnchorId = "";
    /**
     * Null until some code assigns it.
     */
    public static CurrentUserInfoBean.UserInfoBean userInfoBean;
    /**
     * 是否在播放本地下载的音频
     */
    public static boolean isPlayLocalAudio = false;
    /**
     * 是否有保存的播放记录
     */
    public static boolean isHavePlayHistory = false;
    /**
     * 是否已进入过播放页
     */
    public static boolean isToPlayerView = false;
    /**
     * 首页更多标签的展开状态
     */
    public static boolean isChecked = false;
    /**
     * 当前直播间的聊天室 id
     */
    public static String DEFAULT_LIVE_ROOM = "";

    private static String appDir() {
        Context context = FMApplication.getContext();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is used in that case.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getPath();
    }
}
