/*
 * Collects three text fields and two photos, checks that all of them are present, and posts them
 * with the cached user id and app token to the save-account endpoint. Each image view opens the
 * gallery with its own request code, and onActivityResult uses that code to route the chosen
 * compressed image path back to the matching field and preview. The reply arrives on handler,
 * which closes the progress dialog, shows the server's message and closes the screen only on code
 * 200.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.SelectPictureHelper;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.luck.picture.lib.PictureSelector;

import java.util.HashMap;
import java.util.Map;

/**
 * 结算账户: the anchor's settlement account (real name, ID number, bank, and photos of the ID card
 * and of the bank card), which the earnings screen needs before a withdrawal.
 */
public class AccountSettingsActivity extends BaseActivity {

    private EditText editTextRealname;
    private EditText editTextIdnumber;
    private EditText editTextBank;
    private ImageView ivIdCard;
    private ImageView ivBankCard;
    /**
     * Empty until a photo is picked; submit treats an empty path as a photo not yet chosen.
     */
    private String idCardPath = "";
    private String bankCardPath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_settings_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleBarText)).setText("结算账户");
        editTextRealname = findViewById(R.id.editText_realname);
        editTextIdnumber = findViewById(R.id.editText_idnumber);
        editTextBank = findViewById(R.id.editText_bank);
        ivIdCard = findViewById(R.id.iv_front);
        ivBankCard = findViewById(R.id.iv_reverse);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Asks for one picture; REQUEST_CODE_ONE marks the result as the ID card photo in
        // onActivityResult.
        ivIdCard.setOnClickListener(v -> SelectPictureHelper.openGallery(activity, 1, null, SelectPictureHelper.REQUEST_CODE_ONE));
        ivBankCard.setOnClickListener(v -> SelectPictureHelper.openGallery(activity, 1, null, SelectPictureHelper.REQUEST_CODE_TWO));
        findViewById(R.id.tv_commit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    private void submit() {
        if (TextUtils.isEmpty(editTextRealname.getText().toString())) {
            TXToastUtil.getInstatnce().showMessage("请填写身份证姓名");
            return;
        }
        if (TextUtils.isEmpty(editTextIdnumber.getText().toString())) {
            TXToastUtil.getInstatnce().showMessage("请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(editTextBank.getText().toString())) {
            TXToastUtil.getInstatnce().showMessage("请填写开户银行");
            return;
        }
        // Both photos are checked together, so a missing ID card photo and a missing bank card
        // photo give the same message.
        if (TextUtils.isEmpty(idCardPath) || TextUtils.isEmpty(bankCardPath)) {
            TXToastUtil.getInstatnce().showMessage("请上传身份证和银行卡照片");
            return;
        }
        // The dialog is shown before the request goes out; handler dismisses it when the reply
        // message arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
        params.put("realname", editTextRealname.getText().toString());
        params.put("id_num", editTextIdnumber.getText().toString());
        params.put("bank_address", editTextBank.getText().toString());
        // These values are the compressed images' local file paths taken in onActivityResult; how
        // they reach the server is decided by saveUserAccount.
        params.put("uploadimg1", idCardPath);
        params.put("uploadimg2", bankCardPath);
        InterfaceManager.saveUserAccount(handler, "http://wx.fm-service.example/api/app_save_useraccount", params, InterfaceManager.REQUEST_APP_SAVE_USERACCOUNT);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed first, before the reply is looked at, so every reply message clears the
            // dialog.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            if (msg.what == InterfaceManager.REQUEST_APP_SAVE_USERACCOUNT) {
                ReqResultBean bean = gson.fromJson(response, ReqResultBean.class);
                TXToastUtil.getInstatnce().showMessage(bean.getMsg());
                // A 200 code closes the screen; any other code keeps the filled form for another
                // try, with the server's message shown.
                if (bean.getCode() == 200) {
                    finish();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier path and preview as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only the first result is used, which matches the count of 1 passed to openGallery.
        String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
        ImageView target;
        // The request code decides which path and preview change: for example, REQUEST_CODE_TWO
        // sets bankCardPath and loads the image into ivBankCard, while any other unknown code
        // returns before loading anything.
        if (requestCode == SelectPictureHelper.REQUEST_CODE_ONE) {
            idCardPath = path;
            target = ivIdCard;
        } else if (requestCode == SelectPictureHelper.REQUEST_CODE_TWO) {
            bankCardPath = path;
            target = ivBankCard;
        } else {
            return;
        }
        Glide.with(activity).load(path).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(target);
    }
}
