package com.zalrator.game.gmstore.weidget;

/**
 * The sponsor pack's countdown: the same countdown as PeterTimeCountRefresh, under the name its
 * screens use.
 */
public class PeterZZTimeCountRefreshTow extends PeterTimeCountRefresh {

    public PeterZZTimeCountRefreshTow(long millisInFuture, long countDownInterval) {
        // Adds no behaviour and passes both arguments straight to the parent.
        super(millisInFuture, countDownInterval);
    }
}
