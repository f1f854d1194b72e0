/*
 * Bottom dialog that shares a web page (title, description, link and image) to QQ, Qzone, WeChat,
 * WeChat Moments or Sina Weibo. onCreate inflates and binds the layout, sizes it to the screen
 * width and docks it at the bottom. Icon taps reach onClick, which maps the view id to a platform.
 * setShareAuthorization checks that the Tencent client is installed and then calls
 * ShareUtils.shareWeb; the dialog closes after any icon tap.
 */
package com.dradera.breadfm.bounced;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dradera.breadfm.R;
import com.dradera.breadfm.tools.ShareUtils;
import com.dradera.breadfm.utils.UIUtils;

import java.util.Map;

public class ShareDialog extends RxDialog {

    private Activity activity;
    private String shareUrl;
    private String imageUrl;
    private String title;
    private String description;

    /**
     * An Activity is required because it inflates the layout and is passed to the app check and to
     * ShareUtils.shareWeb.
     */
    public ShareDialog(Activity context, String title, String description, String shareUrl, String imageUrl) {
        super(context);
        this.activity = context;
        this.title = title;
        this.description = description;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        // Binding wires the five share icons to onClick through ShareDialog$$ViewBinder.
        ButterKnife.bind(this, view);
        // Width equals the screen width and height wraps the content, so the dialog spans the
        // screen horizontally.
        setContentView(view, new LinearLayout.LayoutParams(UIUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));

        // Runs after setContentView, once the dialog window's attributes can be adjusted.
        initDialog();

        // A tap on the root layout outside any child that handles its own clicks closes the
        // dialog.
        RelativeLayout dialogShareMain = (RelativeLayout) view.findViewById(R.id.dialog_share_main);
        dialogShareMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
            }
        });

        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
            }
        });
    }

    public void initDialog() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);//设置弹窗的位置
        lp.alpha = 1.0f;//设置透明度，范围是从0-1，其中1为完全不透明
        // A dim amount of 0.6 darkens what lies behind the dialog to 60%.
        lp.dimAmount = 0.6f;
        window.setAttributes(lp);
    }

    @OnClick({R.id.iv_share_qq, R.id.iv_share_qzone, R.id.iv_share_wechat, R.id.iv_share_wxcircle, R.id.iv_share_sina})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share_qq:
                setShareAuthorization(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_share_qzone:
                setShareAuthorization(SHARE_MEDIA.QZONE);
                break;
            case R.id.iv_share_wechat:
                setShareAuthorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_share_wxcircle:
                setShareAuthorization(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_share_sina:
                setShareAuthorization(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
        // The dialog is dismissed after every icon tap, including when only a "not installed"
        // toast was shown.
        dismiss();
    }

    private void setShareAuthorization(SHARE_MEDIA platform) {
        // WeChat and Moments both require the WeChat package, and QQ and Qzone require the QQ
        // package; Sina has no check. For example, tapping Qzone without QQ installed shows a
        // toast and shares nothing.
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!UIUtils.hasApp(activity, "com.tencent.mm")) {
                UIUtils.showToast("请安装微信客户端");
                return;
            }
        } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            if (!UIUtils.hasApp(activity, "com.tencent.mobileqq")) {
                UIUtils.showToast("请安装QQ客户端");
                return;
            }
        }
        ShareUtils.shareWeb(activity, shareUrl, title, description, imageUrl, platform);
    }

    private void authorization(final SHARE_MEDIA platform) {
        // getPlatformInfo authorizes with the platform and returns user data. On success the data
        // is logged as JSON and the page is shared to the platform reported by the callback;
        // errors and cancellations are only logged and nothing is shared.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                KLog.d("authorization", "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                KLog.d("authorization", "onComplete 授权完成");

                KLog.d("onComplete_data", JSON.toJSONString(data));

                ShareUtils.shareWeb(activity, shareUrl, title, description, imageUrl, platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                KLog.d("authorization", "onError 授权失败 throwable=" + JSON.toJSONString(t));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                KLog.d("authorization", "onCancel 授权取消");
            }
        });
    }
}
