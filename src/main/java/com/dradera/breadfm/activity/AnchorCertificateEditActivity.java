/*
 * Collects a person's real name, ID number, mobile number and three ID photos, then submits them
 * in two chained requests. Tapping a photo opens a picture picker under its own request code.
 * onActivityResult stores the compressed path, shows it in the ImageView and records it in
 * filePart under idpic1, idpic2 or idpic3. tv_commit validates the inputs and submitRoleselect
 * sends user_type; the handler calls submitCertPerson only when that reply has code 200. A 200
 * reply to the second request shows the success dialog, whose close button finishes the screen.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
 * 主播认证
 */
public class AnchorCertificateEditActivity extends BaseActivity {
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.editText_realname)
    EditText editTextRealname;
    @BindView(R.id.editText_idnumber)
    EditText editTextIdnumber;
    @BindView(R.id.editText_mobile)
    EditText editTextMobile;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.editText_code)
    EditText editTextCode;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;
    @BindView(R.id.iv_handheld)
    ImageView ivHandheld;

    /**
     * initData replaces this with the intent extra, which is null when the caller put none; the
     * value is sent unchanged in the first request.
     */
    private String user_type = "";
    /**
     * Maps upload part names to local file paths and is passed as-is to submitCertPerson. Each
     * picker result writes under a fixed key, so picking the front photo twice leaves one idpic1
     * entry with the newer path, and the map holds at most three entries.
     */
    private Map<String, String> filePart = new HashMap<>();
    /**
     * The three path strings stay empty until a picture is chosen. The commit checks use them only
     * to confirm that each photo exists, while filePart carries the actual upload.
     */
    private String ivFrontStr = "";
    private String ivReverseStr = "";
    private String ivHandheldStr = "";

    @Override
    protected void initView() {
        titleBarText.setText("个人主播认证");
    }

    @Override
    protected void initData() {
        user_type = getIntent().getStringExtra("user_type");
    }


    /**
     * First step of submission: shows the progress dialog and posts the user id, token and
     * user_type; the reply arrives in handler under REQUEST_APP_ROLESELECT. The dialog is
     * dismissed on that reply and is not shown again for the second request.
     */
    private void submitRoleselect() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, String> map = new HashMap<>();
        // tv_commit calls this only after UIUtils.isLogin passes, and the id and token are read
        // from the cached login data.
        map.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        map.put("user_type", user_type);
        String url = "https://a.service.example/api/app_roleselect";
        InterfaceManager.submitRoleselect(handler, url, map, InterfaceManager.REQUEST_APP_ROLESELECT);
    }

    /**
     * Second step, reached only from the handler after a code-200 role reply. The text fields are
     * read at this moment, so edits made while the first request was running are the ones sent,
     * and filePart supplies the photos.
     */
    private void submitCertPerson() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        map.put("realname", editTextRealname.getText().toString());
        map.put("idnumber", editTextIdnumber.getText().toString());
        map.put("mobile", editTextMobile.getText().toString());


        String url = "https://a.service.example/api/app_cert_person";
        InterfaceManager.submitCertPerson(handler, url, map, filePart, InterfaceManager.REQUEST_APP_CERT_PERSON);
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_ROLESELECT://申请主播
                    ReqResultBean roleselectBean;
                    // A body that Gson cannot parse becomes null and the branch ends without a
                    // toast and without the second request.
                    try {
                        roleselectBean = new Gson().fromJson(response, ReqResultBean.class);
                    } catch (JsonParseException e) {
                        roleselectBean = null;
                    }
                    if (roleselectBean != null) {
                        // Only code 200 continues the chain; any other code shows the server's msg
                        // and stops, so the ID details and photos are not sent.
                        if (roleselectBean.getCode() == 200) {
                            submitCertPerson();
                        } else {
                            TXToastUtil.getInstatnce().showMessage(roleselectBean.getMsg());
                        }
                    }
                    break;

                case InterfaceManager.REQUEST_APP_CERT_PERSON://实名认证-个人
                    ReqResultBean certPersonBean = new Gson().fromJson(response, ReqResultBean.class);
                    if (certPersonBean != null) {
                        // A 200 here ends the flow with the success dialog; other codes show the
                        // server message and leave the form as filled.
                        if (certPersonBean.getCode() == 200) {
                            // After back the screen's window is gone, so no dialog is shown on it.
                            if (!isFinishing()) {
                                showAdDialog();
                            }
                        } else {
                            TXToastUtil.getInstatnce().showMessage(certPersonBean.getMsg());
                        }
                    }
                    break;


                default:
                    break;
            }
        }
    };


    @OnClick({R.id.iv_back, R.id.iv_front, R.id.tv_getcode, R.id.iv_reverse, R.id.iv_handheld, R.id.tv_commit})
    public void onViewClicked(View view) {
        // All six clickable views route here and are told apart by id. Each photo button uses its
        // own request code, so onActivityResult knows which slot the chosen picture fills.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_front:
                SelectPictureHelper.openGallery(activity, 1, null, SelectPictureHelper.REQUEST_CODE_ONE);
                break;
            case R.id.iv_reverse:
                SelectPictureHelper.openGallery(activity, 1, null, SelectPictureHelper.REQUEST_CODE_TWO);
                break;
            case R.id.iv_handheld:
                SelectPictureHelper.openGallery(activity, 1, null, SelectPictureHelper.REQUEST_CODE_THREE);
                break;
            case R.id.tv_getcode:
                TXToastUtil.getInstatnce().showMessage("获取验证码");
                break;
            case R.id.tv_commit:
                // The checks run in a fixed order, and the first failure shows its toast and
                // returns. For example, a filled name with an empty ID number reports only the ID
                // number, even if photos are missing too. A user who is not logged in is sent to
                // LoginActivity before any field is checked.
                if (!UIUtils.isLogin(activity)) {
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                if (TextUtils.isEmpty(editTextRealname.getText().toString())) {
                    TXToastUtil.getInstatnce().showMessage("请填写身份证姓名");
                    return;
                }
                if (TextUtils.isEmpty(editTextIdnumber.getText().toString())) {
                    TXToastUtil.getInstatnce().showMessage("请填写身份证号");
                    return;
                }
                if (TextUtils.isEmpty(editTextMobile.getText().toString())) {
                    TXToastUtil.getInstatnce().showMessage("请填写联系方式");
                    return;
                }
                // isMobile runs only after the empty check, so an empty number gets the fill-in
                // message rather than the format message.
                if (!UIUtils.isMobile(editTextMobile.getText().toString())) {
                    TXToastUtil.getInstatnce().showMessage("联系方式输入有误");
                    return;
                }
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
                submitRoleselect();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the success dialog from its own layout with zero margins on all sides; its close
     * button finishes this activity, so closing the dialog also ends the screen.
     */
    private void showAdDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.ad_dialog_commit_certificate, null);
        AdDialog dialog = new AdDialog(this, dialogView, AdDialog.ViewType.BLEND);
        dialog
                .setContentView_Margin_Top(0)
                .setContentView_Margin_Bottom(0)
                .setContentView_Margin_Left(0)
                .setContentView_Margin_Right(0)
                .setContentViewWidth(254)   //对话框界面中间的窗体high和width
                .setContentViewHeight(104)  //对话框界面中间的窗体high和width
                .setOverScreen(true)        //是否超出屏幕显示，false代表在contentView里面不超出屏幕显示。
                .setCloseButtonImg(R.drawable.ad_dialog_closebutton)//设置关闭按钮图片
                .setCloseButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that does not return RESULT_OK changes nothing, so an earlier choice for that
        // slot is kept.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SelectPictureHelper.REQUEST_CODE_ONE) {
                // 图片选择结果回调
                List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                MyLogger.i("mediaList", "mediaList---" + JSON.toJSONString(selectListPic));
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                ivFrontStr = selectListPic.get(0).getCompressPath();

                Glide.with(activity)
                        .load(ivFrontStr)
                        .apply(GlideRequestOptions.getInstance().normalRequestOption())
                        .into(ivFront);
                // The key idpic1 pairs this slot with the front photo; idpic2 and idpic3 below do
                // the same for the reverse and handheld photos.
                filePart.put("idpic1", ivFrontStr);

            } else if (requestCode == SelectPictureHelper.REQUEST_CODE_TWO) {
                // 图片选择结果回调
                List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                MyLogger.i("mediaList", "mediaList---" + JSON.toJSONString(selectListPic));
                ivReverseStr = selectListPic.get(0).getCompressPath();
                Glide.with(activity)
                        .load(ivReverseStr)
                        .apply(GlideRequestOptions.getInstance().normalRequestOption())
                        .into(ivReverse);
                filePart.put("idpic2", ivReverseStr);
            } else if (requestCode == SelectPictureHelper.REQUEST_CODE_THREE) {
                // 图片选择结果回调
                List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                MyLogger.i("mediaList", "mediaList---" + JSON.toJSONString(selectListPic));
                ivHandheldStr = selectListPic.get(0).getCompressPath();
                Glide.with(activity)
                        .load(ivHandheldStr)
                        .apply(GlideRequestOptions.getInstance().normalRequestOption())
                        .into(ivHandheld);
                filePart.put("idpic3", ivHandheldStr);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_certificate_edit_layout;
    }
}
