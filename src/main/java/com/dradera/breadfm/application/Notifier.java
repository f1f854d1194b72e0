/*
 * Singleton that clears this app's notifications. It reaches NotificationManager through the
 * application context, so it works without an Activity.
 */
package com.dradera.breadfm.application;

import android.app.NotificationManager;
import android.content.Context;

import com.dradera.breadfm.FMApplication;

/**
 * Notifications of the app.
 */
public class Notifier {

    private static final Notifier INSTANCE = new Notifier();

    public static Notifier get() {
        return INSTANCE;
    }

    public void cancelAll() {
        NotificationManager manager = (NotificationManager) FMApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification the app has posted, not just those from a single screen.
        manager.cancelAll();
    }
}
