/*
 * Callback pair: the parsed FlzpBean on success, an int code otherwise.
 */
package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.bean.FlzpBean;

public interface FlzpListener {
    void onFlzpSuccess(FlzpBean bean);

    void onFlzpError(int code);
}
