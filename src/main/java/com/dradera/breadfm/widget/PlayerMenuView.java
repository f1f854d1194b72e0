/*
 * A video player overlay that holds the playback surface, a top bar with a back button and a
 * bottom bar with play/pause, a seek bar and time labels. Tapping the surface toggles both bars
 * with enter and exit animations, and each time they become visible a five-second CountDownTimer
 * hides them again. Play/pause and back taps are forwarded to the VideoPlayBtnListener as view
 * ids. The host drives playback through the exposed surface, button, seek bar and time views.
 */
package com.dradera.breadfm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.listener.VideoPlayBtnListener;
import com.dradera.breadfm.utils.AnimUtils;
import com.dradera.breadfm.utils.MyLogger;

public class PlayerMenuView extends RelativeLayout implements View.OnClickListener {
    private LinearLayout llTop, llBottom;
    private RelativeLayout topBar;
    private TextView titleBarText, tvCurrentTime, tvTotalTime;
    private Context mContext;
    private ImageView ivBack, ivPlayOrPause;
    private SeekBar sbProgress;
    private SurfaceView playerSurface;
    private VideoPlayBtnListener listener;
    /**
     * Holds the bars' shared visibility. It is only ever GONE or VISIBLE and starts GONE, so the
     * first toggle, run at the end of initView, shows the bars.
     */
    private int mVisiable = View.GONE;
    private CountDownTimer timer;
    /**
     * Set once the auto-hide timer has ticked, and cleared when the timer finishes or when the
     * bars are shown again.
     */
    private boolean isOpenTimer = false;

    public PlayerMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    /**
     * Must be called before the play/pause or back button is tapped, because onClick calls the
     * listener without a null check.
     */
    public void setListener(VideoPlayBtnListener listener) {
        this.listener = listener;
    }

    public PlayerMenuView(Context context) {
        this(context, null);
    }

    public PlayerMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurfaceView getPlayerSurface() {
        return playerSurface;
    }

    public ImageView getIvPlayOrPause() {
        return ivPlayOrPause;
    }

    public SeekBar getSbProgress() {
        return sbProgress;
    }

    public TextView getTvCurrentTime() {
        return tvCurrentTime;
    }

    public TextView getTvTotalTime() {
        return tvTotalTime;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_play_menu, this);
        llTop = view.findViewById(R.id.ll_top);
        topBar = view.findViewById(R.id.topBar);
        topBar.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        ivBack = view.findViewById(R.id.iv_back);
        ivBack.setBackgroundResource(R.drawable.icon_jiantou_left_white);
        ivBack.setOnClickListener(this);
        titleBarText = view.findViewById(R.id.titleBarText);
        titleBarText.setVisibility(GONE);

        playerSurface = view.findViewById(R.id.player_surface);
        playerSurface.setOnClickListener(this);

        llBottom = view.findViewById(R.id.ll_bottom);
        ivPlayOrPause = view.findViewById(R.id.ivPlayOrPause);
        ivPlayOrPause.setOnClickListener(this);

        sbProgress = view.findViewById(R.id.sb_progress);
        tvCurrentTime = view.findViewById(R.id.tv_current_time);
        tvTotalTime = view.findViewById(R.id.tv_total_time);
        onClickMySelf();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlayOrPause:
                listener.onBtnClick(R.id.ivPlayOrPause);
                break;
            case R.id.iv_back:
                listener.onBtnClick(R.id.iv_back);
                break;
            case R.id.player_surface:
                onClickMySelf();
                break;
        }
    }

    private void onClickMySelf() {
        // Any running countdown is dropped first, so a manual toggle is not followed by a stale
        // hide from an earlier timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setVisiable();
        if (mVisiable == View.GONE) {
            setOutAnim();
        } else {
            setInAnim();
            // Showing the bars clears the flag, so the check below always starts a fresh
            // countdown.
            isOpenTimer = false;
        }
        if (!isOpenTimer && mVisiable == View.VISIBLE) {
            // Runs 5000 ms in total with a tick every 1000 ms. Ticks only log the remaining time,
            // and integer division turns it into whole seconds, e.g. 3400 ms logs as 3.
            timer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!isOpenTimer) {
                        isOpenTimer = true;
                    }
                    MyLogger.i("isOpenTimer", "剩余--" + millisUntilFinished / 1000 + " 秒");
                }

                @Override
                public void onFinish() {
                    // This timer only runs while the bars are visible, and every manual toggle
                    // cancels it first, so this toggle always hides them.
                    setVisiable();
                    setOutAnim();
                    if (isOpenTimer) {
                        isOpenTimer = false;
                    }
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            }.start();
        }
    }

    private void setVisiable() {
        // Flips the shared state and applies it to both bars at once, so the two bars never show
        // different visibility.
        mVisiable = mVisiable == View.GONE ? View.VISIBLE : View.GONE;
        llTop.setVisibility(mVisiable);
        llBottom.setVisibility(mVisiable);
    }

    private void setOutAnim() {
        llTop.setAnimation(AnimUtils.getTopOutAnim(mContext));
        llBottom.setAnimation(AnimUtils.getBottomOutAnim(mContext));
    }

    private void setInAnim() {
        llTop.setAnimation(AnimUtils.getTopInAnim(mContext));
        llBottom.setAnimation(AnimUtils.getBottomInAnim(mContext));
    }

    /**
     * Stops a pending auto-hide without touching the bars, which stay as they are.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
