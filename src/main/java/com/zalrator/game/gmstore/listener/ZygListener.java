/*
 * Callback pair: the whole ZygLeftBean on success, a String error otherwise.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.bean.ZygLeftBean;

public interface ZygListener {
    void onSuccessZYGLeft(ZygLeftBean bean);

    void onError(String error);
}
