/*
 * Carries login time, sub-account id, nickname, token, server key, sex and sign. Only logintime,
 * sUserId, sNickName and token can be read back; serverKey, sex and sign can only be set. toString
 * prints every field except the token, which keeps the session token out of logs.
 */
package com.zalrator.game.sdk.info;

/**
 * 登录成功后返回给游戏的用户信息
 */
public class UserInfo {

    private int logintime;
    private String sUserId;
    private String sNickName;
    private String token;
    private String serverKey;
    private String sex;
    private String sign;

    public int getLogintime() {
        return logintime;
    }

    public void setLogintime(int logintime) {
        this.logintime = logintime;
    }

    public String getsUserId() {
        return sUserId;
    }

    public void setsUserId(String sUserId) {
        this.sUserId = sUserId;
    }

    public String getsNickName() {
        return sNickName;
    }

    public void setsNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setServerKey(String serverKey) {
        this.serverKey = serverKey;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "UserInfo{logintime=" + logintime + ", sUserId=" + sUserId + ", sNickName=" + sNickName
                + ", serverKey=" + serverKey + ", sex=" + sex + ", sign=" + sign + "}";
    }
}
