/*
 * Single-method callback; each click passes the keyword's id and its text separately.
 */
package com.dradera.breadfm.listener;

/**
 * Click on a search keyword: its id and its text.
 */
public interface OnKeywordClickListener {
    void onKeywordClick(String id, String word);
}
