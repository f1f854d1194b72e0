/*
 * Callback that delivers a boolean condition result together with an integer feebys value.
 */
package com.dradera.breadfm.listener;

/**
 * 检查粉贝条件是否满足
 */

public interface FenbeiConditionsLinsener {

    void onConditionLinsener(boolean condition, int feebys);
}
