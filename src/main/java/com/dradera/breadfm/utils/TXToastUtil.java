/*
 * Singleton that shows short toasts on the application context, so no activity is needed. The
 * resource overload resolves the string first. Toast needs a Looper thread, normally the main
 * thread.
 */
package com.dradera.breadfm.utils;

import android.widget.Toast;

/**
 * Short toasts shown over the application context.
 */
public class TXToastUtil {
    private static TXToastUtil instance;

    public static TXToastUtil getInstatnce() {
        if (instance == null) {
            instance = new TXToastUtil();
        }
        return instance;
    }

    public void showMessage(String msg) {
        Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(int resId) {
        showMessage(UIUtils.getContext().getString(resId));
    }
}
