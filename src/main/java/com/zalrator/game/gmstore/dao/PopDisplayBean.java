package com.zalrator.game.gmstore.dao;

import java.util.List;

/**
 * Whether the online-time popups are on (/v1/game/popupactivityonlinetimedisplay), parsed by
 * Gson. Its DataBean is kept in Constants; each step already shown gets setDisplay(1).
 */
public class PopDisplayBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int display;
        /**
         * Null when the key is absent, so check before looking up a step.
         */
        private List<OnlinetimeBean> onlinetime;

        public int getDisplay() {
            return display;
        }

        public List<OnlinetimeBean> getOnlinetime() {
            return onlinetime;
        }

        public static class OnlinetimeBean {

            private int val;
            private int display;

            public int getVal() {
                return val;
            }

            public int getDisplay() {
                return display;
            }

            /**
             * The only setter. Changes land on the shared DataBean in Constants, so every holder
             * of that object sees them.
             */
            public void setDisplay(int display) {
                this.display = display;
            }
        }
    }
}
