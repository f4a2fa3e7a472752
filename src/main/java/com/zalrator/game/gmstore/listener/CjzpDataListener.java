/*
 * Callback given the super-wheel DataBean, not the outer reply with its code.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.dao.CjzpDataBean;

public interface CjzpDataListener {
    void onSuccessCjzpData(CjzpDataBean.DataBean data);
}
