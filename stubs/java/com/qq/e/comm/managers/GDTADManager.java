// Stand-in for the GDT ad SDK (com.qq.e), written for this project: no ad is ever served.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: no ad is ever fetched. */
    public void initWith(Context context, String appId) {
    }
}
