package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.bean.ZanZuBean;

/**
 * Callback pair: the whole ZanZuBean on success, a String code on error.
 */
public interface zzbListener {
    void onSuccessZZLB(ZanZuBean data);

    void onError(String code);
}
