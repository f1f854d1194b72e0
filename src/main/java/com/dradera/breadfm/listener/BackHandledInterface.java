/*
 * Lets a fragment register itself as the currently selected one.
 */
package com.dradera.breadfm.listener;

import com.dradera.breadfm.base.BackHandledFragment;

public interface BackHandledInterface {
	public abstract void setSelectedFragment(BackHandledFragment selectedFragment);
}
