// Stand-in for GoodView (com.wx.goodview), written for this project.
package com.wx.goodview;

import android.content.Context;
import android.widget.PopupWindow;

/** The "+1" popup; the project only creates it. */
public class GoodView extends PopupWindow {

    public GoodView(Context context) {
        super(context);
    }
}
