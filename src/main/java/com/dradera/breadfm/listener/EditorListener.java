/*
 * Single-method callback; implementers get the whole edited text as one string.
 */
package com.dradera.breadfm.listener;

/**
 * Receives the text written in the floating editor.
 */
public interface EditorListener {
    void editContent(String content);
}
