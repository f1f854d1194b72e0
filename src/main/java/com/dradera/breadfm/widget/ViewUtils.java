/*
 * Static helpers that build and show CustomDialog popups, reach into the last dialog shown,
 * dismiss or lazily create a loading dialog, and make the system bars transparent. Each show
 * method stores its dialog in the shared static field build, which findViewById and setListener
 * read. Those two act on whichever dialog was shown most recently and throw NullPointerException
 * if no dialog has been shown yet. Every dialog here uses the Dialog style, is two-thirds of the
 * screen wide, and does not close on an outside touch.
 */
package com.dradera.breadfm.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.bounced.CustomDialog;
import com.dradera.breadfm.bounced.RxDialogLoading;
import com.dradera.breadfm.utils.UIUtils;

public class ViewUtils {
    /**
     * Most recently built dialog, replaced on every show call and read by findViewById and
     * setListener.
     */
    private static CustomDialog build;

    /*_____________________________推荐dialog_________________________*/

    /**
     * 显示推荐dialog
     *
     * @param title
     * @param context
     * @param listener
     * @return
     */
    public static CustomDialog showRecommendDialog(String title, Context context, View.OnClickListener listener) {
        // The width uses integer math, so a 1080px-wide screen gives 1080 * 2 / 3 = 720px. The
        // sure and cancle buttons share one listener, which must tell them apart by view id.
        CustomDialog dialog = build = new CustomDialog.Builder(context).cancelTouchout(false).style(R.style.Dialog)
                //设置dialog布局
                .view(R.layout.dialog_recommend_layout)
                //设置dialog宽度
                .widthDimenRes(UIUtils.getScreenWidths(context) * 2 / 3).addViewOnclick(R.id.sure, listener).addViewOnclick(R.id.cancle, listener).build();

        // The title text is filled in only after the dialog is shown.
        dialog.show();
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        return dialog;
    }

    /**
     * 显示更新dialog
     *
     * @param context
     * @param title
     * @param description
     * @param listener
     */
    public static CustomDialog showUpdateDialog(Context context,String title, String description, View.OnClickListener listener) {
        // Built the same way as the recommend dialog, but with a different layout and an extra
        // description text.
        CustomDialog dialog = build = new CustomDialog.Builder(context).cancelTouchout(false).style(R.style.Dialog)
                //设置dialog布局
                .view(R.layout.dialog_update_layout)
                //设置dialog宽度
                .widthDimenRes(UIUtils.getScreenWidths(context) * 2 / 3).addViewOnclick(R.id.sure, listener).addViewOnclick(R.id.cancle, listener).cancelTouchout(false).build();

        dialog.show();
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        ((TextView) dialog.findViewById(R.id.description)).setText(description);
        return dialog;
    }


    /**
     * 显示通用dialog
     *
     * @return
     */
    public static CustomDialog showCommonDialog(int layout, Context context) {
        // No click handlers are attached here. Callers wire them up afterwards through setListener
        // or findViewById, since build now points at this dialog.
        CustomDialog dialog = build = new CustomDialog.Builder(context).cancelTouchout(false).style(R.style.Dialog)
                //设置dialog布局
                .view(layout).widthDimenRes(UIUtils.getScreenWidths(context) * 2 / 3).build();

        dialog.show();
        return dialog;
    }

    /*__________________________________dialog关联相关_______________*/

    /**
     * 关联view
     *
     * @param viewId
     * @return
     */
    public static View findViewById(int viewId) {
        return build.findViewById(viewId);
    }

    /**
     * 设置点击监听
     *
     * @param viewIds
     */
    public static void setListener(View.OnClickListener listener, Integer... viewIds) {
        // Each id should belong to the layout of the last dialog shown, because the lookup runs
        // against build.
        for (Integer id : viewIds) {
            build.findViewById(id).setOnClickListener(listener);
        }
    }


    /*_____________________________加载框相关___________________________*/

    /**
     * 取消加载框
     *
     * @param dialog
     */
    public static void onNetWorkOver(RxDialogLoading dialog) {
        // Does nothing for a null dialog and dismisses it only while it is showing.
        if (dialog != null)
            if (dialog.isShowing())
                dialog.dismiss();
    }


    /**
     * 初始化加载框
     *
     * @param dialog
     * @param context
     */
    public static RxDialogLoading initDialog(RxDialogLoading dialog, Context context) {
        // Returns the given dialog unchanged if it is non-null, so callers must assign the result
        // back, as in dialog = initDialog(dialog, context), to reuse one instance.
        if (dialog == null)
            dialog = new RxDialogLoading(context);
        return dialog;
    }


    /**
     * 内容延伸到系统导航栏和状态栏下方，并将其设为透明
     *
     * @param mActivity
     */
    public static void hideSystemBar(Activity mActivity) {
        // setStatusBarColor and setNavigationBarColor need API 21, so on older versions the window
        // is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mActivity.getWindow();
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps
            // the insets steady when bars change. The bars stay visible and only turn transparent.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
