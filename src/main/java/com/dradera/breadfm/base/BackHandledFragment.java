/*
 * Abstract base for fragments that can take the back key before their activity does.
 */
package com.dradera.breadfm.base;

import com.dradera.breadfm.listener.BackHandledInterface;

/**
 * A fragment that may consume the back key: once started it tells its host activity (a
 * BackHandledInterface) that it is the fragment to ask first.
 */
public abstract class BackHandledFragment extends BaseFragment<BasePresenter> {

    /**
     * @return true when the fragment handled the back key itself
     */
    public abstract boolean onBackPressed();

    @Override
    public void onStart() {
        // The host activity must implement BackHandledInterface or this cast throws; because it
        // runs on every start, the fragment started last becomes the selected one.
        super.onStart();
        ((BackHandledInterface) getActivity()).setSelectedFragment(this);
    }
}
