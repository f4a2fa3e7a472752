/*
 * Holds the main-account login reply: time, code and msg at the top, and a data block with the
 * session token, profile fields, real-name and adult flags, and the sub accounts listed under
 * main_sub. Every class here is Serializable, so a parsed reply can be passed whole through an
 * Intent or Bundle. The toString methods print the fields for logging, but DataBean's leaves out
 * the token.
 */
package com.zalrator.game.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主号登录结果
 */
public class LoginBean implements Serializable {

    /**
     * The top-level time is a String, while DataBean.time is an int; they are separate fields of
     * the reply.
     */
    private String time;
    private int code;
    private String msg;
    private DataBean data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LoginBean{time=" + time + ", code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }

    public static class DataBean implements Serializable {

        private String token;
        private String channel;
        private int time;
        private String nickname;
        private String uid;
        private String gender;
        private String username;
        private int isreal;
        private int isadult;
        /**
         * Starts as an empty list, so a bean whose list was never set returns an empty list rather
         * than null.
         */
        private List<MainSubBean> main_sub = new ArrayList<>();

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIsreal() {
            return isreal;
        }

        public void setIsreal(int isreal) {
            this.isreal = isreal;
        }

        public int getIsadult() {
            return isadult;
        }

        public void setIsadult(int isadult) {
            this.isadult = isadult;
        }

        /**
         * Returns the held list itself, not a copy, so adding to it changes this bean; there is no
         * setter, so the list is filled through this getter or by a parser.
         */
        public List<MainSubBean> getMain_sub() {
            return main_sub;
        }

        @Override
        public String toString() {
            return "DataBean{channel=" + channel + ", time=" + time + ", nickname=" + nickname + ", uid=" + uid
                    + ", gender=" + gender + ", username=" + username + ", isreal=" + isreal + ", isadult=" + isadult
                    + ", main_sub=" + main_sub + "}";
        }

        /**
         * One sub account of the logged-in main account: its id and its nickname, both as text.
         */
        public static class MainSubBean implements Serializable {

            private String sUserId;
            private String nickName;

            public String getSUserId() {
                return sUserId;
            }

            public void setSUserId(String sUserId) {
                this.sUserId = sUserId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            @Override
            public String toString() {
                return "MainSubBean{sUserId=" + sUserId + ", nickName=" + nickName + "}";
            }
        }
    }
}
