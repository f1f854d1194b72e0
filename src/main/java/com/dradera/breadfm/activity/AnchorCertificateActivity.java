/*
 * Shows the user's certification state for three roles (anchor, author and organization) and opens
 * the matching edit screen when a role may be certified or re-certified. updateView calls
 * submitCertStatus, which shows a progress dialog and sends the user id and app token to the
 * certification endpoint through InterfaceManager. The reply comes back to the handler, which
 * hides the dialog, parses it with Gson and sets each button's text, background and visibility.
 * The same step sets the three edit flags that onViewClicked checks. Until a reply arrives, every
 * flag is false, so the edit buttons do nothing.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.CertStatusBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.Map;

/*
* 0       审核中    没有认证
* 1      重新编辑  未通过
* 2     已认证 通过*/
public class AnchorCertificateActivity extends BaseActivity {


    @BindView(R.id.topBar)
    RelativeLayout topBar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.tv_anchor_edit)
    TextView tvAnchorEdit;
    @BindView(R.id.tv_author_edit)
    TextView tvAuthorEdit;
    @BindView(R.id.tv_organize_edit)
    TextView tvOrganizeEdit;

    /**
     * Drawable ids shared by the handler: yellow marks status 1 (re-certify) and status 2
     * (certified), and the grey bfbfbf shape marks status 0 (in review) and the "去认证" labels.
     */
    private int yellowCorner = R.drawable.shape_yellow_corner;
    private int bfbfbfCorner = R.drawable.shape_bfbfbf_corner;

    /**
     * Written from the status reply; onViewClicked opens an edit screen only while its flag is set
     * (not while a request is in review or already approved).
     */
    private boolean isAnchorEdit;
    /**
     * isAuthorEdit and isOrganizeEdit follow the same rule for the author and organization
     * buttons.
     */
    private boolean isAuthorEdit;
    private boolean isOrganizeEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_certificate_layout;
    }

    @Override
    protected void initView() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices keep an opaque status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AnchorCertificateActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        topBar.setBackgroundResource(R.color.transparent);
        iv_back.setImageResource(R.drawable.icon_jiantou_left_white);
        titleBarText.setText("主播认证");
        titleBarText.setTextColor(activity.getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {

    }

    /**
     * Each call sends a fresh status request and shows the progress dialog again.
     */
    @Override
    protected void updateView() {
        submitCertStatus();
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds the activity, which is the
     * main thread, so handleMessage may touch views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before the what check, so a reply carrying any code still
            // closes it.
            DialogProgressHelper.getInstance(activity)
                    .dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);

            // Only replies tagged REQUEST_APP_CERT are handled; that is the code submitCertStatus
            // passes to InterfaceManager.
            if (msg.what == InterfaceManager.REQUEST_APP_CERT) {

                // Gson returns null for an empty response, and the null check below covers that
                // case.
                CertStatusBean certStatusBean = new Gson().fromJson(response, CertStatusBean.class);
                if (certStatusBean != null) {
                    if (certStatusBean.getCode() == 200) {

                        // When is_cert is 0, cert_type picks the single button to show: 1 is
                        // anchor, 3 is author and 2 is organization. Note that this is not the
                        // button order. For example, cert_type 3 with status 1 hides the anchor
                        // and organization buttons and shows the author button in yellow as
                        // "重新认证". It also sets isAuthorEdit, so a tap opens the edit screen with
                        // user_type "z".
                        if (certStatusBean.getIs_cert() == 0) {//代表 都没认证

                            // cert_type 0 means no request exists. The buttons keep the text and
                            // background from the layout, and all three open their edit screens.
                            if (certStatusBean.getCert_type() == 0){
                                isAnchorEdit = true;
                                isAuthorEdit = true;
                                isOrganizeEdit = true;

                            }else if (certStatusBean.getCert_type() == 1){
                                tvAuthorEdit.setVisibility(View.GONE);
                                tvOrganizeEdit.setVisibility(View.GONE);

                                // A status outside 0 to 2 leaves the button as laid out and its
                                // flag unchanged.
                                if (certStatusBean.getStatus() == 0){
                                    tvAnchorEdit.setText("审核中");
                                    tvAnchorEdit.setBackgroundResource(bfbfbfCorner);
                                    isAnchorEdit = false;
                                }else if (certStatusBean.getStatus() == 1){
                                    tvAnchorEdit.setText("重新认证");
                                    tvAnchorEdit.setBackgroundResource(yellowCorner);
                                    isAnchorEdit = true;
                                }else if (certStatusBean.getStatus() == 2){
                                    tvAnchorEdit.setText("已认证");
                                    tvAnchorEdit.setBackgroundResource(yellowCorner);
                                    isAnchorEdit = false;
                                }
                            }else if (certStatusBean.getCert_type() == 3){
                                tvAnchorEdit.setVisibility(View.GONE);
                                tvOrganizeEdit.setVisibility(View.GONE);

                                if (certStatusBean.getStatus() == 0){
                                    tvAuthorEdit.setText("审核中");
                                    tvAuthorEdit.setBackgroundResource(bfbfbfCorner);
                                    isAuthorEdit = false;
                                    
                                }else if (certStatusBean.getStatus() == 1){
                                    tvAuthorEdit.setText("重新认证");
                                    tvAuthorEdit.setBackgroundResource(yellowCorner);
                                    isAuthorEdit = true;

                                }else if (certStatusBean.getStatus() == 2){
                                    tvAuthorEdit.setText("已认证");
                                    tvAuthorEdit.setBackgroundResource(yellowCorner);
                                    isAuthorEdit = false;
                                }
                            }else if (certStatusBean.getCert_type() == 2){
                                tvAnchorEdit.setVisibility(View.GONE);
                                tvAuthorEdit.setVisibility(View.GONE);

                                if (certStatusBean.getStatus() == 0){
                                    tvOrganizeEdit.setText("审核中");
                                    tvOrganizeEdit.setBackgroundResource(bfbfbfCorner);
                                    isOrganizeEdit = false;

                                }else if (certStatusBean.getStatus() == 1){
                                    tvOrganizeEdit.setText("重新认证");
                                    tvOrganizeEdit.setBackgroundResource(yellowCorner);
                                    isOrganizeEdit = true;

                                }else if (certStatusBean.getStatus() == 2){
                                    tvOrganizeEdit.setText("已认证");
                                    tvOrganizeEdit.setBackgroundResource(yellowCorner);
                                    isOrganizeEdit = false;
                                }
                            }
                        } else {//已经认证完
                            // When is_cert is not 0, every flag is cleared, so no button opens an
                            // edit screen, even the ones labelled "去认证". cert_type only chooses
                            // which button reads as certified in yellow. Any other cert_type
                            // leaves the layout's labels in place.
                            isAnchorEdit = false;
                            isAuthorEdit = false;
                            isOrganizeEdit = false;

                            if (certStatusBean.getCert_type() == 1){//自己是主播
                                tvAnchorEdit.setText("已认证");
                                tvAnchorEdit.setBackgroundResource(yellowCorner);

                                tvAuthorEdit.setText("去认证");
                                tvAuthorEdit.setBackgroundResource(bfbfbfCorner);

                                tvOrganizeEdit.setText("去认证");
                                tvOrganizeEdit.setBackgroundResource(bfbfbfCorner);

                            }else if (certStatusBean.getCert_type() == 3){//自己是作家
                                tvAnchorEdit.setText("去认证");
                                tvAnchorEdit.setBackgroundResource(bfbfbfCorner);

                                tvAuthorEdit.setText("已认证");
                                tvAuthorEdit.setBackgroundResource(yellowCorner);

                                tvOrganizeEdit.setText("去认证");
                                tvOrganizeEdit.setBackgroundResource(bfbfbfCorner);

                            }else if (certStatusBean.getCert_type() == 2){//自己是机构

                                tvAnchorEdit.setText("去认证");
                                tvAnchorEdit.setBackgroundResource(bfbfbfCorner);

                                tvAuthorEdit.setText("去认证");
                                tvAuthorEdit.setBackgroundResource(bfbfbfCorner);

                                tvOrganizeEdit.setText("已认证");
                                tvOrganizeEdit.setBackgroundResource(yellowCorner);
                            }
                        }

                    }

                }
            }

        }
    };

    private void submitCertStatus() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, String> map = new HashMap<String, String>();
        // user_id and apptoken come from UseridTokenCache and are read from the cache each time
        // the request is built.
        map.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());

        // The what code passed here must equal the one handleMessage checks, or the reply is
        // dropped after the dialog closes.
        InterfaceManager.submitCertStatus(handler, "https://a.radioapp.example/api/app_cert", map, InterfaceManager.REQUEST_APP_CERT);
    }


    /**
     * Clicks arrive through the listeners set in the ViewBinder. The anchor and author buttons
     * open the same edit activity and differ only in the user_type extra ("g" or "z"). The
     * organization button opens its own activity with "j".
     */
    @OnClick({R.id.iv_back, R.id.tv_anchor_edit, R.id.tv_author_edit, R.id.tv_organize_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_anchor_edit:
                // A tap while the flag is false, for example during review or after certification,
                // does nothing.
                if (isAnchorEdit) startActivity(new Intent(AnchorCertificateActivity.this, AnchorCertificateEditActivity.class)
                        .putExtra("user_type", "g"));

                break;
            case R.id.tv_author_edit:
                if (isAuthorEdit) startActivity(new Intent(AnchorCertificateActivity.this, AnchorCertificateEditActivity.class)
                        .putExtra("user_type", "z"));
                break;
            case R.id.tv_organize_edit:
                if (isOrganizeEdit) startActivity(new Intent(AnchorCertificateActivity.this, OrganizateCertificateEditActivity.class)
                        .putExtra("user_type", "j"));
                break;
        }
    }

}
