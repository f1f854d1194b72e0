// Stand-in for android-pdfview (com.joanzapata.pdfview.PDFView), written for this project.
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

/** Takes the Configurator chain but renders nothing (no PDF engine here). */
public class PDFView extends View {

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator();
    }

    public class Configurator {

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        /**
         * The listener is dropped, so onPageChanged never fires, unlike android-pdfview, which
         * reports each page change.
         */
        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            return this;
        }

        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        public Configurator swipeVertical(boolean swipeVertical) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public void load() {
        }
    }
}
