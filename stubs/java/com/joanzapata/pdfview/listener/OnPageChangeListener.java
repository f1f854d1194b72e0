// Stand-in for android-pdfview (listener.OnPageChangeListener), written for this project.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
