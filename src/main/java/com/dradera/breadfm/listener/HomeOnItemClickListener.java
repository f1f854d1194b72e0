/*
 * Callback for home list clicks that passes a section index and an httpRecomId.
 */
package com.dradera.breadfm.listener;

public interface HomeOnItemClickListener {

    void onHomeItemClick(int sectionIndex, int httpRecomId);
}
