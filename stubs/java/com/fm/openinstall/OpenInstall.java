// Stand-in for OpenInstall (com.fm.openinstall), written for this project: there is no install or wake-up data to report.
package com.fm.openinstall;

import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;

/**
 * No install referral or wake-up link exists here, so the adapters are never called back.
 */
public class OpenInstall {

    public static void getInstall(AppInstallAdapter adapter) {
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
    }
}
