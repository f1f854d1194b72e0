/*
 * Shows the downloads screen for one album: a header with the cover, album name and author names
 * taken from the launching intent, and a tab bar over a pager of download fragments. The channel
 * list comes from preferences when both stored JSON strings exist, and from resource arrays
 * otherwise. initListener needs initData to have filled the channel and fragment lists first. The
 * download icon is an animation that an event bus starts and stops with playback, and tapping it
 * slides in a PlayFragment, which the back key hides again.
 */
package com.dradera.breadfm.activity;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.socks.library.KLog;
import com.dradera.breadfm.EntityBean.Channel;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.ChannelAdapter;
import com.dradera.breadfm.base.BaseActivity;
import com.dradera.breadfm.base.BaseFragment;
import com.dradera.breadfm.base.BasePresenter;
import com.dradera.breadfm.constants.RotateImgStatus;
import com.dradera.breadfm.widget.MyViewPager;
import com.dradera.breadfm.fragment.HaveDownLoadFragment;
import com.dradera.breadfm.fragment.InDownLoadFragment;
import com.dradera.breadfm.fragment.PlayFragment;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.storage.preference.Preferences;
import com.dradera.breadfm.tools.CoverLoader;
import com.dradera.breadfm.tools.PreUtils;

import java.util.ArrayList;
import java.util.List;

public class MyDownLoadActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tv_worksTitle)
    TextView tv_worksTitle;
    @BindView(R.id.ivDownLoad)
    ImageView ivDownLoad;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_voice_author)
    TextView tv_voice_author;
    @BindView(R.id.tabLayout)
    TabLayout mTabChannel;
    @BindView(R.id.vp_content)
    MyViewPager mVpContent;
    private AnimationDrawable animationDrawable;
    //播放栏的Fragment对象
    private PlayFragment mPlayFragment;
    /**
     * Tracks whether PlayFragment is on screen. It stops showPlayingFragment from committing twice
     * and decides whether back hides the player or goes to the default handling.
     */
    private boolean isPlayFragmentShow;
    private String album, artist;
    private long albumId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_download;
    }

    //已选择的频道集合
    private List<Channel> mSelectedChannels = new ArrayList<>();
    //未选择的频道集合
    private List<Channel> mUnSelectedChannels = new ArrayList<>();
    /**
     * Filled by initChannelFragments in the order of mSelectedChannels, with one fragment for each
     * channel whose title matches a known tab.
     */
    private List<BaseFragment> mChannelFragments = new ArrayList<>();
    private Gson mGson = new Gson();

    /**
     * 播放状态变化时启停下载图标动画
     */
    @Subscribe(
            tags = @Tag("change_home_img")
    )
    @RequiresApi(
            api = 19
    )
    public void changeHomeImg(RotateImgStatus status) {
        KLog.e("RotateImgStatus", JSON.toJSONString(status));
        // A null status is ignored. The isRunning checks mean a repeated event carrying the same
        // state neither restarts nor stops the animation again.
        if (status != null) {
            if (status.isRotated()) {
                if (this.animationDrawable != null && !this.animationDrawable.isRunning()) {
                    this.animationDrawable.start();
                }
            } else if (this.animationDrawable != null && this.animationDrawable.isRunning()) {
                this.animationDrawable.stop();
            }
        }

    }
    @Override
    protected void initView() {
        tv_worksTitle.setText("我的下载");
        // The layout must give ivDownLoad an animation drawable, otherwise this cast throws. The
        // animation's starting state follows whether AudioPlayer is already playing.
        this.animationDrawable = (AnimationDrawable) ivDownLoad.getDrawable();
        if (AudioPlayer.get().isPlaying()) {
            this.animationDrawable.start();
        } else {
            this.animationDrawable.stop();
        }
        album = getIntent().getStringExtra("album");
        albumId = getIntent().getLongExtra("albumId", 0);
        artist = getIntent().getStringExtra("artist");
        Preferences.saveDownloadAlbum(album);
        setAlbumInfo();
    }

    private void setAlbumInfo() {
        iv_cover.setImageBitmap(CoverLoader.get().loadCoverFromMediaStore(albumId));
        tv_comment.setText(album);
        // The artist is split on "&" into writer and narrator, so "A&B" shows 作者：A and 播音：B. With
        // no "&", or with "A&", which splits into one part, both labels keep their layout text,
        // and any parts after the second are ignored. The intent must carry an artist extra,
        // because a null value throws here.
        if (artist.contains("&")) {
            String[] strings = artist.split("&");
            if (strings.length > 1) {
                tv_author.setText("作者：" + strings[0]);
                tv_voice_author.setText("播音：" + strings[1]);
            }
        }
    }

    @Override
    protected void initData() {
        initChannelData();
        initChannelFragments();
    }

    @Override
    protected void initListener() {
        ChannelAdapter adapter = new ChannelAdapter(mChannelFragments, mSelectedChannels, getSupportFragmentManager());
        mVpContent.setAdapter(adapter);
        // The offscreen limit equals the channel count, so with two channels every page stays
        // created while the user switches tabs.
        mVpContent.setOffscreenPageLimit(mSelectedChannels.size());
        // setupWithViewPager builds the tabs from the adapter's page titles, which is why the
        // adapter is set first.
        mTabChannel.setupWithViewPager(mVpContent);
        mVpContent.setCurrentItem(0);
    }

    private void initChannelData() {
        // Stored lists are used only when both keys are non-empty. Otherwise the default list is
        // rebuilt from load_channel and load_channel_code, and only the selected list is saved.
        String selectedChannelJson = PreUtils.getString("selectedChannelJson", "");
        String unselectChannelJson = PreUtils.getString("unselectChannelJson", "");
        //如果之前存储过频道
        if (!TextUtils.isEmpty(selectedChannelJson) && !TextUtils.isEmpty(unselectChannelJson)) {
            List<Channel> selectedChannels = mGson.fromJson(selectedChannelJson, new TypeToken<List<Channel>>() {
            }.getType());
            List<Channel> unSelectedChannels = mGson.fromJson(unselectChannelJson, new TypeToken<List<Channel>>() {
            }.getType());
            mSelectedChannels.addAll(selectedChannels);
            mUnSelectedChannels.addAll(unSelectedChannels);
        } else {
            String[] titles = getResources().getStringArray(R.array.load_channel);
            String[] codes = getResources().getStringArray(R.array.load_channel_code);

            // Titles and codes are paired by index, so load_channel must have at least as many
            // entries as load_channel_code, or titles[i] throws.
            for (int i = 0; i < codes.length; i++) {
                String title = titles[i];
                String code = codes[i];
                Channel channel = new Channel(title, code);
                mSelectedChannels.add(channel);
            }
            String json = mGson.toJson(mSelectedChannels);
            KLog.i("selectedChannelJson:" + json);
            PreUtils.putString("selectedChannelJson", json);
        }
    }

    private void initChannelFragments() {
        KLog.e("initChannelFragments");
        String[] codes = getResources().getStringArray(R.array.load_channel_code);
        // Tabs are matched by their title text, not their code, and a channel with any other title
        // adds no fragment.
        for (Channel selectedChannel : mSelectedChannels) {
            if (selectedChannel.title.equals("已下载")) {
                HaveDownLoadFragment alreadyFragment = HaveDownLoadFragment.getInstance();
                mChannelFragments.add(alreadyFragment);
            } else if (selectedChannel.title.equals("下载中")) {
                InDownLoadFragment downLoadFragment = InDownLoadFragment.getInstance();
                mChannelFragments.add(downLoadFragment);
            }
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivDownLoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivDownLoad:
                showPlayingFragment();
                break;
        }
    }

    private void showPlayingFragment() {
        // Repeated taps while the player is already showing do nothing.
        if (isPlayFragmentShow) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_up, 0);
        // The first show replaces whatever is in android.R.id.content with a new PlayFragment.
        // Later shows reuse the hidden instance, so its state survives.
        if (mPlayFragment == null) {
            mPlayFragment = new PlayFragment();
            transaction.replace(android.R.id.content, mPlayFragment);
        } else {
            transaction.show(mPlayFragment);
        }
        transaction.commitAllowingStateLoss();
        isPlayFragmentShow = true;
    }

    private void hidePlayingFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only an exit animation is set, so the fragment slides down as it is hidden.
        // mPlayFragment must already exist, which onBackPressed checks before calling this method.
        transaction.setCustomAnimations(0, R.anim.fragment_slide_down);
        transaction.hide(mPlayFragment);
        transaction.commitAllowingStateLoss();
        isPlayFragmentShow = false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open player, and only the next back press reaches
        // super.onBackPressed.
        if (mPlayFragment != null && isPlayFragmentShow) {
            hidePlayingFragment();
            return;
        }
        super.onBackPressed();
    }
}
