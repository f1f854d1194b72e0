/*
 * Subclasses inherit a window with no title bar or frame, so only their own content's background
 * shows.
 */
package com.dradera.breadfm.bounced;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Base of the app's dialogs: no title, transparent window background; subclasses set the content
 * in onCreate.
 */
public class RxDialog extends Dialog {
    protected Context mContext;

    public RxDialog(Context context) {
        super(context);
        mContext = context;
        // Must come before any setContentView, which is why it runs in the constructor, ahead of
        // subclass code.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
