/*
 * Callbacks through which results reach the game. Each one reports an int type code; login and
 * account switch also pass an untyped user object, and payment passes a token string.
 */
package com.zalrator.game.listener;

public interface SDKListener {

    /**
     * 登录回调
     */
    void onLogin(Object sdkUserInfo, int type);

    /**
     * 上报角色回调
     */
    void onUPRole(int type);

    /**
     * 支付回调
     */
    void onPay(int type, String accessToken);

    /**
     * 切换账号
     */
    void onSwitchUser(Object object, int type);

    void onInit(int type, int a, int b);

    /**
     * 登出
     */
    void onLogout(int type);

    /**
     * 退出
     */
    void onExit(int type);


  /**
     * 礼包回调
     */
    void  onGift(int type);
}
