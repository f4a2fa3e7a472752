/*
 * Carries the claim's code, message and a DataBean holding one title. Every class is Serializable,
 * and the fields are read only through getters.
 */
package com.zalrator.game.gmstore.dao;

import java.io.Serializable;

/**
 * Reply to claiming a privilege pack (receivePrivilegeGift); code 1 is success.
 */
public class ZztqExhibitionLinquBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data key.
     */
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

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
