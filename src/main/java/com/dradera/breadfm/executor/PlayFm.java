/*
 * Adds nothing to PlayMusic: the constructor passes its arguments straight up, so subclasses still
 * implement getPlayInfo.
 */
package com.dradera.breadfm.executor;

import android.app.Activity;

/**
 * The other version's name for PlayMusic: a track made ready to play in totalStep steps.
 */
public abstract class PlayFm extends PlayMusic {

    public PlayFm(Activity activity, int totalStep) {
        super(activity, totalStep);
    }
}
