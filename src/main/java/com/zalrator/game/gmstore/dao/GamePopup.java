/*
 * Parses into a code and a DataBean. The DataBean holds the activity id and the goods list for the
 * popup, each item with an icon, count and name. Only getters exist, so Gson alone sets the
 * values.
 */
package com.zalrator.game.gmstore.dao;

import java.util.List;

/**
 * Online-time popup activity (/v1/game/popupactivity), parsed by Gson; activity_id above 0 means show.
 */
public class GamePopup {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays 0 when the key is missing, which the above-0 rule reads as nothing to show.
         */
        private int activity_id;
        /**
         * Null when absent, even if activity_id is above 0.
         */
        private List<GoodslistBean> goodslist;

        public int getActivity_id() {
            return activity_id;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public static class GoodslistBean {

            private String icon;
            private int goods_num;
            private String goods_name;

            public String getIcon() {
                return icon;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_name() {
                return goods_name;
            }
        }
    }
}
