/*
 * Main tabbed screen: a pager of four fragments (home, bookcase, discover, me) kept in step with
 * four bottom-bar items, plus a MusicView showing the cover of the current track. initView finds
 * the views, wires the listeners and builds the pager, then shows the cover of any track that is
 * already loaded. initData requests missing runtime permissions before it creates the app
 * directories, then starts IM user sync, shows the anchor fragment when enabled and checks for a
 * new version. Network replies come back on handler, and EventBus events update the cover or jump
 * to the bookcase. Back must be pressed twice within two seconds to exit.
 */
package com.dradera.breadfm.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.dradera.breadfm.R;
import com.dradera.breadfm.TIMSDK.utils.TXIMUtil;
import com.dradera.breadfm.adapter.FragmentIndexAdapter;
import com.dradera.breadfm.bean.Music;
import com.dradera.breadfm.bean.ReqResultBean;
import com.dradera.breadfm.bean.VersonCodeBean;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.event.ExchangeEvent;
import com.dradera.breadfm.event.PlayerEvent;
import com.dradera.breadfm.fragment.AnchorClientHomePageFragment;
import com.dradera.breadfm.fragment.BookCaseFragment;
import com.dradera.breadfm.fragment.DiscoverFragment;
import com.dradera.breadfm.fragment.HomeFragment;
import com.dradera.breadfm.fragment.MyFragment;
import com.dradera.breadfm.httpRequest.InterfaceManager;
import com.dradera.breadfm.service.AudioPlayer;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.APPUtil;
import com.dradera.breadfm.utils.ChannelUtil;
import com.dradera.breadfm.utils.CoverLoader;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.TXFileUtils;
import com.dradera.breadfm.utils.TXToastUtil;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.utils.versonUtils.VersonUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;
import com.dradera.breadfm.widget.MusicView;
import com.dradera.breadfm.widget.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {
    private FragmentIndexAdapter mFragmentIndexAdapter;

    /**
     * Page indexes 0 to 3 are home, bookcase, discover and me; TabOnClickListener,
     * changeAnchorHomePage and onPageSelected all rely on this same numbering.
     */
    private MyViewPager indexVpFragmentListTop;
    private RelativeLayout ll_avatar;
    private ImageView iv_avatar;
    private LinearLayout indexBottomBarHome;
    private LinearLayout indexBottomBarBookcase;
    private LinearLayout indexBottomBarDiscover;
    private LinearLayout indexBottomBarMe;
    private FrameLayout indexFlBottomBar;
    private MusicView musicView;
    private RelativeLayout indexRlContain;
    /**
     * Set from AudioPlayer in initView and replaced by each PlayerEvent; the MusicView click
     * (index 4) reads its album id.
     */
    private Music music;
    private List<Fragment> mFragments;
    private AnchorClientHomePageFragment anchorClientHomePageFragment;

    /**
     * EventBus delivers this on the main thread, which the MusicView calls below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(PlayerEvent playerEvent) {
        MyLogger.i("playerEvent", "playerEvent---" + JSON.toJSONString(playerEvent));
        if (null != playerEvent) {
            music = playerEvent.getMusic();
            Bitmap coverBitmap = CoverLoader.get().loadRound(music);
            musicView.setImageBitmap(coverBitmap);
            // The spin animation follows isPlaying on every event, so a pause stops it and a
            // resume restarts it.
            if (playerEvent.isPlaying()) {
                musicView.setPlayAnimatorStatus(true);
            } else {
                musicView.setPlayAnimatorStatus(false);
            }
        }
    }

    /**
     * 兑换成功后切换到书架
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(ExchangeEvent exchangeEvent) {
        MyLogger.i("exchangeEvent", "exchangeEvent---" + JSON.toJSONString(exchangeEvent));
        if (null != exchangeEvent && exchangeEvent.isSuccess()) {
            // The bar is reset and bookcase selected directly, so the highlight is right even when
            // the pager is already on page 1 and reports no page change.
            indexVpFragmentListTop.setCurrentItem(1, false);
            resetTextView();
            indexBottomBarBookcase.setSelected(true);
        }
    }

    /**
     * Builds a new dialog fragment, tagged "ACHPF", on every call, and does so only when
     * Constants.isAnchorClient is set; both initData and the avatar click (index 5) call it.
     */
    private void showAnchorClientHomePageFragment() {
        if(Constants.isAnchorClient) {
            anchorClientHomePageFragment = new AnchorClientHomePageFragment();
            anchorClientHomePageFragment.show(getSupportFragmentManager(), "ACHPF");
        }
    }

    /**
     * Jumps to a page without animation. Only indexes 0, 2 and 3 are highlighted here; for index 1
     * the bar is cleared and the bookcase highlight comes only from onPageSelected.
     */
    public void changeAnchorHomePage(int index) {
        indexVpFragmentListTop.setCurrentItem(index, false);
        resetTextView();
        if (index == 0) {
            indexBottomBarHome.setSelected(true);
        } else if (index == 2) {
            indexBottomBarDiscover.setSelected(true);
        } else if (index == 3) {
            indexBottomBarMe.setSelected(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // Views must be found before initEvent runs, because it attaches listeners to them.
        indexVpFragmentListTop = (MyViewPager) findViewById(R.id.index_vp_fragment_list_top);
        ll_avatar = (RelativeLayout) findViewById(R.id.ll_avatar);
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        indexBottomBarHome = (LinearLayout) findViewById(R.id.index_bottom_bar_home);
        indexBottomBarBookcase = (LinearLayout) findViewById(R.id.index_bottom_bar_bookcase);
        indexBottomBarDiscover = (LinearLayout) findViewById(R.id.index_bottom_bar_discover);
        indexBottomBarMe = (LinearLayout) findViewById(R.id.index_bottom_bar_me);
        indexFlBottomBar = (FrameLayout) findViewById(R.id.index_fl_bottom_bar);
        musicView = (MusicView) findViewById(R.id.musicView);
        indexRlContain = (RelativeLayout) findViewById(R.id.index_rl_contain);
        initEvent();
        // The order of additions fixes each fragment's page index, and so the tab numbering.
        mFragments = new ArrayList<Fragment>();
        mFragments.add(HomeFragment.newInstance());
        mFragments.add(BookCaseFragment.newInstance());
        mFragments.add(DiscoverFragment.newInstance());
        mFragments.add(MyFragment.newInstance());
        initIndexFragmentAdapter();
        // Shows the cover of a track loaded before this screen existed, without waiting for a
        // PlayerEvent.
        music = AudioPlayer.get().getPlayMusic();
        if (null != music) {
            Bitmap coverBitmap = CoverLoader.get().loadRound(music);
            musicView.setImageBitmap(coverBitmap);
        }
        initWindowManager();
    }

    /**
     * Only reads and logs the display metrics; nothing is stored. For example, 1080 px at density
     * 3.0 logs a screenWidth of 360 dp.
     */
    private void initWindowManager() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;     // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        int densityDpi = dm.densityDpi;     // 屏幕密度（每寸像素：120/160/240/320）
        int screenWidth = (int) (width / density);  // 屏幕宽度(dp)
        int screenHeight = (int) (height / density);// 屏幕高度(dp)
        MyLogger.i("getDefaultDisplay", "width--" + width + "\nheight--" + height + "\ndensity--" + density +
                "\n" + "densityDpi--" + densityDpi + "\n" + "screenWidth--" + screenWidth + "\n" + "screenHeight--" + screenHeight);
    }

    @Override
    protected void initData() {
        // Runtime checks apply only from API 23; on older versions start runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//版本兼容
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(android.Manifest.permission.RECORD_AUDIO);
            }
            // If any permission is missing, start is deferred to onRequestPermissionsResult;
            // otherwise the directories are created now.
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(activity,
                        permissions.toArray(new String[1]),
                        REQUEST_PHONE_PERMISSIONS);
            } else {
                start();
            }
        } else {
            start();
        }

        // These three calls run immediately, whether or not a permission dialog is showing.
        autoLoginTxIm();
        showAnchorClientHomePageFragment();
        requestVersionUpdate();

    }

    /**
     * Kept in fields so the IM-import reply in handler can log in with the same user_id.
     */
    private String user_id, apptoken;

    private void autoLoginTxIm() {
        // The id and token are read from the cache only after isLogin passes.
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(HomeActivity.this).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(HomeActivity.this).getDataBean().getApptoken();
            requestTimImportUser(user_id, apptoken);
        }
    }

    /**
     * 同步用户信息到腾讯IM服务器
     */
    private void requestTimImportUser(String user_id, String apptoken) {
        // Every reply on handler dismisses the progress dialog, whichever of the two requests it
        // answers.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        String url = "http://wx.audiobooks.example/api/app_tim_import_user";
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("apptoken", apptoken);
        InterfaceManager.executeHttpPostRequest(handler, url, paramsMap, InterfaceManager.REQUEST_APP_TIM_IMPORT_USER);
    }


    /**
     * The request code that onRequestPermissionsResult matches to decide whether to call start.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;

    /**
     * Reached only when the storage permissions are in place, either already held or just granted.
     */
    private void start() {
        createAppDir(this);
    }

    /**
     * 创建应用相关目录
     *
     * @param context
     */
    public void createAppDir(Context context) {
        String status = Environment.getExternalStorageState();
        // Directories are created only when external storage is mounted and writable; otherwise
        // nothing is created and a long toast is shown.
        if (Environment.MEDIA_MOUNTED.equals(status) && Environment.getExternalStorageDirectory().canWrite()) {
            TXFileUtils.createDir(Constants.APP_DIR);
            TXFileUtils.createDir(Constants.ALBUM_DIR);
            TXFileUtils.createDir(Constants.AUDIO_DIR);
            TXFileUtils.createDir(Constants.IMAGE_DIR);
            TXFileUtils.createDir(Constants.CACHE_DIR);
            TXFileUtils.createDir(Constants.LOG_DIR);
            TXFileUtils.createDir(Constants.APK_DIR);
        } else {
            Toast.makeText(context, "SD卡不可写", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 检查更新app版本
     */
    private void requestVersionUpdate() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        int curVersonCode = APPUtil.getVersionCode(activity);
        String channelNumber = ChannelUtil.getAppMetaData(activity, "UMENG_CHANNEL");
        MyLogger.i("quaryVersonCode", "curVersonCode==" + curVersonCode + " channelNumber==" + channelNumber);
        // The path carries the installed version code and then the channel metadata value, in that
        // order.
        String url = "http://wx.audiobooks.example/api/app_versionupdate/" + curVersonCode + "/" + channelNumber;
        InterfaceManager.executeHttpGetRequest(handler, url, InterfaceManager.REQUEST_APP_VERSION_UPDATE);
    }

    /**
     * Indexes 0 to 3 switch pages, 4 opens the player and 5 reopens the anchor fragment; the
     * avatar is visible and clickable only for an anchor client.
     */
    private void initEvent() {
        indexBottomBarHome.setOnClickListener(new TabOnClickListener(0));
        indexBottomBarBookcase.setOnClickListener(new TabOnClickListener(1));
        indexBottomBarDiscover.setOnClickListener(new TabOnClickListener(2));
        indexBottomBarMe.setOnClickListener(new TabOnClickListener(3));
        musicView.setOnClickListener(new TabOnClickListener(4));
        if (Constants.isAnchorClient) {
            ll_avatar.setVisibility(View.VISIBLE);
            ll_avatar.setOnClickListener(new TabOnClickListener(5));
        } else {
            ll_avatar.setVisibility(View.GONE);
        }
    }

    /**
     * The home tab is highlighted directly because the page-change listener is added only
     * afterwards. An offscreen limit of 3 with four pages keeps every fragment alive, so switching
     * tabs does not rebuild them.
     */
    private void initIndexFragmentAdapter() {
        mFragmentIndexAdapter = new FragmentIndexAdapter(getSupportFragmentManager(), mFragments);
        indexVpFragmentListTop.setAdapter(mFragmentIndexAdapter);
        indexBottomBarHome.setSelected(true);
        indexVpFragmentListTop.setCurrentItem(0);
        indexVpFragmentListTop.setOffscreenPageLimit(3);
        indexVpFragmentListTop.addOnPageChangeListener(new TabOnPageChangeListener());
    }

    /**
     * Clears all four tabs; each caller then selects exactly one, or none for an index outside 0
     * to 3.
     */
    private void resetTextView() {
        indexBottomBarHome.setSelected(false);
        indexBottomBarBookcase.setSelected(false);
        indexBottomBarDiscover.setSelected(false);
        indexBottomBarMe.setSelected(false);
    }

    public class TabOnClickListener implements View.OnClickListener {

        /**
         * Fixed at construction; onClick branches on it.
         */
        private int index = 0;

        public TabOnClickListener(int i) {
            index = i;
        }

        public void onClick(View v) {
            // Opens PlayAlbumActivity with the current album id as an int; nothing happens while
            // no track is known.
            if (index == 4) {
                if (null != music) {
                    if (null != music) {
                        startActivity(new Intent(activity, PlayAlbumActivity.class).
                                putExtra("book_id", music.getAlbumId().intValue()));
                    }
                }
            } else if (index == 5) {
                showAnchorClientHomePageFragment();
            } else {
                // For indexes 0 to 3 only the page changes here; the tab highlight follows through
                // onPageSelected.
                indexVpFragmentListTop.setCurrentItem(index, false);
            }
        }

    }

    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Copies the pager position onto the bottom bar; positions outside 0 to 3 leave every tab
         * unselected.
         */
        @Override
        public void onPageSelected(int position) {
            resetTextView();
            switch (position) {
                case 0:
                    indexBottomBarHome.setSelected(true);
                    break;
                case 1:
                    indexBottomBarBookcase.setSelected(true);
                    break;
                case 2:
                    indexBottomBarDiscover.setSelected(true);
                    break;
                case 3:
                    indexBottomBarMe.setSelected(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Returns false only when read or write storage permission was denied, walking both arrays up
     * to the shorter length. Camera and audio results are ignored. For example, [READ, CAMERA]
     * with [GRANTED, DENIED] gives true.
     */
    private boolean storageGranted(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if ((android.Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])
                    || android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]))
                    && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                // An empty or null result counts as a denial: a toast is shown and the activity
                // closes.
                if (grantResults != null && grantResults.length > 0
                        && storageGranted(permissions, grantResults)) {
                    start();
                } else {
                    TXToastUtil.getInstatnce().showMessage(getString(R.string.need_permission));
                    finish();
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Time of the last first back press; starting at 0 makes the first press always show the
     * prompt.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the default handling never closes the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // For example, a press at 10000 ms stores that time; a press at 11500 exits, while one at
        // 12500 only prompts again and restarts the window. System.exit then ends the whole
        // process after finish.
        if (System.currentTimeMillis() - exitTime > 2000) {
            TXToastUtil.getInstatnce().showMessage("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }


    /**
     * Receives replies to both requests on the main thread. Each reply first dismisses the
     * progress dialog, msg.obj is read as the response string, and msg.what selects the branch.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                //检查更新app版本
                case InterfaceManager.REQUEST_APP_VERSION_UPDATE:
                    MyLogger.i("REQUEST_APP_VERSION_UPDATE", "response--" + response);
                    Gson gson = new Gson();
                    VersonCodeBean versonCodeBean = gson.fromJson(response, VersonCodeBean.class);
                    // The update dialog appears only for code 200, msg "found", a version_no above
                    // the installed code and remind equal to 1. For example, installed 12 with
                    // version_no 13 and remind 0 shows nothing.
                    if (versonCodeBean.getCode() == 200) {//找到新版本
                        if (versonCodeBean.getMsg().equals("found")) {
                            int versonCode = APPUtil.getVersionCode(activity);
                            int version_no = versonCodeBean.getInfo().getVersion_no();
                            int remind = versonCodeBean.getInfo().getRemind();
                            if (version_no > versonCode && remind == 1) {
                                VersonUtils.getVersonUtils().showUpdateDialog(activity, versonCodeBean.getInfo());
                            }
                        }
                    }
                    break;
                case InterfaceManager.REQUEST_APP_TIM_IMPORT_USER:
                    MyLogger.i("REQUEST_APP_TIM_IMPORT_USER", "response--home--" + response);
                    Gson gson_ = new Gson();
                    ReqResultBean reqResultBean = gson_.fromJson(response, ReqResultBean.class);
                    // IM login runs only after the server confirms the import with code 200, and
                    // it uses the user_id field saved by autoLoginTxIm.
                    if (reqResultBean.getCode() == 200) {
                        //同步至腾讯IM服务器成功
                        TXIMUtil.getInstatnce().autoLoginTxIm(activity, user_id);
                    }
                    break;
            }
        }
    };


}
