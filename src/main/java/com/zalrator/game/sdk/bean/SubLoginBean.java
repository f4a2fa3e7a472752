/*
 * Holds the sub-account login reply: a code, a message, and a data block with the login time and a
 * sign. It has no top-level time field, unlike the main login and registration replies.
 */
package com.zalrator.game.sdk.bean;

import java.io.Serializable;

/**
 * 小号登录结果
 */
public class SubLoginBean implements Serializable {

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

        /**
         * logintime and sign have the same names and types as the UserInfo fields of those names.
         */
        private int logintime;
        private String sign;

        public int getLogintime() {
            return logintime;
        }

        public void setLogintime(int logintime) {
            this.logintime = logintime;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
