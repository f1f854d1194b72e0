/*
 * Callback pair for connection changes; onNetConnected never receives NetType.NONE.
 */
package com.dradera.breadfm.utils.netWorkStateUtils;

/**
 * Hears network changes reported by NetStateReceiver.
 */
public interface NetChangeObserver {

    void onNetConnected(NetUtils.NetType type);

    void onNetDisConnect();
}
