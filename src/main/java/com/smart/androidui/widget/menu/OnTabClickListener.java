package com.smart.androidui.widget.menu;

import android.view.View;

/**
 * 底部Tab点击事件
 */

public interface OnTabClickListener {
    /**
     * 监听点击事件
     *
     * @param v   点击View
     * @param tag 点击位置tag
     */
    void onTabClick(View v, int tag);
}
