/*
 * Callback given the wxdc grid DataBean rather than the outer reply.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.dao.WxdcGridItemBean;

public interface SponsorshipWxscData {
    void onSuccessWxscDate(WxdcGridItemBean.DataBean data);
}
