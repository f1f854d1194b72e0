// Stand-in for OpenInstall (com.fm.openinstall), written for this project: there is no install or wake-up data to report.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {

    public abstract void onWakeUp(AppData appData);
}
