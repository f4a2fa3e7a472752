/*
 * Parses into a code and a DataBean. The DataBean holds a gift flag, the max_click and click_num
 * counters, the activity id and a show list of grid cells, each with click, id and price. Only
 * getters exist, so Gson sets every value.
 */
package com.zalrator.game.gmstore.dao;

import java.util.List;

/**
 * Infinite-pay activity (wxdc) grid from /v1/game/infinitepayactivity, parsed by Gson.
 */
public class WxdcGridItemBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int hasgift;
        /**
         * Null rather than empty when the key is absent.
         */
        private List<ShowBean> show;
        private int max_click;
        private int click_num;
        private int activity_id;

        public int getHasgift() {
            return hasgift;
        }

        public List<ShowBean> getShow() {
            return show;
        }

        public int getMax_click() {
            return max_click;
        }

        public int getClick_num() {
            return click_num;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public static class ShowBean {

            private int click;
            private int id;
            /**
             * Text as sent, not a number.
             */
            private String price;

            public int getClick() {
                return click;
            }

            public int getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
