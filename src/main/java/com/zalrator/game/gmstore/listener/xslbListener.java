package com.zalrator.game.gmstore.listener;

import com.zalrator.game.gmstore.bean.LimitTimeData;

/**
 * Callback pair: LimitTimeData on success, an int code on error.
 */
public interface xslbListener {
    void onSuccessXSLB(LimitTimeData data);

    void onXSLBerror(int code);
}
