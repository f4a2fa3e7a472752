/*
 * Callback given the round-reward DataBean with its display count.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.dao.WxscReward;

public interface WxscRewardListener {
    void onSuccessRewardBean(WxscReward.DataBean data);
}
