/*
 * Runs the home screen: a four-page pager driven by a bottom tab bar, a cover button for the
 * current track, and startup work that follows the storage-permission result. initView builds the
 * pages and tab syncing. initData requests permission, listens to AudioPlayer and restores a saved
 * track. A grant, the permission dialog's decline button or a return with request code 1024 leads
 * to initHomeData, which starts AppLog, reads OpenInstall data and requests a version check.
 * Replies come back through handler, where a non-found version reply triggers the popup and
 * sign-in requests.
 */
package com.dradera.breadfm.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.FragmentIndexAdapter;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.bean.PopupActivityBean;
import com.dradera.breadfm.bean.TaskStatusBean;
import com.dradera.breadfm.bean.VersonCodeBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.event.DoTaskEvent;
import com.dradera.breadfm.fragment.AnchorHostFragment;
import com.dradera.breadfm.fragment.ListenHistoryFragment;
import com.dradera.breadfm.fragment.MineFragment;
import com.dradera.breadfm.fragment.NewHomeFragment;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.service.OnPlayerEventListener;
import com.dradera.breadfm.utils.APPUtil;
import com.dradera.breadfm.utils.ChannelUtil;
import com.dradera.breadfm.utils.CoverLoader;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.SPUtils;
import com.dradera.breadfm.utils.TXFileUtils;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.utils.permissions.PermissionUtils;
import com.dradera.breadfm.utils.permissions.XXPermissions;
import com.dradera.breadfm.utils.versonUtils.VersonUtils;
import com.dradera.breadfm.widget.MusicView;
import com.dradera.breadfm.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnPlayerEventListener so the cover button follows the track and the play state
 * reported by AudioPlayer.
 */
public class MainActivity extends BaseActivity implements OnPlayerEventListener {
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.ll_page_home)
    LinearLayout llPageHome;
    @BindView(R.id.ll_page_zjl)
    LinearLayout llPageZjl;
    @BindView(R.id.musicView)
    MusicView musicView;
    @BindView(R.id.ll_page_special)
    LinearLayout llPageSpecial;
    @BindView(R.id.ll_page_mine)
    LinearLayout llPageMine;
    /**
     * Pages in tab order: 0 home, 1 anchor, 2 listen history, 3 mine; onViewClicked and
     * onPageSelected both depend on this order.
     */
    private List<Fragment> mFragments;
    /**
     * Track the player button opens; null means there is nothing to open, and the button then only
     * shows a toast.
     */
    private Music music;
    /**
     * =============================分享取值============================
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        // Wake-up data must be JSON with name and scheme_id. For name book, BookInfoActivity opens
        // with scheme_id as a string; for compilation, CollectionToBuyActivity opens with it as an
        // int; any other name does nothing. A missing key makes getString throw into the catch.
        @Override
        public void onWakeUp(AppData appData) {
            // Only the whole record's text is checked, so empty bound data still reaches the JSON
            // parse and ends in the catch.
            if (!UIUtils.isNullOrEmpty(appData.toString())) {
                String channelCode = appData.getChannel();
                String bData = appData.getData();
                MyLogger.i("OpenInstall", "onWakeUp---" + appData.toString());
                try {
                    JSONObject jsonObject = new JSONObject(bData);
                    String name = jsonObject.getString("name");
                    String scheme_id = jsonObject.getString("scheme_id");
                    MyLogger.i("OpenInstall", "name---" + name + "---scheme_id---" + scheme_id);
                    if (name.equals("book") && !UIUtils.isNullOrEmpty(scheme_id)) {
                        startActivity(new Intent(activity, BookInfoActivity.class).putExtra("book_id", scheme_id));
                    } else if (name.equals("compilation") && !UIUtils.isNullOrEmpty(scheme_id)) {
                        // Integer.parseInt needs a numeric scheme_id for "compilation"; a
                        // non-numeric one is dropped through the catch.
                        startActivity(new Intent(activity, CollectionToBuyActivity.class).putExtra("compilation_id", Integer.parseInt(scheme_id)));
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * <P>接收跳转首页的通知</P>
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(DoTaskEvent event) {
        // Null events and events not asking for the home page are ignored; when the page actually
        // changes, TabOnPageChangeListener moves the tab highlight.
        if (event != null && event.isToHomePage()) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void initView() {
        mFragments = new ArrayList<>();
        mFragments.add(NewHomeFragment.getInstance());//新版首页
        mFragments.add(AnchorHostFragment.getInstance());//主播页面
        mFragments.add(ListenHistoryFragment.getInstance());//收听历史
        mFragments.add(MineFragment.getInstance());//我
        FragmentIndexAdapter indexAdapter = new FragmentIndexAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(indexAdapter);
        // Home is highlighted by hand because the page listener is only attached below, so
        // setCurrentItem(0) here cannot update the tabs.
        llPageHome.setSelected(true);
        viewPager.setCurrentItem(0);
        // A limit equal to the page count, 4, keeps all four pages in memory once created, so
        // switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.addOnPageChangeListener(new TabOnPageChangeListener());
    }

    @Override
    protected void initData() {
        // The result arrives in permissionSuccess, which loads home data, or permissionFail, which
        // shows the explanation dialog instead.
        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        // Shows the cover of whatever AudioPlayer holds now, before listening for later changes; a
        // null track leaves the view unchanged.
        onChangeImpl(AudioPlayer.get().getPlayMusic());
        AudioPlayer.get().addOnPlayEventListener(this);
        // Reassigns the field from saved preferences after onChangeImpl above, so the saved track,
        // or null when nothing is saved, is what the player button opens.
        music = (Music) SPUtils.getBeanFromSp(this, "musicData", "musicBean");
        //如果有保存播放信息
        if (music != null) {
            MyLogger.i("getBeanFromSp", "music--" + JSON.toJSONString(music));
            // This flag lets onViewClicked pass the saved chapter index as historyIndex.
            Constants.isHavePlayHistory = true;
            musicView.setImageBitmap(CoverLoader.get().loadRound(music));
            // The restored cover is shown still, without the playing animation.
            musicView.setPlayAnimatorStatus(false);
        }
    }

    @Override
    public void permissionSuccess() {
        super.permissionSuccess();
        initHomeData();
        // Directories are made here, after the grant, because creating them needs the storage
        // permission.
        createAppDir(this);
    }

    @Override
    public void permissionFail() {
        super.permissionFail();
        showPermissionsDialog();
    }

    @Override
    protected void updateView() {
        JSONObject jsonObject = new JSONObject();
        AppLog.onEventV3("enter_homepage", jsonObject);
    }

    /**
     * Clears the highlight on all four tabs; the player item has no selected state.
     */
    private void resetTextView() {
        llPageHome.setSelected(false);
        llPageZjl.setSelected(false);
        llPageSpecial.setSelected(false);
        llPageMine.setSelected(false);
    }

    /**
     * Tab items only change the page, and the highlight then follows through
     * TabOnPageChangeListener; the player item never changes the page.
     */
    @OnClick({R.id.ll_page_home, R.id.ll_page_zjl, R.id.ll_page_player, R.id.ll_page_special, R.id.ll_page_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_page_home:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_page_zjl:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_page_player:
                if (music != null) {
                    Intent intent = new Intent(activity, PlayerDetailActivity.class);
                    intent.putExtra("book_id", String.valueOf(music.getAlbumId()));
                    // historyIndex is added only when a play history exists and
                    // Constants.isToPlayerView is false; otherwise PlayerDetailActivity gets just
                    // the book id.
                    if (Constants.isHavePlayHistory && !Constants.isToPlayerView) {
                        intent.putExtra("historyIndex", music.getChapterIndex());
                    }
                    startActivity(intent);
                } else {
                    TXToastUtil.getInstatnce().showMessage("暂无播放内容");
                }
                break;
            case R.id.ll_page_special:
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_page_mine:
                viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * 监听页面切换，更新TAB选中状态
     */
    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int selIndex) {
            // Clears every tab first so only one stays highlighted; an index outside 0 to 3 leaves
            // none selected.
            resetTextView();
            switch (selIndex) {
                case 0:
                    llPageHome.setSelected(true);
                    break;
                case 1:
                    llPageZjl.setSelected(true);
                    break;
                case 2:
                    llPageSpecial.setSelected(true);
                    break;
                case 3:
                    llPageMine.setSelected(true);
                    break;
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity are checked for wake-up data the same way
        // initHomeData checks the launch intent.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    /**
     * 初始化数据
     */
    private void initHomeData() {
        // initHomeData can run more than once: after a grant, from the permission dialog's decline
        // button, or on return with request code 1024. Each run repeats this setup, the
        // OpenInstall reads and the version request.
        initTouTiaoSDK();
        OpenInstall.getInstall(new AppInstallAdapter() {
            // Install channel and data are read but only logged; nothing else uses them here.
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                String channelCode = appData.getChannel();
                //获取绑定数据
                String bData = appData.getData();
                MyLogger.i("OpenInstall", "onInstall---" + appData.toString());
            }
        });
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        // The reply is handled in handler under REQUEST_APP_VERSION_UPDATE, and that branch
        // decides whether the popup and sign-in requests follow.
        requestVersionUpdate();
    }

    /**
     * 初始化头条SDK
     */
    private void initTouTiaoSDK() {
        // Instantiate the InitConfig
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", "面包FM");
        config.setUriConfig(0);

        // Turn on log for debugging
        AppLog.setEnableLog(true);

        // Turn on automatic playTime statistics
        // If you turn on playtime statistics, you don't need to call startPlay and stopPlay separately
        config.setEnablePlay(true);

        // Initialize AppLog
        AppLog.init(this, config);
    }


    /**
     * 创建应用目录
     */
    public void createAppDir(Context context) {
        // Runs only when external storage is mounted and its root is writable; otherwise it
        // returns without creating anything. Directories are created in the listed order.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite()) {
            TXFileUtils.createDir(Constants.APP_DIR);
            TXFileUtils.createDir(Constants.ALBUM_DIR);
            TXFileUtils.createDir(Constants.AUDIO_DIR);
            TXFileUtils.createDir(Constants.IMAGE_DIR);
            TXFileUtils.createDir(Constants.CACHE_DIR);
            TXFileUtils.createDir(Constants.LOG_DIR);
            TXFileUtils.createDir(Constants.APK_DIR);
        }
    }


    /**
     * 请求是否更新版本
     */
    private void requestVersionUpdate() {
        // The current version code and the channel value read from manifest meta-data become the
        // last two path segments of the request.
        int curVersonCode = APPUtil.getVersionCode(activity);
        //获取渠道号
        String channelNumber = ChannelUtil.getAppMetaData(activity, "UMENG_CHANNEL");
        MyLogger.i("quaryVersonCode", "curVersonCode==" + curVersonCode + " channelNumber==" + channelNumber);
        InterfaceManager.executeHttpGetRequest(handler, "http://app-server.example/api/app_versionupdate/" + curVersonCode + "/" + channelNumber, InterfaceManager.REQUEST_APP_VERSION_UPDATE);
    }

    /**
     * 请求首页运营活动弹窗
     */
    private void requestPopupActivity() {
        HttpManager
                .executeHttpGetRequest(handler, "http://app-server.example/api/fmapp_popup_activity", HttpManager.REQUEST_FMAPP_POPUP_ACTIVITY);
    }

    /**
     * 请求用户签到任务
     */
    private void requestUserTaskStatus() {
        HttpManager
                .executeHttpGetRequest(handler, "http://app-server.example/api/user_task_status", HttpManager.REQUEST_FMAPP_USER_TASK_STATUS);
    }

    /**
     * Created on the main thread as an activity field, so replies are handled there. msg.what
     * tells which request answered, and msg.obj carries the body as a String; values not listed
     * are only logged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //这里是主线程，只要UI操作即可，这里可以弹出个对话框提示用户下载新版本
            String info = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + info);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_USER_TASK_STATUS://用户签到任务状态
                    TaskStatusBean signBean = gson.fromJson(info, TaskStatusBean.class);
                    // The sign-in dialog is shown only when code is 200 and status is 1.
                    if (signBean.code == 200 && signBean.status == 1) {
                        initSignDialog();
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_POPUP_ACTIVITY://首页运营活动弹窗
                    MyLogger.i("REQUEST_FMAPP_POPUP_ACTIVITY", "response--" + info);
                    PopupActivityBean acBean = gson.fromJson(info, PopupActivityBean.class);
                    // results holds a single activity record; a null one means no popup.
                    if (acBean.code == 200 && acBean.results != null) {
                        initAcDialog(acBean.results);
                    }
                    break;
                case InterfaceManager.REQUEST_APP_VERSION_UPDATE://版本更新
                    MyLogger.i("REQUEST_APP_VERSION_UPDATE", "response--" + info);
                    VersonCodeBean mVersonBean = gson.fromJson(info, VersonCodeBean.class);
                    // Only a 200 reply whose msg is exactly found is compared with the local
                    // version. Any other reply goes on to the popup and sign-in requests, so those
                    // two requests are never made after a found reply.
                    if (mVersonBean.getCode() == 200 && mVersonBean.getMsg().equals("found")) {
                        int curVersonCode = APPUtil.getVersionCode(activity);//当前版本号
                        int cloudVersonCode = mVersonBean.getInfo().getVersion_no();//云端版本号
                        int isUpdate = mVersonBean.getInfo().getRemind();//是否提示更新
                        //当前版本要小于云端版本，并且服务器也判断提示更新时
                        if (cloudVersonCode > curVersonCode && isUpdate == 1) {
                            VersonUtils.getVersonUtils().showUpdateDialog(activity, mVersonBean.getInfo());
                        }
                    } else {
                        //请求首页运营活动弹窗
                        requestPopupActivity();
                        //请求用户签到任务
                        requestUserTaskStatus();
                    }
                    break;
            }
        }
    };

    /**
     * 初始化活动内容Dialog
     */
    private void initAcDialog(PopupActivityBean.ResultsBean resultsBean) {
        // Back closes the dialog but a touch outside does not; the close icon and a tap on the
        // image also dismiss it.
        final Dialog acDialog = new Dialog(activity, R.style.dialog_bottom_full);
        acDialog.setCanceledOnTouchOutside(false);
        acDialog.setCancelable(true);
        Window window = acDialog.getWindow();
        //设置显示动画
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(activity, R.layout.layout_home_activity_pop, null);
        window.setContentView(view);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度撑满
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度自适应
        window.setLayout(wl.width, wl.height);
        acDialog.show();
        view.findViewById(R.id.iv_close_pop).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acDialog.dismiss();
            }
        });
        ImageView ivContent = (ImageView) view.findViewById(R.id.iv_activity_content);
        // Loads the activity image from the record with the shared Glide options, tied to the
        // application context rather than this activity.
        Glide.with(getApplicationContext()).load(resultsBean.activity_img).apply(GlideRequestOptions.getInstance().
                normalRequestOption()).into(ivContent);

        ivContent.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before starting OfficialActivity, so the popup is gone when the user
                // comes back.
                acDialog.dismiss();
                //跳转到官方活动页面
                startActivity(new Intent(activity, OfficialActivity.class).putExtra("activity_id", resultsBean.activity_id));
            }
        });
    }

    /**
     * 初始化签到Dialog
     */
    private void initSignDialog() {
        final Dialog acDialog = new Dialog(activity, R.style.dialog_bottom_full);
        acDialog.setCanceledOnTouchOutside(false);
        acDialog.setCancelable(true);
        Window window = acDialog.getWindow();
        //设置显示动画
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(activity, R.layout.layout_home_sign_pop, null);
        window.setContentView(view);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度撑满
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度自适应
        window.setLayout(wl.width, wl.height);
        acDialog.show();
        ImageView ivContent = (ImageView) view.findViewById(R.id.iv_activity_content);
        ivContent.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user goes to the task page and the dialog closes; otherwise
                // LoginActivity opens and the dialog stays up, so it is still there on return.
                if (UIUtils.isLogin(activity)) {
                    //跳转到做任务页面
                    startActivity(new Intent(activity, DoTaskMakeBenefitsActivity.class));
                    acDialog.dismiss();
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }

            }
        });
        view.findViewById(R.id.iv_close_pop).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acDialog.dismiss();
            }
        });

    }

    /**
     * 显示权限失败告知弹窗
     */
    private void showPermissionsDialog() {
        // Neither back nor an outside touch closes this dialog, so one of its two buttons must be
        // used.
        final Dialog dialog = new Dialog(this, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(this, R.layout.dialog_permissions_confirm_layout, null);
        window.setContentView(view);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度撑满
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度自适应
        window.setLayout(wl.width, wl.height);
        dialog.show();
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText("应用需要获取存储权限,来保证声音的正常播放及下载\n请在【设置-应用信息页-权限】中重新授权");

        view.findViewById(R.id.tv_not_agree).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining still loads home data; only the directory creation done on a grant is
                // skipped.
                initHomeData();
            }
        });

        view.findViewById(R.id.tv_to_agree).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the app's system details page; handling on return happens in
                // onActivityResult for request code 1024.
                XXPermissions.startApplicationDetails(MainActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从应用详情页返回
        if (requestCode == 1024) {
            initHomeData();
            if (PermissionUtils.isGrantedStoragePermission(this)) {
                createAppDir(this);
            }
        }
    }

    /**
     * Time in ms of the last back press that showed the exit toast; 0 means none yet.
     */
    private long exitTime = 0;

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Back never reaches super, so this method does not close the activity; exit()
            // decides.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Two back presses less than 2000 ms apart exit, while exactly 2000 ms apart does not
        // count. Example: a press at 10000 shows the toast and stores 10000. A press at 11500
        // (1500 apart) exits, while one at 12500 (2500 apart) shows the toast again and stores
        // 12500.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            //整个应用的退出
            finish();
            // Ends the whole process after finish, not just this screen.
            System.exit(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the listener and its reference to this activity are not kept after destroy.
        // The player listener added in initData is removed here as well.
        AudioPlayer.get().removeOnPlayEventListener(this);
        wakeUpAdapter = null;
    }


    /**
     * 更新当前音频及封面
     */
    private void onChangeImpl(Music music) {
        MyLogger.i("onChangeImpl", "music---" + JSON.toJSONString(music));
        // A null track is ignored, so the field and the cover keep the previous track.
        if (music == null) {
            return;
        }
        this.music = music;
        musicView.setImageBitmap(CoverLoader.get().loadRound(music));
    }

    @Override
    public void onChange(Music music) {
        onChangeImpl(music);
    }

    @Override
    public void onPlayerStart() {
        // Starts the cover animation when playback starts; onPlayerPause stops it again.
        musicView.setPlayAnimatorStatus(true);
    }

    @Override
    public void onPlayerPause() {
        musicView.setPlayAnimatorStatus(false);
    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }
}
