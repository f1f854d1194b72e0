/*
 * Callback that passes the clicked RewardGiftBean on to whatever handles the exchange.
 */
package com.dradera.breadfm.listener;

import com.dradera.breadfm.bean.RewardGiftBean;

public interface ExchangeGiftListener {
    void onExchangeGiftClick(RewardGiftBean bean);
}
