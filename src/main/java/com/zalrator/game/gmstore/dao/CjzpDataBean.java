/*
 * Maps the reply into a code plus a DataBean. The DataBean holds the wheel's counters, a prize
 * list and a list of winner lines. Only getters exist, so every value comes from Gson's reflection
 * and cannot be changed after parsing. The nested classes are static and Serializable, so the tree
 * can be written out with the outer object.
 */
package com.zalrator.game.gmstore.dao;

import java.io.Serializable;
import java.util.List;

/**
 * Super wheel info (superTurntableActInfo reply), filled by Gson: field names are the JSON keys.
 */
public class CjzpDataBean implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int activity_id;
        private int turntable_num;
        private int current_target_num;
        private int total_played_num;
        /**
         * An int flag rather than a boolean, to match the JSON number.
         */
        private int has_cumulative_reward;
        /**
         * Null when the key is absent; callers must check before iterating.
         */
        private List<PropListBean> prop_list;
        private List<WinListBean> win_list;

        public int getActivity_id() {
            return activity_id;
        }

        public int getTurntable_num() {
            return turntable_num;
        }

        public int getCurrent_target_num() {
            return current_target_num;
        }

        public int getTotal_played_num() {
            return total_played_num;
        }

        public int getHas_cumulative_reward() {
            return has_cumulative_reward;
        }

        public List<PropListBean> getProp_list() {
            return prop_list;
        }

        public List<WinListBean> getWin_list() {
            return win_list;
        }

        public static class PropListBean implements Serializable {

            private int goods_id;
            private String goods_name;
            private String icon;
            /**
             * Text exactly as sent, not a number; parse it before any math.
             */
            private String probability;
            /**
             * An int flag read as sent; nothing here limits it to 0 or 1.
             */
            private int valuable;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getIcon() {
                return icon;
            }

            public String getProbability() {
                return probability;
            }

            public int getValuable() {
                return valuable;
            }
        }

        public static class WinListBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
