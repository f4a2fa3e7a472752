/*
 * Callback given the rounds-claim DataBean, which carries click_num.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.dao.WxscAddinfinitBean;

public interface WxscAddinfinitListener {
    void onSuccessWxscAddinfinit(WxscAddinfinitBean.DataBean data);
}
