/*
 * Carries a code and a DataBean. The DataBean has the summed amount plus one CumulativeAmountBean
 * per reward step, each with val, title, num and click. Unlike the sponsor beans, it is not
 * Serializable, so it cannot go into a Bundle as a Serializable.
 */
package com.zalrator.game.gmstore.dao;

import java.util.List;

/**
 * Cumulative-recharge rewards of the wxdc activity
 * (/v1/game/infinitepayactivitycumulativeamount), parsed by Gson.
 */
public class CumulativeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int sum_amount;
        /**
         * Null rather than empty when the key is absent.
         */
        private List<CumulativeAmountBean> cumulative_amount;

        public int getSum_amount() {
            return sum_amount;
        }

        public List<CumulativeAmountBean> getCumulative_amount() {
            return cumulative_amount;
        }

        public static class CumulativeAmountBean {

            private int val;
            private String title;
            private int num;
            private int click;

            public int getVal() {
                return val;
            }

            public String getTitle() {
                return title;
            }

            public int getNum() {
                return num;
            }

            public int getClick() {
                return click;
            }
        }
    }
}
