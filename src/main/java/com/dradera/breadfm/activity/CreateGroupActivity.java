/*
 * Lets the user create a chat group from a name and a cover picture. Tapping the cover opens the
 * picture picker, and onActivityResult stores the compressed path of the first chosen image in
 * chooseCover and previews it. Tapping create checks that both the name and the cover are present.
 * It then posts them, with the user's id and token, to the server through
 * InterfaceManager.createGroup. The reply comes back to the handler as a JSON string; the handler
 * closes the progress dialog, shows the server's message whenever the bean parses, and finishes
 * the screen only on code 200.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.SelectPictureHelper;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建群组
 */
public class CreateGroupActivity extends BaseActivity {
    @BindView(R.id.titleBarText)
    TextView titleBarText;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    /**
     * Empty until a picture is picked. The create button refuses to submit while it is empty, so
     * it also serves as the has-cover flag.
     */
    private String chooseCover = "";
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == InterfaceManager.REQUEST_APP_CREATE_GROUP) {
                ReqResultBean bean = new Gson().fromJson(response, ReqResultBean.class);
                if (null != bean) {
                    // The message is shown whether or not the call succeeded. On code 200 the
                    // screen closes; otherwise the user stays with the name and cover still filled
                    // in and can try again.
                    TXToastUtil.getInstatnce().showMessage(bean.getMsg());
                    if (bean.getCode() == 200) {
                        finish();
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group_layout;
    }

    @Override
    protected void initView() {
        titleBarText.setText("创建群组");
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.iv_back, R.id.iv_cover, R.id.tv_create_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cover:
                // Opens the picker for a single selection under REQUEST_CODE_ONE, which
                // onActivityResult matches to know the result is a cover pick.
                SelectPictureHelper.openGallery(activity, 1, null, SelectPictureHelper.REQUEST_CODE_ONE);
                break;
            case R.id.tv_create_group:
                // The name is checked as typed, so a name made only of spaces is not empty and
                // passes.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    TXToastUtil.getInstatnce().showMessage("请输入群名称");
                    return;
                }
                if (TextUtils.isEmpty(chooseCover)) {
                    TXToastUtil.getInstatnce().showMessage("请选择群头像");
                    return;
                }
                requestCreateGroup();
                break;
        }
    }

    /**
     * 请求创建群组
     */
    private void requestCreateGroup() {
        // With no cached login data the request is silently skipped before the progress dialog is
        // shown, so no dialog is left open.
        if (UseridTokenCache.getUseridTokenCache(this).getDataBean() == null) {
            return;
        }
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        map.put("group_name", editText.getText().toString());
        // The value sent is the local path of the compressed image, not a remote address.
        map.put("uploadimg", chooseCover);
        InterfaceManager.createGroup(handler, "http://wx.audio-service.example/api/app_create_group", map, InterfaceManager.REQUEST_APP_CREATE_GROUP);
    }

    /**
     * 创建群组
     */
    private void createGroup() {
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("Public", editText.getText().toString());
        param.setIntroduction("这是群简介.....");
        param.setNotification("这是群公告.....");
        param.setFaceUrl(chooseCover);
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String errmsg) {
                MyLogger.i("createGroup", "create group failed. code: " + code + " errmsg: " + errmsg);
            }

            @Override
            public void onSuccess(String s) {
                MyLogger.i("createGroup", "create group succ, groupId:" + s);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves chooseCover and the preview
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == SelectPictureHelper.REQUEST_CODE_ONE) {
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                MyLogger.i("mediaList", "mediaList---" + JSON.toJSONString(mediaList));
                // Only the first item is used because the picker was opened for one image, and the
                // compressed path is stored rather than the original.
                chooseCover = mediaList.get(0).getCompressPath();
                Glide.with(activity).load(chooseCover).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(ivCover);
            }
        }
    }
}
