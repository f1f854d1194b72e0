/*
 * Shows a book's outline and its anchor's avatar, name and description once a BookInfoBean arrives
 * over EventBus on the main thread, and lets the user follow or unfollow that anchor. A tap on the
 * follow button, for a logged-in user, shows a progress dialog and sends a GET request whose reply
 * comes back to the handler. The handler dismisses the dialog, parses the reply with Gson and, on
 * code 200, switches the button's text, background and colour and flips isFollow. A user who is
 * not logged in is sent to LoginActivity instead.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.bean.AlbumDetailBean;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumIntroductionFragment extends BaseFragment {

    @BindView(R.id.tv_book_outline)
    TextView tvBookOutline;
    @BindView(R.id.iv_anchor_avatar)
    ImageView ivAnchorAvatar;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_anchor_focus_count)
    TextView tvAnchorFocusCount;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_anchor_description)
    TextView tvAnchorDescription;

    /**
     * Set only by the EventBus subscriber; it stays null until that event arrives.
     */
    private AlbumDetailBean.BookInfoBean bookInfoBean;
    private AlbumDetailBean.BookInfoBean.AnchorInfoBean anchorInfoBean;
    /**
     * Replaced with the cached user id on every follow request.
     */
    private String user_id = "0";
    /**
     * Picks which way a successful reply turns the button: false means the request was a follow,
     * true an unfollow.
     */
    private boolean isFollow = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album_introduction;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(AlbumDetailBean.BookInfoBean bookInfoBean) {
        MyLogger.i("onRecvNativeMessage", "Introduction---" + JSON.toJSONString(this.bookInfoBean));
        // A null event value still replaces the stored bean, and that leaves the views as they
        // were.
        this.bookInfoBean = bookInfoBean;
        if (this.bookInfoBean != null) {
            tvBookOutline.setText(this.bookInfoBean.getPlayer_bookoutline());
            anchorInfoBean = this.bookInfoBean.getAnchor_info();
            // The avatar, name and description are filled only when the book carries anchor info;
            // the outline is set regardless.
            if (anchorInfoBean != null) {
                Glide.with(activity).load(anchorInfoBean.getAuthor_img()).apply(GlideRequestOptions.getInstance().circleRequestOption()).into(ivAnchorAvatar);
                tvAnchorName.setText(anchorInfoBean.getAuthor_name());
                tvAnchorDescription.setText(anchorInfoBean.getAuthor_description());
            }
        }
    }

    /**
     * 关注/取消关注 主播
     */
    private void requestFollow(String anchor_id) {
        // The dialog shown here is dismissed by the handler when any message comes back.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
        // The request path is the anchor id followed by the user id; the reply is delivered to the
        // handler with what set to REQUEST_APP_FOLLOW.
        InterfaceManager.executeHttpGetRequest(handler, "http://api.host.example/api/app_follow/" + anchor_id + "/" + user_id, InterfaceManager.REQUEST_APP_FOLLOW);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed before the message type is checked, so every reply closes the dialog.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case InterfaceManager.REQUEST_APP_FOLLOW:  //关注/取消关注 回调
                    MyLogger.i("REQUEST_APP_FOLLOW", "REQUEST_APP_FOLLOW--" + response);
                    ReqResultBean reqResultBean = new Gson().fromJson(response, ReqResultBean.class);
                    // Only code 200 flips the state; any other code shows the server's error text
                    // and leaves isFollow and the button as they were.
                    if (reqResultBean.getCode() == 200) {
                        // The message is chosen from the state before the toggle: starting from
                        // isFollow false, a first success shows the followed look, and a second
                        // success turns the button back.
                        if (!isFollow) {
                            TXToastUtil.getInstatnce().showMessage("关注成功");
                            tvFocus.setText("已关注");
                            tvFocus.setBackgroundResource(R.drawable.shape_gray_corner);
                            tvFocus.setTextColor(getResources().getColor(R.color.c999999));
                        } else {
                            TXToastUtil.getInstatnce().showMessage("取消关注");
                            tvFocus.setText("关注");
                            tvFocus.setBackgroundResource(R.drawable.shape_yellow_corner);
                            tvFocus.setTextColor(getResources().getColor(R.color.white));
                        }
                        isFollow = !isFollow;
                    } else {
                        TXToastUtil.getInstatnce().showMessage(reqResultBean.getError_msg());
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.iv_anchor_avatar, R.id.tv_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_anchor_avatar:
                // The avatar case assumes bookInfoBean has already arrived through the event.
                if (!TextUtils.isEmpty(bookInfoBean.getAnchor_id())){

                }
                break;
            case R.id.tv_focus:
                // Ignores taps that come before the book info has arrived, so no request is built
                // from a missing anchor id.
                if (bookInfoBean == null) {
                    break;
                }
                // A logged-in user's request goes out at once; anyone else is sent to the login
                // screen and no request is made.
                if (UIUtils.isLogin(activity)) {
                    requestFollow(bookInfoBean.getAnchor_id());
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
        }
    }

}
