/*
 * Collects organisation and legal-representative details plus three ID photos, checks them, and
 * submits them as two chained requests. Tapping a photo opens a picture picker with its own
 * request code. onActivityResult stores the compressed path both in a string field, which the
 * checks read, and in filePart under idpic1 to idpic3, which is sent as files. Commit checks login
 * and the fields, then sends a role selection with the user_type from the launching intent. When
 * handler gets code 200 it sends the certification with the form text and filePart, and on success
 * it shows a dialog.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.SelectPictureHelper;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.addialog.AdDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机构认证
 */
public class OrganizateCertificateEditActivity extends BaseActivity {

    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.editText_orgname)
    EditText editTextOrgname;    //机构名称
    @BindView(R.id.editText_orgaddress)
    EditText editTextOrgaddress;   //机构所在地址
    @BindView(R.id.editText_mobile)
    EditText editTextMobile;    //联系方式
    @BindView(R.id.editText_realname)
    EditText editTextRealname;    //法人姓名
    @BindView(R.id.editText_idnumber)
    EditText editTextIdnumber;    //法人身份证号码
    @BindView(R.id.editText_orginfo)
    EditText editTextOrginfo;   //公司简介
    @BindView(R.id.iv_front)
    ImageView ivFront;    //身份证正面照
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;    //身份证反面照
    @BindView(R.id.iv_handheld)
    ImageView ivHandheld;   //手持证件照

    /**
     * Replaced in initData by the intent extra, which is null when the launcher did not supply
     * "user_type"; that value is sent as is.
     */
    private String user_type = "";
    /**
     * Maps upload key to local file path. Picking again for the same slot overwrites its key, so
     * it holds at most three entries.
     */
    private Map<String, String> filePart = new HashMap<>();

    /**
     * Each photo path stays empty until a pick succeeds, and commit checks only whether it is
     * empty.
     */
    private String ivFrontStr = "";
    private String ivReverseStr = "";
    private String ivHandheldStr = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_organizate_certificate_edit_layout;
    }


    @Override
    protected void initView() {
        titleBarText.setText("机构认证");

    }


    /**
     * Must run before commit, since submitRoleselect sends user_type.
     */
    @Override
    protected void initData() {
        user_type = this.getIntent().getStringExtra("user_type");
    }

    /**
     * Created in a field initializer on the activity's thread, so the no-argument Handler delivers
     * replies on the main looper, where toasts and dialogs are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismisses the dialog shown by submitRoleselect at the first reply. The certification
            // request that follows runs without a progress dialog.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            ReqResultBean reqResultBean;
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_ROLESELECT:   //角色选择请求
                    try {
                        // A reply that fails to parse becomes null, and the case then ends without
                        // any message to the user.
                        reqResultBean = new Gson().fromJson(response, ReqResultBean.class);
                    } catch (JsonParseException e) {
                        reqResultBean = null;
                    }
                    if (reqResultBean != null) {
                        // Only code 200 continues the chain to the certification request; any
                        // other code just shows the server's msg.
                        if (reqResultBean.getCode() == 200) {
                            submitCertOrg();  //认证机构
                        } else {
                            TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                        }
                    }
                    break;

                case InterfaceManager.REQUEST_APP_CERT_ORG:   //认证机构请求
                    // The same status rule applies here: 200 means success, and anything else
                    // shows msg.
                    reqResultBean = new Gson().fromJson(response, ReqResultBean.class);
                    if (reqResultBean != null) {
                        if (reqResultBean.getCode() == 200) {
                            // Success shows the dialog; the screen closes only when its close
                            // button is pressed. After back its window is gone, so none is shown.
                            if (!isFinishing()) {
                                showAdDialog();
                            }
                        } else {
                            TXToastUtil.getInstatnce().showMessage(reqResultBean.getMsg());
                        }
                    }
                    break;
            }
        }
    };

    //角色选择
    private void submitRoleselect() {
        // The user id and apptoken come from the cached login data.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        params.put("user_type", user_type);
        // The last argument equals the case the handler uses for this reply, which is how the two
        // responses are told apart.
        InterfaceManager.submitRoleselect(handler, "https://a.api-host.example/api/app_roleselect", params, InterfaceManager.REQUEST_APP_ROLESELECT);
    }

    //机构认证
    private void submitCertOrg() {
        // The text is read when the role reply arrives, not when commit was pressed, so edits made
        // while waiting are what get sent.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        params.put("realname", editTextRealname.getText().toString());  //法人姓名
        params.put("idnumber", editTextIdnumber.getText().toString());  //法人身份证号码
        params.put("mobile", editTextMobile.getText().toString());  //联系方式
        params.put("orgname", editTextOrgname.getText().toString());  //机构名称
        params.put("orgaddress", editTextOrgaddress.getText().toString());  //机构所在地址
        params.put("orginfo", editTextOrginfo.getText().toString());  //公司简介

        // filePart carries the photo paths under idpic1, idpic2 and idpic3, as filled by
        // onActivityResult.
        InterfaceManager.submitCertOrg(handler, "https://a.api-host.example/api/app_cert_org", params, filePart, InterfaceManager.REQUEST_APP_CERT_ORG);
    }

    //点击事件
    @OnClick({R.id.iv_back, R.id.iv_front, R.id.iv_reverse, R.id.iv_handheld, R.id.tv_commit})
    public void onViewClicked(View view) {
        // One method serves all five views, branching on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:    //返回
                finish();
                break;
            case R.id.iv_front:   //身份证正面照
                // Each photo slot uses its own request code so that onActivityResult can tell
                // which image and key the result belongs to.
                SelectPictureHelper.openGallery(activity, 1, null, SelectPictureHelper.REQUEST_CODE_ONE);

                break;

            case R.id.iv_reverse:  //身份证反面照
                SelectPictureHelper.openGallery(activity, 1, null, SelectPictureHelper.REQUEST_CODE_TWO);
                break;
            case R.id.iv_handheld:  //手持证件照
                SelectPictureHelper.openGallery(activity, 1, null, SelectPictureHelper.REQUEST_CODE_THREE);
                break;

            case R.id.tv_commit:    //提交
                // When not logged in, commit opens the login screen and skips every check.
                if (UIUtils.isLogin(activity)) {

                    // The checks run in order and stop at the first failure. For example, with the
                    // name filled, the address empty and no photos, only the address message
                    // appears. The company introduction is checked after the photos, so when both
                    // are missing the photo message wins.
                    if (TextUtils.isEmpty(editTextOrgname.getText().toString())) {
                        TXToastUtil.getInstatnce().showMessage("请填写机构名称");
                        return;
                    }
                    if (TextUtils.isEmpty(editTextOrgaddress.getText().toString())) {
                        TXToastUtil.getInstatnce().showMessage("请填写机构所在地址");
                        return;
                    }
                    if (TextUtils.isEmpty(editTextMobile.getText().toString())) {
                        TXToastUtil.getInstatnce().showMessage("请填写联系方式");
                        return;
                    }
                    if (TextUtils.isEmpty(editTextRealname.getText().toString())) {
                        TXToastUtil.getInstatnce().showMessage("请填写法人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(editTextIdnumber.getText().toString())) {
                        TXToastUtil.getInstatnce().showMessage("请填写法人身份证号码");
                        return;
                    }

                    // These paths are filled only by a successful pick in onActivityResult, so
                    // typing cannot satisfy them.
                    if (TextUtils.isEmpty(ivFrontStr)) {
                        TXToastUtil.getInstatnce().showMessage("请上传身份证正面照");
                        return;
                    }

                    if (TextUtils.isEmpty(ivReverseStr)) {
                        TXToastUtil.getInstatnce().showMessage("请上传身份证反面照");
                        return;
                    }

                    if (TextUtils.isEmpty(ivHandheldStr)) {
                        TXToastUtil.getInstatnce().showMessage("请上传身份证手持照");
                        return;
                    }

                    if (TextUtils.isEmpty(editTextOrginfo.getText().toString())) {
                        TXToastUtil.getInstatnce().showMessage("请补充公司简介");
                        return;
                    }

                    // Only the role selection starts here; the certification request is sent
                    // later, from the handler, after a 200 reply.
                    submitRoleselect();
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
        }
    }

    private void showAdDialog() {
        // Inflating with a null parent means the layout's root layout parameters are not applied;
        // the size is set on the dialog below instead.
        View view = LayoutInflater.from(this).inflate(R.layout.ad_dialog_commit_certificate, null);
        AdDialog adDialog = new AdDialog(this, view, AdDialog.ViewType.BLEND);
        // All margins are zero and the content size is 254 by 104. The close button's listener
        // finishes the activity, which is the way this screen ends after a successful submit apart
        // from back.
        adDialog.setContentView_Margin_Top(0).setContentView_Margin_Bottom(0).setContentView_Margin_Left(0).setContentView_Margin_Right(0)
                .setContentViewWidth(254).setContentViewHeight(104).setOverScreen(true).setCloseButtonImg(R.drawable.ad_dialog_closebutton)
                .setCloseButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick keeps the earlier photo, preview and filePart entry.
        if (resultCode == RESULT_OK) {
            if (requestCode == SelectPictureHelper.REQUEST_CODE_ONE) {
                // Only the first selected item is used, and its compressed path serves as both the
                // preview source and the upload file.
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                MyLogger.i("mediaList", "mediaList---" + JSON.toJSONString(mediaList));
                ivFrontStr = mediaList.get(0).getCompressPath();
                Glide.with(activity).load(ivFrontStr).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(ivFront);
                // Overwrites any earlier pick for this slot, so only the latest front photo is
                // uploaded.
                filePart.put("idpic1", ivFrontStr);
            } else if (requestCode == SelectPictureHelper.REQUEST_CODE_TWO) {
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                MyLogger.i("mediaList", "mediaList---" + JSON.toJSONString(mediaList));
                ivReverseStr = mediaList.get(0).getCompressPath();
                Glide.with(activity).load(ivReverseStr).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(ivReverse);
                // Same pattern as the front photo, under key idpic2.
                filePart.put("idpic2", ivReverseStr);
            } else if (requestCode == SelectPictureHelper.REQUEST_CODE_THREE) {
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                MyLogger.i("mediaList", "mediaList---" + JSON.toJSONString(mediaList));
                ivHandheldStr = mediaList.get(0).getCompressPath();
                Glide.with(activity).load(ivHandheldStr).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(ivHandheld);
                // Same pattern again, under key idpic3; ivHandheldStr is what commit checks.
                filePart.put("idpic3", ivHandheldStr);
            }
        }
    }
}
