/*
 * Shows a countdown run by the shared CountDownTimerService and lets the user start, pause, resume
 * and stop it with one toggle button and one stop button. initData gets the service singleton,
 * registers this activity as its listener and sets the total. It then matches the button label and
 * time text to the service's current status. The service calls onChange, which posts message 2 so
 * mHandler refreshes the text and label on the main thread. onDestroy unregisters the listener and
 * drops pending messages.
 */
package com.dradera.breadfm.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dradera.breadfm.R;
import com.dradera.breadfm.service.countDownTimer.CountDownTimerListener;
import com.dradera.breadfm.service.countDownTimer.CountDownTimerService;
import com.dradera.breadfm.utils.MyLogger;

public class CountDownTimerActivity extends BaseActivity implements
        CountDownTimerListener {


    /**
     * Equals 60 000. initData hands it to the service as the countdown total.
     */
    private long service_distination_total = 1000 * 60;
    private CountDownTimerService countDownTimerService;

    Button btnServiceStart;
    Button btnServiceStop;
    TextView tvServiceTime;


    /**
     * Created during field initialisation, so it is bound to the main thread's looper and its
     * handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 2 is handled, and onChange is the only sender.
            if (msg.what == 2) {
                MyLogger.i("CountDownTimerService", "getCountingTime---" + countDownTimerService.getCountingTime() / 1000);
                tvServiceTime.setText(formateTimer(countDownTimerService.getCountingTime()));
                // 0: stopped
                if (countDownTimerService.getTimerStatus() == 0) {
                    btnServiceStart.setText("开始");
                }
            }

        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.layout_count_down_timer;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The service is a singleton, so reopening the screen picks up a countdown that is already
        // running.
        if (countDownTimerService == null)
            countDownTimerService = CountDownTimerService.getInstance();
        // Registered through a static method, so the activity must remove itself in onDestroy.
        CountDownTimerService.setCountDownTimerListener(this);
        // The total is set before the status is synced, so the time text shows the service's
        // counting time under this total.
        countDownTimerService.setmDistination_total(service_distination_total);
        // Needs btnServiceStart and tvServiceTime to be bound already.
        initServiceCountDownTimerStatus();
    }

    @Override
    public void onChange() {
        mHandler.sendEmptyMessage(2);
    }

    @Override
    protected void onDestroy() {
        CountDownTimerService.removeCountDownTimerListener(this);
        // Passing null removes every pending message, so no queued refresh runs against views that
        // are being torn down.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // timer status: 0 stopped, 1 running, 2 paused
    private void initServiceCountDownTimerStatus() {
        // Any status other than 0, 1 or 2 leaves the label as the layout set it, but the time text
        // is still refreshed.
        switch (countDownTimerService.getTimerStatus()) {
            case 0:
                btnServiceStart.setText("开始");
                break;

            case 1:
                btnServiceStart.setText("暂停");
                break;

            case 2:
                btnServiceStart.setText("继续");
                break;
        }
        tvServiceTime.setText(formateTimer(countDownTimerService.getCountingTime()));
    }


    /**
     * The binder routes both buttons here, and the view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start2:
                switch (countDownTimerService.getTimerStatus()) {
                    case 0:
                        countDownTimerService.startCountDown();
                        btnServiceStart.setText("暂停");
                        break;

                    case 1:
                        countDownTimerService.pauseCountDown();
                        btnServiceStart.setText("继续");
                        break;

                    // A paused timer resumes through the same startCountDown call as a fresh
                    // start, so the service is relied on to tell the two apart.
                    case 2:
                        countDownTimerService.startCountDown();
                        btnServiceStart.setText("暂停");
                        break;
                }
                break;
            case R.id.btn_stop2:
                // Stop always resets the label, whatever the current status.
                btnServiceStart.setText("开始");
                countDownTimerService.stopCountDown();
                break;
        }
    }

    /**
     * Splits milliseconds into h:m:s. For example, 3 725 000 gives hour 1, which leaves 125 000;
     * that gives minute 2, which leaves 5 000; that gives second 5, so the result is "01:02:05".
     * The leftover under one second is dropped, and hours are not wrapped at 24.
     */
    private String formateTimer(long time) {
        int hour = 0, minute = 0, second = 0;

        if (time >= 60 * 60 * 1000) {
            hour = (int) (time / (60 * 60 * 1000));
            time -= hour * 1000 * 60 * 60;
        }
        if (time >= 60 * 1000) {
            minute = (int) (time / (60 * 1000));
            time -= minute * 1000 * 60;
        }

        second = (int) (time / 1000);
        return formateNumber(hour) + ":" + formateNumber(minute) + ":" + formateNumber(second);
    }

    //将个位的数字不足两位的补零
    private String formateNumber(int number) {
        // %02d pads to at least two digits. Numbers of 100 or more keep all their digits.
        return String.format("%02d", Integer.valueOf(number));
    }

}
