/*
 * Works as a scheduled job and as a started service. As a job, onStartJob hands its parameters to
 * a Handler, which shows a toast, finishes the job with a reschedule request and launches
 * MainActivity in a new task. As a started service, an intent whose action equals the stop string
 * stops the audio player and quit timer and cancels all notifications.
 */
package com.dradera.breadfm.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

import com.dradera.breadfm.MainActivity;
import com.dradera.breadfm.application.Notifier;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PlayJobService extends JobService {

    /**
     * Built without a Looper, so it runs on the thread that creates the service, and jobFinished
     * is called from there rather than from onStartJob.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
        Toast.makeText(PlayJobService.this, "MyJobService", Toast.LENGTH_SHORT).show();
        JobParameters jobParameters = (JobParameters) msg.obj;
        jobFinished(jobParameters, true);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return true;
        }
    });

    @Override
    public boolean onStartJob(JobParameters params) {
        Message message = Message.obtain();
        message.obj = params;
        handler.sendMessage(message);
        // Returning true keeps the job open until the Handler calls jobFinished.
        return true;
    }

    /**
     * Delivers the action through onStartCommand.
     */
    public static void startCommand(Context context, String action) {
        Intent intent = new Intent(context, com.dradera.breadfm.service.PlayJobService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            final String action = intent.getAction();
            int switchChecker = -1;
            // The hash case only narrows the match, and the equals check decides whether stop
            // runs, so any other action does nothing.
            switch(action.hashCode()) {
                case -1521779253:
                    if (action.equals("me.wcy.music.ACTION_STOP")) {
                        switchChecker = 0;
                    }
                    break;
                default:
            }
            switch (switchChecker) {
                case 0:
                    stop();
            }
        }
        // The service is not restarted with a null intent if the system kills it.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Drops any pending message, so a stopped job is never finished or followed by an activity
        // launch; returning false asks for no reschedule.
        handler.removeCallbacksAndMessages(null);
        return false;
    }

    private void stop() {
        AudioPlayer.get().stopPlayer();
        QuitTimer.get().stop();
        Notifier.get().cancelAll();
    }
}
