/*
 * Parses into a code and a DataBean whose online_time list has one OnlineTimeBean per reward step,
 * with val, title, num and click. It matches CumulativeAmountBean field for field, but the two are
 * separate types and cannot be swapped.
 */
package com.zalrator.game.gmstore.dao;

import java.util.List;

/**
 * Online-time rewards of the wxdc activity (/v1/game/infinitepayactivityonlinetime), parsed by Gson.
 */
public class WxscOnlineBean {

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
         * Null rather than empty when the key is absent.
         */
        private List<OnlineTimeBean> online_time;

        public List<OnlineTimeBean> getOnline_time() {
            return online_time;
        }

        public static class OnlineTimeBean {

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
