/*
 * Callback given only the cumulative DataBean, without the reply code.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.dao.CumulativeBean;

public interface CumulativeListener {
    void onSuccessCumulative(CumulativeBean.DataBean data);
}
