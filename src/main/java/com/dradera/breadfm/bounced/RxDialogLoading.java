/*
 * Loading dialog that shows the dialog_loading layout and starts its image's frame animation as
 * soon as the dialog is created. Pressing back finishes the host activity.
 */
package com.dradera.breadfm.bounced;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.dradera.breadfm.R;

public class RxDialogLoading extends RxDialog {
    private ImageView imageview;

    public RxDialogLoading(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null));
        setCanceledOnTouchOutside(true);
        imageview = (ImageView) findViewById(R.id.imageview);
        // The image's background must be an AnimationDrawable, otherwise this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageview.getBackground();
        animationDrawable.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mContext is cast to Activity, so this dialog must be built with an Activity context;
            // back finishes that whole activity.
            Activity activity = (Activity) mContext;
            activity.finish();
        }
        return false;
    }
}
