/*
 * Declares the callback the countdown service invokes on each tick and on stop.
 */
package com.dradera.breadfm.service.countDownTimer;

/**
 * 倒计时保存在一个静态变量，在页面恢复时不会被重置，
 * 页面需要定义一个监听器，实时获得数据变化达到界面同步
 * onChange，当倒计时和服务同步的时候去刷新界面UI
 */
public interface CountDownTimerListener {
    void onChange();
}
