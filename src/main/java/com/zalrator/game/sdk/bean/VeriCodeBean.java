/*
 * Holds the reply to a request for an SMS verification code. Only code and message can be read
 * back. Time and the data block, with veriCode and veriMsg, have setters but no getters in this
 * class.
 */
package com.zalrator.game.sdk.bean;

import java.io.Serializable;

/**
 * 获取短信验证码结果
 */
public class VeriCodeBean implements Serializable {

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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int veriCode;
        private String veriMsg;

        public void setVeriCode(int veriCode) {
            this.veriCode = veriCode;
        }

        public void setVeriMsg(String veriMsg) {
            this.veriMsg = veriMsg;
        }
    }
}
