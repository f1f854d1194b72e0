/*
 * Switches between three views so that exactly one of the success, loading and failure views is
 * visible for the given load state.
 */
package com.dradera.breadfm.tools;

import android.view.View;

import com.dradera.breadfm.enums.LoadStateEnum;

public class ViewUtils {

    public static void changeViewState(View successView, View loadingView, View failView, LoadStateEnum loadState) {
        // A null loadState throws NullPointerException here, and any state without a case below
        // leaves all three visibilities unchanged.
        switch (loadState) {
            case LOADING:
                // GONE rather than INVISIBLE, so the hidden views take up no layout space.
                successView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                failView.setVisibility(View.GONE);
                break;
            case LOAD_SUCCESS:
                successView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                failView.setVisibility(View.GONE);
                break;
            case LOAD_FAIL:
                successView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                failView.setVisibility(View.VISIBLE);
                break;
        }
    }

}
