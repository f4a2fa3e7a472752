package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.bean.FlzpPrizeBean;

/**
 * One callback serves both flows, so branch on type, not on the bean.
 */
public interface CJZPPrizelistener {
    /**
     * type 1: the result of a super draw; type 2: a cumulative reward claim.
     */
    void onCjzpPrizeSuccess(FlzpPrizeBean bean, int type);
}
