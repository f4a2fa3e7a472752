/*
 * Plain holder for a login or account-switch result, the type passed to
 * OnThirdSdkListener.onLoginSuccess and onSwitchUserSuccess. It has no JSON conversion; toString
 * prints every field, with strings quoted.
 */
package com.zalrator.game.model;

public class CallbackInfo {

    /**
     * The only int field, so it reads 0 rather than null when unset.
     */
    public int statusCode;

    public String uid;

    public String platformUserId;

    public String userName;

    public String token;

    public String chl_uid;

    public String chl_code;

    public String customchl;

    public String time;

    public String sign;

    public String desc;


    @Override
    public String toString() {
        return "CallbackInfo{" +
                "statusCode=" + statusCode +
                ", uid='" + uid + '\'' +
                ", platformUserId='" + platformUserId + '\'' +
                ", userName='" + userName + '\'' +
                ", token='" + token + '\'' +
                ", chl_uid='" + chl_uid + '\'' +
                ", chl_code='" + chl_code + '\'' +
                ", customchl='" + customchl + '\'' +
                ", time='" + time + '\'' +
                ", sign='" + sign + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
