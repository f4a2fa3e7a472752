package com.zalrator.game.gmstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods won by a welfare draw, a super draw or a super cumulative claim, filled by Gson: field
 * names are the JSON keys. data is null when the reply carries none.
 */
public class FlzpPrizeBean implements Serializable {

    /**
     * 0 when the reply has no code key.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * null when the key is absent; check it before walking the goods.
         */
        private List<GoodslistBean> goodslist;

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public static class GoodslistBean implements Serializable {

            private int goods_id;
            private String goods_name;
            private int goods_num;
            private String icon;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
