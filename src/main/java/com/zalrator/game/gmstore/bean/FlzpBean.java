package com.zalrator.game.gmstore.bean;

import com.zalrator.game.gmstore.dao.CjzpDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * Welfare wheel info (welfareTurntableActInfo reply), filled by Gson: field names are the JSON keys.
 */
public class FlzpBean implements Serializable {

    /**
     * Gson leaves keys missing from the JSON at Java defaults: 0 for ints, null for objects and
     * lists.
     */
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
        /**
         * null when the reply has no prop_list key, so check it before drawing the wheel.
         */
        private List<PropListBean> prop_list;
        private List<WinListBean> win_list;

        public int getActivity_id() {
            return activity_id;
        }

        public int getTurntable_num() {
            return turntable_num;
        }

        public List<PropListBean> getProp_list() {
            return prop_list;
        }

        public List<WinListBean> getWin_list() {
            return win_list;
        }

        /**
         * A prize has the same keys as a super wheel prize, so both wheels draw it with
         * PieViewLandscapeCJZP.
         */
        public static class PropListBean extends CjzpDataBean.DataBean.PropListBean {
        }

        public static class WinListBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
