/*
 * Claim callback pair: the whole ZygOneBean, or an error String.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.bean.ZygOneBean;

public interface ZygOneListener {
    void onZygOneSuccess(ZygOneBean bean);

    void onZygOneError(String error);
}
