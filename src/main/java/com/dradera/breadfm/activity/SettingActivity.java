/*
 * A profile-editing screen that loads the user's avatar, nickname and profile and lets the user
 * replace the avatar from the camera or gallery. It then posts the edited fields back to the
 * server. initData reads the cached user id and token when logged in and requests the current
 * info. The handler fills the views from that reply and closes the screen after a successful save.
 * chooseAvatar holds either the avatar value from the server or the local compressed path of a
 * newly picked image, and isChangeAvatar records which one is sent. Saving is refused until
 * chooseAvatar is non-empty.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.UserInfoData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.SelectPictureHelper;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    TextView titleBarText;
    TextView tvRight;
    CircleImageView imgAvatar;
    LinearLayout ll_user_info;
    EditText editTextNickname;
    EditText editTextProfile;

    private String chooseAvatar = "";
    /**
     * These defaults stay in place when the user is not logged in, and requestUserInfo still sends
     * them.
     */
    private String user_id = "0";
    private String apptoken = "";
    private String isChangeAvatar = "0";//0-未改变，1-改变

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_USER:
                    MyLogger.i("REQUEST_FMAPP_USER", "response--" + response);
                    UserInfoData userInfoData = gson.fromJson(response, UserInfoData.class);
                    if (userInfoData.errorcode == 200) {
                        // Keeping the server avatar here allows a save without picking a new
                        // image, while isChangeAvatar stays "0".
                        chooseAvatar = userInfoData.results.avatar;
                        Glide.with(activity).load(userInfoData.results.avatar).apply(GlideRequestOptions.getInstance().circleRequestOption()).into(imgAvatar);
                        // Null or empty nickname and profile both become an empty string in the
                        // box.
                        editTextNickname.setText(TextUtils.isEmpty(userInfoData.results.nickname) ? "" : userInfoData.results.nickname);
                        editTextProfile.setText(TextUtils.isEmpty(userInfoData.results.profile) ? "" : userInfoData.results.profile);
                    }
                    break;
                case InterfaceManager.REQUEST_APP_SAVE_USERINFO://保存修改
                    MyLogger.i("saveUserInfo", "response---" + response);
                    ReqResultBean reqResultBean = gson.fromJson(response, ReqResultBean.class);
                    // The server message is shown whatever the code; only code 200 closes the
                    // screen.
                    TXToastUtil.getInstatnce().
                            showMessage(reqResultBean.getMsg());
                    if (reqResultBean.getCode() == 200) {
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    protected void initView() {
        // The title bar's right-hand text is reused as the save button.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
    }

    @Override
    protected void initData() {
        titleBarText.setText("编辑资料");

        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();
        }
        // Sent even when not logged in, using the default id "0" and an empty token.
        requestUserInfo();
    }

    /**
     * Left empty; this screen updates its views only from the handler.
     */
    @Override
    protected void updateView() {

    }

    private void requestUserInfo() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("user_id", user_id);
        bodyParams.put("apptoken", apptoken);
        HttpManager.executeHttpPostRequest(handler, "https://wx.fmapp.example/api/fmapp_user", bodyParams, HttpManager.REQUEST_FMAPP_USER);
    }

    /**
     * 保存修改个人信息
     */
    private void saveUserInfo() {
        // When not logged in, save does nothing and shows no message.
        if (UIUtils.isLogin(activity)) {
            DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
            Map<String, String> bodyPart = new HashMap<>();
            bodyPart.put("user_id", user_id);
            bodyPart.put("apptoken", apptoken);
            bodyPart.put("nickname", editTextNickname.getText().toString());
            bodyPart.put("profile", editTextProfile.getText().toString());
            bodyPart.put("uploadimg", chooseAvatar);
            bodyPart.put("isChangeAvatar", isChangeAvatar);
            // 日志中不输出 apptoken
            Map<String, Object> logPart = new HashMap<>(bodyPart);
            logPart.remove("apptoken");
            MyLogger.i("saveUserInfo", "bodyPart---" + JSON.toJSONString(logPart));
            InterfaceManager.saveUserInfo(handler, "https://wx.fmapp.example/api/app_save_userinfo", bodyPart, InterfaceManager.REQUEST_APP_SAVE_USERINFO);
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_avatar:
                //选择头像
                showActionSheetDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // chooseAvatar stays empty until the user-info reply sets it or a picture is
                // picked, so an early tap only shows a toast.
                if (!TextUtils.isEmpty(chooseAvatar)) {
                    saveUserInfo();
                } else {
                    TXToastUtil.getInstatnce().showMessage("请选择头像");
                }
                break;
        }
    }

    private void showActionSheetDialog() {
        final String[] arrayList = {"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(activity, arrayList, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet is closed before the picker opens; position matches the index in
                // arrayList.
                dialog.dismiss();
                if (position == 0) {//拍照
                    SelectPictureHelper.openCamera(activity, SelectPictureHelper.REQUEST_CODE_ONE);
                } else if (position == 1) {
                    SelectPictureHelper.openGallery(activity, 1, null, SelectPictureHelper.REQUEST_CODE_ONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery both use REQUEST_CODE_ONE, so this one check handles either source.
        if (resultCode == RESULT_OK && requestCode == SelectPictureHelper.REQUEST_CODE_ONE) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            MyLogger.i("mediaList", "mediaList---" + JSON.toJSONString(mediaList));
            // Only the first picked item is used, and its compressed path replaces the server
            // avatar value.
            chooseAvatar = mediaList.get(0).getCompressPath();
            // Marks the avatar as changed for the next save.
            isChangeAvatar = "1";
            // The local file is previewed at once, before anything is uploaded.
            Glide.with(activity).load(chooseAvatar).apply(GlideRequestOptions.getInstance().circleRequestOption()).into(imgAvatar);
        }
    }

}
