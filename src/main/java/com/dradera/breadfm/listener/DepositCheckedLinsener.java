/*
 * Callback that hands an integer id to its implementer when a deposit is checked.
 */
package com.dradera.breadfm.listener;

public interface DepositCheckedLinsener {

    void onCheckedLinsener(int id);
}
