/*
 * Holds the reply to creating a sub account: a code, a message, and a data block whose only field
 * is the new sub account's sUserId, the same kind of id that LoginBean lists under main_sub.
 */
package com.zalrator.game.sdk.bean;

import java.io.Serializable;

/**
 * 小号注册结果
 */
public class SubRegistBean implements Serializable {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String sUserId;

        public String getSUserId() {
            return sUserId;
        }

        public void setSUserId(String sUserId) {
            this.sUserId = sUserId;
        }
    }
}
