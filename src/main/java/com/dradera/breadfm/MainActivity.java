/*
 * Main screen: five tab fragments in a view pager tied to a bottom bar, a circular cover image
 * that spins while audio plays, and a full-screen play fragment laid over the content. Cover state
 * arrives through the RxBus "change_home_img" subscription, which loads the image and then starts,
 * pauses or resumes a 15-second repeating rotation. initListener reads the mFragments list that
 * initData builds, so it relies on initData having run first. Back presses go in turn to the play
 * fragment, the focused fragment, the back stack and a double-press exit check. Startup also
 * requests storage and phone permissions, creates app directories and, in release builds, asks the
 * presenter for the latest version, which returns through onRequestSucess.
 */
package com.dradera.breadfm;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.socks.library.KLog;
import com.umeng.socialize.UMShareAPI;
import com.dradera.breadfm.bean.VersonCodeBean;
import com.dradera.breadfm.adapter.MainTabAdapter;
import com.dradera.breadfm.FMApplication;
import com.dradera.breadfm.base.BackHandledFragment;
import com.dradera.breadfm.base.BaseActivity;
import com.dradera.breadfm.base.BaseFragment;
import com.dradera.breadfm.constants.Constant;
import com.dradera.breadfm.constants.RotateImgStatus;
import com.dradera.breadfm.customView.BottomBarLayout;
import com.dradera.breadfm.widget.MyViewPager;
import com.dradera.breadfm.fragment.BookCaseFragment;
import com.dradera.breadfm.fragment.FoundFragment;
import com.dradera.breadfm.fragment.HomeFragment;
import com.dradera.breadfm.fragment.MyFragment;
import com.dradera.breadfm.fragment.PlayFragment;
import com.dradera.breadfm.listener.BackHandledInterface;
import com.dradera.breadfm.listener.CallBackListener;
import com.dradera.breadfm.presenter.HttpPresenter;
import com.dradera.breadfm.storage.impl.AlbumInfoCache;
import com.dradera.breadfm.storage.preference.Preferences;
import com.dradera.breadfm.utils.ChannelUtil;
import com.dradera.breadfm.tools.GlideImageUtils.ShowImageUtils;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.tools.YSPFileUtils;

import java.util.ArrayList;
import java.util.List;

//主页面

public class MainActivity extends BaseActivity<HttpPresenter> implements BackHandledInterface, CallBackListener {
    /**
     * Time of the last back press that showed the exit hint; static, so every instance of this
     * activity shares it, and its starting value of 0 makes the first press always show the hint.
     */
    private static long mPreTime; //这是两次回退的时间


    //BackHandleInterface,判断Activity当中的Fragment 是否需要处理Back回退事件，接口方法的作用在Fragment 中有实现的地方

    @BindView(R.id.vp_content)
    MyViewPager mVpContent;
    @BindView(R.id.bbl)
    BottomBarLayout mBottomBarLayout;

    @BindView(R.id.homeImageView)
    ImageView rotateImg; //首页图片

    private List<Fragment> mFragments;
    private MainTabAdapter mTabAdapter;

    /**
     * Matched in onRequestPermissionsResult.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;  //权限请求码

    /***播放fragment相关**/
    private PlayFragment mPlayFragment;
    /**
     * Set by showPlayingFragment and cleared by hidePlayingFragment; it blocks repeated shows and
     * lets back presses hide the play page first.
     */
    private boolean isPlayFragmentShow;
    /**
     * Set by fragments through setSelectedFragment and asked first in onBackPressed.
     */
    private BackHandledFragment mBackHandedFragment; //当前具有焦点的fragment，拦截activity back回退时操作。

    //处理播放动画(封面图)逻辑
    private ObjectAnimator animator;
    /**
     * setRotateImg only flips its pause and play flags; the per-frame freezing happens inside the
     * listener.
     */
    private MyAnimatorUpdateListener updateListener = new MyAnimatorUpdateListener();


    /**
     * Freezes the rotation without stopping the animator. On the first frame after pause() it
     * saves the play time and fraction and installs an interpolator that always returns that
     * fraction, so the angle stops changing. Each later paused frame winds the play time back to
     * the saved value. play() clears both flags, and the next frame restores linear motion.
     */
    class MyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener{

        /**
         * isPause is the request; isPaused records that the snapshot for this pause has been
         * taken.
         */
        private boolean isPause = false;
        private boolean isPaused = false;
        private float mFraction = 0f;
        private long mCurrentPlayTime = 0;


        public boolean isPause() {
            return isPause;
        }

        public void pause() {
            isPause = true;
        }
        public void play() {
            isPause = false;
            isPaused = false;
        }

        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            if (isPause) {
                if (!isPaused) {
                    // Example: 3750 ms into the 15000 ms cycle gives a fraction of 0.25, which
                    // holds the image at 90 of its 0–360 degrees.
                    mCurrentPlayTime = animation.getCurrentPlayTime();
                    mFraction = animation.getAnimatedFraction();
                    animation.setInterpolator(new TimeInterpolator() {
                        @Override
                        public float getInterpolation(float input) {
                            return mFraction;
                        }
                    });
                    isPaused = true;
                }
                // Interval and total both equal one frame delay, so onFinish runs about one frame
                // later. Resetting the play time stops the clock from running on, so a resume
                // continues from the frozen angle.
                new CountDownTimer(ValueAnimator.getFrameDelay(), ValueAnimator.getFrameDelay()) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        animator.setCurrentPlayTime(mCurrentPlayTime);
                    }
                }.start();
            } else {
                // A null interpolator gives linear interpolation, the same motion
                // setObjectAnimator sets up; this runs on every unpaused frame.
                animation.setInterpolator(null);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Subscribe(tags = {@Tag("change_home_img")})
    public void changeHomeImg(RotateImgStatus status) { //正在播放音乐
        KLog.d("RotateImgStatus", JSON.toJSONString(status));
        if (status != null) {
            setRotateImg(status.isRotated(), status.getCoverPath());
        }
    }
    @Override
    protected HttpPresenter createPresenter() {
        return new HttpPresenter(this);
    }
    @Override
    protected void initView() {
        KLog.e("token","MainActivity----token=="+UIUtils.getToken());

    }

    /**
     * The permission check runs first so the app directories may exist before the tabs load.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initData() {
        checkSelfPermission(); //检测权限

        mFragments = new ArrayList<>(5);
        // List order sets the tab positions. Index 2 holds a second HomeFragment, and the
        // bottom-bar listener returns early for position 2.
        mFragments.add(new HomeFragment());
        mFragments.add(new BookCaseFragment());
        mFragments.add(new HomeFragment());
        mFragments.add(new FoundFragment());
        mFragments.add(new MyFragment());
        // Restores the last playing cover saved in preferences, or falls back to the launcher
        // icon.
        if (!TextUtils.isEmpty(Preferences.getPlayingImage())) {
            ShowImageUtils.showImageViewToCircle(Preferences.getPlayingImage(), rotateImg);
        } else {
            rotateImg.setImageResource(R.drawable.ic_launcher);
        }
        /*
        创建旋转动画（15秒一圈）,设置线性插值器
        */
        setObjectAnimator();


        // The channel comes from the "UMENG_CHANNEL" manifest meta-data and is sent with the
        // current version code.
        String channel = ChannelUtil.getAppMetaData(getBaseContext(), "UMENG_CHANNEL");
        int curVersonCode = UIUtils.getVersionCode(this);
        String channelNumber = channel;

        //请求服务器最新的版本号
        KLog.e("quaryVersonCode","curVersonCode=="+curVersonCode+" channelNumber=="+channelNumber);
        if(FMApplication.isReleaseVersion) {
            mPresenter.quaryVersonCode(curVersonCode, channelNumber);
        }
    }

    @Override
    protected void initListener() {



        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);
        // The limit equals the list size, 5, so every tab fragment stays alive once it has been
        // created.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mBottomBarLayout.setViewPager(mVpContent);
        // Position 2 returns early; any other selection resets tab 0's selected icon resource.
        mBottomBarLayout.setOnItemSelectedListener((bottomBarItem, previousPosition, currentPosition) -> {
            Log.i("MainActivity", "position: " + currentPosition);
            if (currentPosition == 2) return;
            mBottomBarLayout.getBottomItem(0).setIconSelectedResourceId(R.mipmap.tab_home_selected);

        });
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.homeImageView})
    public void onViewClicked(View view) {
        // With a cached album id, the play page opens. With no cached data or an empty id,
        // "lates_tag_skip" is posted on the bus for another subscriber to handle.
        if (view.getId() == R.id.homeImageView) {
            if (AlbumInfoCache.getAlbumInfoCache(mContext).getDataBean() != null) {
                if(!TextUtils.isEmpty(AlbumInfoCache.getAlbumInfoCache(mContext).getDataBean().getAlbum_id())){
                    //显示全屏播放页
                    showPlayingFragment();
                }else{
                    //显示最新页面
                    RxBus.get().post("lates_tag_skip", "lates_tag_skip");
                }
            } else {
                //显示最新页面
                RxBus.get().post("lates_tag_skip", "lates_tag_skip");
            }
        }
    }

    private void setObjectAnimator() {

        // One turn from 0 to 360 degrees every 15000 ms. A repeat count of -1 is
        // ValueAnimator.INFINITE. The listener attached here is what makes pausing possible.
        animator = ObjectAnimator.ofFloat(rotateImg, "rotation", 0, 360);
        animator.setDuration(15000);
        animator.setRepeatCount(-1);   // 设置重复次数

        LinearInterpolator interpolator = new LinearInterpolator();
        animator.setInterpolator(interpolator);    // 设置插值器
        animator.addUpdateListener(updateListener);

    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setRotateImg(boolean isRotated, String path) {
        // A null path shows the launcher icon and leaves the rotation state as it is.
        if (path != null) {
            ShowImageUtils.showImageViewToCircle(path, rotateImg);
            if (isRotated) {
                // Resumes a paused animator instead of restarting it, so the angle continues from
                // where it stopped. start() runs only when no pause is pending and it is not turning
                // already (each new track reports again).
                if (updateListener.isPause) {
                    updateListener.play();
                } else if (!animator.isStarted()) {
                    animator.start();
                }
            } else {
                updateListener.pause();
            }
        } else {
            rotateImg.setImageResource(R.drawable.ic_launcher);
        }

    }

    /**
     * show play fragment
     */
    private void showPlayingFragment() {
        // The first call replaces android.R.id.content with a new PlayFragment; later calls only
        // show the same instance. commitAllowingStateLoss lets the commit go through even after
        // the state has been saved.
        if (isPlayFragmentShow) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_up, 0);
        if (mPlayFragment == null) {
            mPlayFragment = new PlayFragment();
            fragmentTransaction.replace(android.R.id.content, mPlayFragment);
        } else {
            fragmentTransaction.show(mPlayFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        isPlayFragmentShow = true;
    }

    /**
     * Called only from onBackPressed once mPlayFragment exists. Hiding rather than removing keeps
     * the instance for showPlayingFragment to reuse.
     */
    private void hidePlayingFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(0, R.anim.fragment_slide_down);
        fragmentTransaction.hide(mPlayFragment);
        fragmentTransaction.commitAllowingStateLoss();
        isPlayFragmentShow = false;
    }

    //activity back press
    @Override
    public void onBackPressed() {
        // An open play page takes the back press before anything else.
        if (mPlayFragment != null && isPlayFragmentShow) {
            hidePlayingFragment();
            return;
        }
        // A focused fragment that consumes the press ends handling. Otherwise a non-empty back
        // stack is popped.
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                getSupportFragmentManager().popBackStack();
                return;
            }
        } else {
            return;
        }

        // Back taps within 2000 ms exit. This check runs only when neither a fragment nor the
        // back stack has handled the same press.
        if (System.currentTimeMillis() - mPreTime > 2 * 1000) {
            // Example: a press at 10000 ms sets mPreTime. A press at 11500 ms is within 2000 ms
            // and exits; a press at 12500 ms would show the hint again.
            UIUtils.showToast("再按一次，退出应用~");
            mPreTime = System.currentTimeMillis();
        } else {
            finish();
            super.onBackPressed();
        }

    }
    @Override
    protected void onDestroy() {
        if (animator != null) {
            // Stops the infinite animator so its update callbacks end with the activity.
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onError(String msg) {

    }
    @Override
    public void onRequestSucess(Object successInfo) {

        // Only version responses are handled, and only when their code is 200.
        if(successInfo instanceof  VersonCodeBean){


            VersonCodeBean versonCodeBean = (VersonCodeBean) successInfo;
            KLog.e("onRequestSucess","VersonCodeBean=="+JSON.toJSONString(versonCodeBean));
            if(versonCodeBean.getCode() == 200){
                try{

                    VersonCodeBean.InfoBean info = versonCodeBean.getInfo();
                    int curVersonCode = UIUtils.getVersionCode(this); //当前版本号
                    int lastVersonCode = info.getVersion_no(); //服务器最新的版本号
                    String title = info.getTitle();
                    String content = info.getContent();
                    String versionurl = info.getVersion_url();
                    int force = info.getForce();
                    int remind = info.getRemind(); //1:提醒用户更新

                    // A dialog appears only when the server's version is higher and remind is 1,
                    // and force is passed through to the presenter. Example: current 12, server
                    // 13, remind 1 shows it; remind 0 shows nothing.
                    if(lastVersonCode > curVersonCode){
                        if(remind == 1){
                            //提示用户更新版本
                            mPresenter.showVersonDialog(mContext,title,force,content,versionurl);
                        }
                    }



                }catch (Exception e){
                    // Any exception here, such as from a missing info object, is logged and
                    // swallowed.
                    KLog.e("Exception",JSON.toJSONString(e));

                }
            }
        }

    }

    @Override
    public void onOver() {

    }
    @Override
        public void setSelectedFragment(
            BackHandledFragment selectedFragment) {

        // Fragments register themselves here as the back-press handler.
        this.mBackHandedFragment = selectedFragment;
    }
    @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Every activity result is also passed on to UMShareAPI.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_main;
    }


    /**
     * Android6.0 以上动态申请crud权限 begin
     */

    private void checkSelfPermission() {
        int hasWriteStoragePermission;

        List<String> permissionList = new ArrayList<String>();

        // On API 23 and above, only the permissions not yet granted are requested. If none are
        // missing, directories are created at once; otherwise they wait for
        // onRequestPermissionsResult. Below API 23, permissions are granted at install, so
        // directories are created directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasWriteStoragePermission = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            int hasPhoneStatePermission = checkSelfPermission("android.permission.READ_PHONE_STATE");
            if (hasPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add("android.permission.READ_PHONE_STATE");
            }
            KLog.d("WelcomeActivity", "permissionList.size : " + permissionList.size());
            if(permissionList.size() == 0){
                createAppDir(this);
            }else {
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), REQUEST_PHONE_PERMISSIONS);
            }
        } else {
            createAppDir(this);
        }
    }

    public void createAppDir(Context context){
        // Needs mounted, writable external storage; otherwise a long toast appears. On success it
        // also copies the raw app_logo into IMAGE_DIR as "app_logo.png".
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite()) {

            YSPFileUtils.createDir(Constant.APP_DIR);
            YSPFileUtils.createDir(Constant.MUSIC_DIR);
            YSPFileUtils.createDir(Constant.ALBUM_DIR);
            YSPFileUtils.createDir(Constant.IMAGE_DIR);
            YSPFileUtils.createDir(Constant.CACHE_DIR);
            YSPFileUtils.createDir(Constant.LOG_DIR);
            YSPFileUtils.createDir(Constant.APK_DIR);


            YSPFileUtils.copyFilesFromRaw(this,R.raw.app_logo,"app_logo.png", Constant.IMAGE_DIR);
        }else{
            Toast.makeText(context,"SD卡不可写",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only the first result is checked. Proceeding needs that permission granted, or the
            // first request not to be write storage, which happens when only phone state was
            // asked. Example: both asked and write denied means finish. Only phone state asked and
            // denied still creates the directories. Empty arrays from a cancelled request mean
            // finish.
            case REQUEST_PHONE_PERMISSIONS:{
                // If request is cancelled, the result arrays are empty.
                if (grantResults != null && grantResults.length > 0
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || !"android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions[0]))) {
                    //获取写入内存卡权限成功后，才可以创建文件夹，处理相关业务
                    createAppDir(this);
                } else {
                    // permission denied: show a hint and close the page
                    Toast.makeText(this, UIUtils.getString(R.string.need_permission), Toast.LENGTH_SHORT).show();
                    finish();
                }
                return ;
            }
        }

        // Other request codes fall through to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Android6.0 以上动态申请crud权限  end
     */
}
