// Stand-in for ByteDance AppLog (com.bytedance.applog), written for this project: nothing is reported.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public class AppLog {

    public static void init(Context context, InitConfig config) {
    }

    public static void setEnableLog(boolean enable) {
    }

    public static void onEventV3(String event, JSONObject params) {
    }

    public static void setUserUniqueID(String id) {
    }
}
