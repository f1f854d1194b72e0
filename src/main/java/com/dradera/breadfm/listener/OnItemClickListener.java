/*
 * Reports a click on an item by its position alone.
 */
package com.dradera.breadfm.listener;

/**
 * Des:自定义条目点击事件接口
 */

public interface OnItemClickListener {
    void onItemClick(int position);
}
