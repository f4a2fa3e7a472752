/*
 * Holds the phone-registration reply: time, code and message at the top, and a data block with the
 * new account's token and profile. Unlike LoginBean, the text field is called message, not msg,
 * and the data has no sub-account list or real-name flags. Only code, message, data and token have
 * getters; the other fields can only be set.
 */
package com.zalrator.game.sdk.bean;

import java.io.Serializable;

/**
 * 手机注册结果
 */
public class RegisterBean implements Serializable {

    private String time;
    private int code;
    private String message;
    private DataBean data;

    public void setTime(String time) {
        this.time = time;
    }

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

        private String token;
        private String channel;
        /**
         * This time is an int, while the top-level time is a String.
         */
        private int time;
        private String nickname;
        private String uid;
        private String gender;
        private String username;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
