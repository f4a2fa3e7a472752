/*
 * Callback given the online-time DataBean with its reward-step list.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.dao.WxscOnlineBean;

public interface WxscOnlineListener {
    void onWxscOnlineSuccess(WxscOnlineBean.DataBean data);
}
