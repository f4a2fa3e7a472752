/*
 * Carries a request result: code and msg, plus the account's adult and real-name flags. Code is a
 * String here, while the reply beans use an int code, so compare it with equals on the text, not
 * with ==.
 */
package com.zalrator.game.sdk.info;

import java.io.Serializable;

/**
 * 接口请求的通用结果
 */
public class CallbackResult implements Serializable {

    private String code;
    private String msg;
    private int isadult;
    private int isreal;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsadult() {
        return isadult;
    }

    public void setIsadult(int isadult) {
        this.isadult = isadult;
    }

    public int getIsreal() {
        return isreal;
    }

    public void setIsreal(int isreal) {
        this.isreal = isreal;
    }

    @Override
    public String toString() {
        return "CallbackResult{code=" + code + ", msg=" + msg + ", isadult=" + isadult + ", isreal=" + isreal + "}";
    }
}
