package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.activity.UserWorksActivity;
import com.dradera.breadfm.activity.AnchorGroupActivity;
import com.dradera.breadfm.activity.AnchorHomePageActivity;
import com.dradera.breadfm.activity.AnchorRecommendBookActivity;
import com.dradera.breadfm.activity.HomeActivity;
import com.dradera.breadfm.activity.LableAlbumActivity;
import com.dradera.breadfm.activity.LiveRecordActivity;
import com.dradera.breadfm.activity.LoginActivity;
import com.dradera.breadfm.activity.PublishLivingActivity;
import com.dradera.breadfm.activity.UserMessageRemindActivity;
import com.dradera.breadfm.activity.WatchLivingActivity;
import com.dradera.breadfm.activity.WebViewActivity;
import com.dradera.breadfm.adapter.AnchorHomeBannerAdapter;
import com.dradera.breadfm.adapter.AnchorListAdapter;
import com.dradera.breadfm.anchorClientBean.AnchorHomeBannerBean;
import com.dradera.breadfm.bean.AnchorInfoBean;
import com.dradera.breadfm.anchorClientBean.AnchorLiveStatusBean;
import com.dradera.breadfm.bean.AnchorMsgCountBean;
import com.dradera.breadfm.bean.DataImage;
import com.dradera.breadfm.event.AnchorFoundEvent;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.flashView.FlashView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AnchorClientHomePageFragment extends DialogFragment implements BGABanner.Delegate<SimpleDraweeView, AnchorHomeBannerBean.ResultBean> {


    @BindView(R.id.flashview)
    FlashView mFlashView;
    @BindView(R.id.ll_anchor_bg)
    LinearLayout llAnchorBg;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_anchor_describe)
    TextView tvAnchorDescribe;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    private Dialog changeAnchorDialog;
    private String TAG = AnchorClientHomePageFragment.class.getSimpleName();
    private String flashName;
    private String animName;
    private String taobaoPath = "https://shop.example/";
    private String user_id = "0";
    private String apptoken = "";
    private AnchorInfoBean anchorInfoBean;
    private int anchor_id;
    private AnchorHomeBannerAdapter bannerAdapter;
    private View frView;
    private Window window;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MyLogger.i(TAG, "-------onCreateView-------");
        frView = inflater.inflate(R.layout.activity_anchor_client_home_page_layout, null);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this, frView);
        startFlashAnimation("张三");
        bannerAdapter = new AnchorHomeBannerAdapter();
        banner.setDelegate(this);
        banner.setAdapter(bannerAdapter);
        return frView;
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLogger.i(TAG, "-------onStart-------");
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.share_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        params.width = metrics.widthPixels;
        window.setAttributes(params);
        initData();
    }

    public void startFlashAnimation(String name) {
        if (name.equals("张三")) {
            flashName = "beijing";
            animName = "beijing";
        }
        MyLogger.i("isPad", "isPad---" + UIUtils.isPad(getActivity()));
        if (!UIUtils.isPad(getActivity())) {
            mFlashView.reload(flashName, "flashAnims", 445);
        } else {
            mFlashView.reload(flashName, "flashAnims", 320);
        }
        mFlashView.play(animName, 0);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(getActivity()).dismissProgressDialog();
            // A reply that comes after the dialog is closed has no screen left to show it on.
            if (getActivity() == null) {
                return;
            }
            String response = (String) msg.obj;
            MyLogger.i(TAG, "response--" + response);
            switch (msg.what) {
                case 4097:
                    AnchorHomeBannerBean anchorHomeBannerBean = new Gson().fromJson(response, AnchorHomeBannerBean.class);
                    if (anchorHomeBannerBean != null) {
                        if (anchorHomeBannerBean.getCode() == 200) {
                            if (banner != null && anchorHomeBannerBean.getResult().size() > 0) {
                                banner.setVisibility(View.VISIBLE);
                                banner.setData(R.layout.item_image_banner, anchorHomeBannerBean.getResult(), null);
                            } else {
                                banner.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            banner.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                case 4098:
                    anchorInfoBean = new Gson().fromJson(response, AnchorInfoBean.class);
                    if (anchorInfoBean != null && anchorInfoBean.getCode() == 200) {
                        anchor_id = anchorInfoBean.getInfo().getAnchor_id();
                        Glide.with(getActivity())
                                .load(anchorInfoBean.getInfo().getAnchor_img())
                                .apply(GlideRequestOptions.getInstance().circleRequestOption())
                                .into(ivAvatar);
                        tvAnchorName.setText(anchorInfoBean.getInfo().getAnchor_name());
                        tvAnchorDescribe.setText(anchorInfoBean.getInfo().getAnchor_description());
                    }

                    break;
                case InterfaceManager.REQUEST_MY_UNREAD_MSG_NUM:
                    AnchorMsgCountBean anchorMsgCountBean = new Gson().fromJson(response, AnchorMsgCountBean.class);
                    if (anchorMsgCountBean != null && anchorMsgCountBean.getCode() == 200) {
                        tvMsgCount.setText(anchorMsgCountBean.getMsg_num());
                    }
                    break;
                case InterfaceManager.REQUEST_ANCHOR_LIVE:
                    AnchorLiveStatusBean anchorLiveStatusBean = new Gson().fromJson(response, AnchorLiveStatusBean.class);
                    if (anchorLiveStatusBean != null && anchorLiveStatusBean.getCode() == 200) {
                        if (anchorLiveStatusBean.getResult().getCreate_live() == 1) {//跳转创建直播间界面
                            startActivity(new Intent(getActivity(), PublishLivingActivity.class));
                        } else {
                            if (anchorLiveStatusBean.getResult().getLive_id() == 0) {//没有直播
                                if (anchorInfoBean == null || anchorInfoBean.getInfo() == null) {
                                    break;
                                }
                                /**
                                 * 判断是否登录,发起直播需要登录
                                 */
                                if (UIUtils.isLogin(getActivity())) {
                                    startActivity(new Intent(getActivity(), LiveRecordActivity.class)
                                            .putExtra("anchorUserid", anchorInfoBean.getInfo().getAnchor_user_id()));
                                } else {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                }
                            } else {//直播中进入直播间
                                startActivity(new Intent(getActivity(), WatchLivingActivity.class).putExtra("pull_url",anchorLiveStatusBean.getResult().getPull_url())
                                        .putExtra("liveId", anchorLiveStatusBean.getResult().getLive_id())
                                        .putExtra("tim_group_id", anchorLiveStatusBean.getResult().getTim_group_id()));
                            }
                        }
                    }
                    break;
            }
        }
    };

    private void initData() {
        requestAnchorInfo();
        requestBanner();
        requestAnchorMsgCount();
    }

    private void requestAnchorInfo() {
        DialogProgressHelper.getInstance(getActivity()).showProgressDialog(getActivity());
        InterfaceManager.executeHttpGetRequest(handler, "https://api.example/api/anchor_info", 4098);
    }

    private void requestBanner() {
        DialogProgressHelper.getInstance(getActivity()).showProgressDialog(getActivity());
        InterfaceManager.executeHttpGetRequest(handler, "https://api.example/api/anchor_index_banner", 4097);
    }

    private void requestAnchorMsgCount() {
        if (UIUtils.isLogin(getActivity())) {
            DialogProgressHelper.getInstance(getActivity()).showProgressDialog(getActivity());
            Map<String, Object> params = new HashMap<>();
            user_id = UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getApptoken();
            params.put("user_id", user_id);
            params.put("apptoken", apptoken);
            InterfaceManager.executeHttpPostRequest(handler, "https://api.example/api/my_unread_msg_num", params, InterfaceManager.REQUEST_MY_UNREAD_MSG_NUM);
        }
    }

    private void requestAnchorLive() {
        DialogProgressHelper.getInstance(getActivity()).showProgressDialog(getActivity());
        if (UIUtils.isLogin(getActivity())) {
            user_id = UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getUserid();
        }
        InterfaceManager.executeHttpGetRequest(handler, "https://api.example/api/anchor_live/" + anchor_id + "/" + user_id, InterfaceManager.REQUEST_ANCHOR_LIVE);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, SimpleDraweeView itemView, AnchorHomeBannerBean.ResultBean model, int position) {
        if (model.getType().equals("book") || model.getType().equals("picbook")) {
            startActivity(new Intent(getActivity(), AlbumDetailActivity.class).putExtra("book_id", model.getType_id()));
        } else if (model.getType().equals("tag")) {
            startActivity(new Intent(getActivity(), LableAlbumActivity.class).putExtra("tagTitle", model.getTitle()).putExtra("tagId", model.getType_id()));
        } else if (model.getType().equals("link")) {
            if (TextUtils.isEmpty(model.getLink()))
                return;
            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title", model.getTitle()).putExtra("loadUrl", model.getLink()));
        }
    }

    @OnClick({R.id.iv_avatar, R.id.iv_change_anchor, R.id.iv_anchor_message, R.id.iv_anchor_live_room, R.id.iv_anchor_chat_room, R.id.iv_anchor_audio, R.id.iv_anchor_recommend, R.id.iv_anchor_shop, R.id.iv_anchor_home_page, R.id.iv_anchor_found, R.id.iv_anchor_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                if (anchorInfoBean == null || anchorInfoBean.getInfo() == null) {
                    break;
                }
                startActivity(new Intent(getActivity(), AnchorHomePageActivity.class).putExtra("anchor_id", anchorInfoBean.getInfo().getAnchor_id() + "")
                        .putExtra("anchor_user_id", anchorInfoBean.getInfo().getAnchor_user_id()));
                break;
            case R.id.iv_change_anchor:
                initChangeAnchorDialog();
                break;
            case R.id.iv_anchor_message://主播看到的消息提醒列表
                if (UIUtils.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), UserMessageRemindActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.iv_anchor_live_room:
                requestAnchorLive();
                break;
            case R.id.iv_anchor_chat_room://聊天室
                if (anchorInfoBean == null || anchorInfoBean.getInfo() == null) {
                    break;
                }
                startActivity(new Intent(getActivity(), AnchorGroupActivity.class).putExtra("anchor_user_id", anchorInfoBean.getInfo().getAnchor_user_id()));
                break;
            case R.id.iv_anchor_audio:
                startActivity(new Intent(getActivity(), UserWorksActivity.class).putExtra("anchorId", String.valueOf(anchor_id)));
                break;
            case R.id.iv_anchor_recommend:
                startActivity(new Intent(getActivity(), AnchorRecommendBookActivity.class));
                break;
            case R.id.iv_anchor_shop:
                Uri uri = Uri.parse(taobaoPath);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.iv_anchor_home_page:
                changeAnchorHomePage(0);
                break;
            case R.id.iv_anchor_found:
                EventBus.getDefault().post(new AnchorFoundEvent(true));
                changeAnchorHomePage(2);
                break;
            case R.id.iv_anchor_center:
                changeAnchorHomePage(3);
                break;
        }
    }

    private void changeAnchorHomePage(int tabType) {
        ((HomeActivity) getContext()).changeAnchorHomePage(tabType);
        dismiss();
    }

        /*显示主播切换dialog*/
    private void initChangeAnchorDialog() {
        changeAnchorDialog = new Dialog(getActivity(), R.style.dialog_bottom_full);
        changeAnchorDialog.setCanceledOnTouchOutside(false);//是否可点击dialog外部拿回dialog
        changeAnchorDialog.setCancelable(false);//是否可点击按钮拿回
        Window window = changeAnchorDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_animation);
        View rootView = View.inflate(getActivity(), R.layout.layout_change_anchor_dialog, null);
        window.setContentView(rootView);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        changeAnchorDialog.show();
        rootView.findViewById(R.id.iv_anchor_pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeAnchorDialog.dismiss();
            }
        });

        //创建数据源
        List messageList = new ArrayList<>();
        for (int i = 0; i < DataImage.getImageList().size(); i++) {
            messageList.add(DataImage.getImageList().get(i));
        }
        //创建适配器
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AnchorListAdapter anchorListAdapter = new AnchorListAdapter(getActivity(), messageList);
        recyclerView.setAdapter(anchorListAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_anchor, null);
        anchorListAdapter.setEmptyView(emptyView);
        emptyView.findViewById(R.id.ll_to_square).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TXToastUtil.getInstatnce().showMessage("去广场看看");

            }
        });

        anchorListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_change_anchor:
                        if (position == 0) {
                            flashName = "zhangsankehuduan";
                            animName = "zhangsankehuduan";
                            startFlashAnimation("");
                        } else {
                            startFlashAnimation("张三");
                        }
                        changeAnchorDialog.dismiss();
                        break;
                }
            }
        });

    }


}
