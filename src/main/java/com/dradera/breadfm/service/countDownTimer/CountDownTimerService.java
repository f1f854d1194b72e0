/*
 * Runs a millisecond countdown that screens can start, pause, resume and stop, and reports each
 * change through one static listener. The remaining time, the total and the listener are static,
 * so they outlive any screen. The status fields belong to the instance returned by getInstance.
 * Call setmDistination_total before startCountDown. startTimer then schedules a task that takes
 * one second off per tick on the Timer's own thread. Reaching zero, or calling stopCountDown, puts
 * the remaining time back to the total and the status back to PREPARE.
 */
package com.dradera.breadfm.service.countDownTimer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimerService extends Service{

    /**
     * Holds one of the CountDownTimerUtil codes; only startCountDown, pauseCountDown and
     * initTimerStatus change it.
     */
    private int timerStatus=CountDownTimerUtil.PREPARE;

    public boolean isStartTimer;

    /**
     * 定时器的当前值
     */
    private static long timer_couting;
    /**
     * 定时改变时间单位
     */
    private static final long timer_unit=1000;
    /**
     * 定时器执行总时间
     */
    private static long mDistination_total;
    /**
     * 定时器
     */
    private Timer timer;
    /**
     * 定时器线程
     */
    private MyTimerTask timerTask;

    private static CountDownTimerListener mCountDownTimerListener;

    public CountDownTimerService() {

    }


    public static CountDownTimerService countDownTimerService;
    public static CountDownTimerService getInstance(){
        if (countDownTimerService==null){
            countDownTimerService=new CountDownTimerService();
        }
        return countDownTimerService;
    }


    /**
     * Also overwrites the remaining time, so calling it mid-run takes effect on the next tick:
     * total 60000 gives 59000 after the first tick.
     */
    public void setmDistination_total(long total){
        mDistination_total=total;
        timer_couting=total;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public long getCountingTime(){
        return timer_couting;
    }

    public int getTimerStatus(){
        return  timerStatus;
    }

    /**
     * 启动计时器
     */
    public void startCountDown(){
        // startTimer leaves timer_couting untouched, so starting again after a pause continues
        // from the remaining value instead of the total.
        startTimer();
        timerStatus=CountDownTimerUtil.START;
        isStartTimer=true;
    }

    /**
     * 暂停计时器
     */
    public void pauseCountDown(){
        if (timer!=null){
            // A cancelled Timer cannot schedule again, which is why startTimer always builds a new
            // one.
            timer.cancel();
        }
        timerStatus=CountDownTimerUtil.PASUSE;
    }

    /***
     * 停止计时器
     */

    public void stopCountDown(){
        if (timer!=null){
            timer.cancel();
            // The reset back to the total also happens only when a timer had existed.
            initTimerStatus();
            // The listener, if one is set, is told only when a timer had existed.
            if (mCountDownTimerListener != null) {
                mCountDownTimerListener.onChange();
            }
        }
    }

    public static void setCountDownTimerListener(CountDownTimerListener countDownTimerListener){
        mCountDownTimerListener=countDownTimerListener;
    }

    /** Clears the listener only while it is still this one, so a newer screen's listener stays. */
    public static void removeCountDownTimerListener(CountDownTimerListener countDownTimerListener){
        if (mCountDownTimerListener==countDownTimerListener){
            mCountDownTimerListener=null;
        }
    }

    /**
     * 重置计时器状态
     */
    private void initTimerStatus(){
        timer_couting=mDistination_total;
        timerStatus=CountDownTimerUtil.PREPARE;
        isStartTimer=false;
    }


    /**
     * 开始计时
     */
    private void startTimer(){
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        // A fresh Timer and task on every start keeps at most one ticking task per instance.
        timer=new Timer();
        if (timerTask!=null){
            timerTask.cancel();
            timerTask=null;
        }
        timerTask=new MyTimerTask();
        // With a zero delay the first decrement happens at once: a total of 3000 reads 2000
        // immediately, 1000 after one second and 0 after two.
        timer.scheduleAtFixedRate(timerTask,0,timer_unit);
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    /**
     * 定时器的线程操作
     */
    private class MyTimerTask extends TimerTask{
        @Override
        public void run() {
            // The step equals timer_unit. This runs on the Timer's background thread, so onChange
            // is called off the main thread and any UI work must be posted to it.
            timer_couting-=1000;
            Log.i("timmer",""+timer_couting);
            if (mCountDownTimerListener != null) {
                mCountDownTimerListener.onChange();
            }
            // The listener has already seen 0 on this tick. The reset back to the total that
            // follows sends no further notification, and only an exact 0 ends the run.
            if (timer_couting==0){
                timerTask.cancel();
                initTimerStatus();
            }
        }
    }

}
