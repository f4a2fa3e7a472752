/*
 * Carries the code and a DataBean whose one field, display_goods_num, is a String kept exactly as
 * sent.
 */
package com.zalrator.game.gmstore.dao;

/**
 * Reward of a wxdc round (/v1/game/useinfinitepayactivityclick), parsed by Gson.
 */
public class WxscReward {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String display_goods_num;

        public String getDisplay_goods_num() {
            return display_goods_num;
        }
    }
}
