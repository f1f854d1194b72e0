package com.dradera.breadfm.executor;

import android.app.Activity;

import com.dradera.breadfm.bean.Music;

/**
 * Gets a track ready to play in mTotalStep steps (getPlayInfo starts them); each finished step
 * calls checkCounter, and when all are done the track goes to onExecuteSuccess.
 */
public abstract class PlayFm implements IExecutor<Music> {

    protected Music music;
    protected int mCounter = 0;
    private final int mTotalStep;

    public PlayFm(Activity activity, int totalStep) {
        mTotalStep = totalStep;
    }

    @Override
    public void execute() {
        onPrepare();
        getPlayInfo();
    }

    protected abstract void getPlayInfo();

    protected void checkCounter() {
        mCounter++;
        if (mCounter == mTotalStep) {
            onExecuteSuccess(music);
        }
    }
}
