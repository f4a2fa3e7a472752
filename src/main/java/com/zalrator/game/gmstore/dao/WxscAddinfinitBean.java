package com.zalrator.game.gmstore.dao;

/**
 * Reply to claiming wxdc rounds (/v1/game/addinfinitepayactivityclick and addall...), parsed by Gson.
 */
public class WxscAddinfinitBean {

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

    public static class DataBean {

        /**
         * Reads 0 when the key is absent, and data itself is null if the reply has none.
         */
        private int click_num;

        public int getClick_num() {
            return click_num;
        }
    }
}
