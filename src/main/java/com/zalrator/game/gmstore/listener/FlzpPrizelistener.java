/*
 * Single callback delivering a FlzpPrizeBean; it declares no error path.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.bean.FlzpPrizeBean;

public interface FlzpPrizelistener {
    void onFlzpPrizeSuccess(FlzpPrizeBean bean);
}
