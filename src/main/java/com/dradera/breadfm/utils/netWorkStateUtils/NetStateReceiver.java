/*
 * Observers live in one static list served by a single receiver instance. On each connectivity
 * broadcast it computes the NetType once and calls every observer, with disconnect for NONE and
 * connected otherwise.
 */
package com.dradera.breadfm.utils.netWorkStateUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.dradera.breadfm.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to connectivity changes and tells every registered observer. The receiver registers
 * itself on the application context when the first observer comes.
 */
public class NetStateReceiver extends BroadcastReceiver {
    private static final List<NetChangeObserver> observers = new ArrayList<>();
    private static NetStateReceiver receiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        NetUtils.NetType type = NetUtils.getNetType(context);
        // Iterates over a copy, so an observer may unregister itself inside its callback without
        // breaking the loop.
        for (NetChangeObserver observer : new ArrayList<>(observers)) {
            if (type == NetUtils.NetType.NONE) {
                observer.onNetDisConnect();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    public static void registerObserver(NetChangeObserver observer) {
        // Null and already registered observers are ignored, so each observer is called at most
        // once per change.
        if (observer == null || observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        if (receiver == null) {
            receiver = new NetStateReceiver();
            UIUtils.getContext().registerReceiver(receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Removing the last observer leaves the receiver registered. The static list holds observers
     * strongly, so each must be removed when its owner goes away.
     */
    public static void removeRegisterObserver(NetChangeObserver observer) {
        observers.remove(observer);
    }
}
