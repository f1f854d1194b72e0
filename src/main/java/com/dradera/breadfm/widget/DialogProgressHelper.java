/*
 * Process-wide singleton that holds at most one spinner dialog and the context that owns it.
 * showProgressDialog does nothing when the same context is already showing the spinner; otherwise
 * it dismisses any earlier spinner and opens a new one. dismissProgressDialog always clears both
 * fields, so the next show starts fresh.
 */
package com.dradera.breadfm.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The one waiting spinner of the app: shown over a screen while a request runs, hidden when the
 * reply has come. Showing it over another screen first hides the old one.
 */
public class DialogProgressHelper {
    private static DialogProgressHelper instance;
    private Dialog dialog;
    /**
     * Compared by identity, so a repeat show call for the same screen can be recognised.
     */
    private Context owner;

    public static DialogProgressHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DialogProgressHelper();
        }
        return instance;
    }

    public void showProgressDialog(Context context) {
        if (dialog != null && dialog.isShowing() && owner == context) {
            return;
        }
        dismissProgressDialog();
        // No dialog is created over an activity that is finishing. Both fields stay null after the
        // dismiss above.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        owner = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()
                && !(owner instanceof Activity && ((Activity) owner).isDestroyed())) {
            dialog.dismiss();
        }
        dialog = null;
        owner = null;
    }
}
