// Stand-in for UMeng analytics (com.umeng.analytics), written for this project: the served jar
// (com.umeng.umsdk:common) has no stack map frames and fails the JVM's verifier, so nothing is reported.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
