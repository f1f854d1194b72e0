/*
 * Lazily created singleton with one method per payment channel. Both write the received order data
 * to the info log under their own tag and show the same short toast through TXToastUtil. Neither
 * returns anything to the caller.
 */
package com.dradera.breadfm.utils;

import android.app.Activity;

/**
 * Payment hand-off. No payment SDK is in this build, so every payment ends unpaid: the user is
 * told and nothing is charged.
 */
public class PayHelper {
    private static PayHelper instance;

    public static PayHelper getInstance() {
        if (instance == null) {
            instance = new PayHelper();
        }
        return instance;
    }

    /**
     * 支付宝支付，orderInfo 为服务端签好的订单串
     */
    public void AliPay(Activity activity, String orderInfo) {
        MyLogger.i("AliPay", "orderInfo---" + orderInfo);
        TXToastUtil.getInstatnce().showMessage("支付未完成");
    }

    /**
     * 微信支付，payInfo 为服务端返回的支付参数
     */
    public void WxPay(Object payInfo) {
        MyLogger.i("WxPay", "payInfo---" + payInfo);
        TXToastUtil.getInstatnce().showMessage("支付未完成");
    }
}
