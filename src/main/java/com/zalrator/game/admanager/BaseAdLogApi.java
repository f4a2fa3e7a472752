package com.zalrator.game.admanager;

import android.content.Context;

/**
 * Contract that each ad-channel logger implements, so AdLogManager can call every channel the same
 * way.
 */
public abstract class BaseAdLogApi {
    protected String TAG = "ad_log_";
    protected Context context;

    public BaseAdLogApi(Context context) {
        this.context = context;
    }

    /**
     * 初始化sdk
     *
     * @param gameId
     * @param name
     * @param channelId
     * @param packageName
     */
    public abstract void init(String gameId, String name, String channelId, String packageName);

    /**
     * 暂停
     */
    public abstract void onPause();

    /**
     * start
     */
    public abstract void onStart();

    /**
     * 恢复
     */
    public abstract void onResume();

    /**
     * 停止
     */
    public abstract void onStop();

    /**
     * 销毁
     */
    public abstract void onDestory();


    /**
     * 注册事件
     *
     * @param user_code 用户唯一ID
     */
    public abstract void onRegister(String user_code);

    /**
     * 登录事件
     *
     * @param user_code 用户唯一ID
     */
    public abstract void onLogin(String user_code);

    /**
     * 游戏统计
     *
     * @param scene
     * @param level
     * @param score
     * @param extra1
     * @param extra2
     * @param extra3
     */
    public abstract void sendGameStatics(String scene,
                                         String level,
                                         String score,
                                         String extra1,
                                         String extra2,
                                         String extra3);
    
    /**
     * 充值接口
     *
     * @param order_id
     * @param product_id
     * @param product_name
     * @param currency
     * @param currency_amount
     * @param credit_amount
     */
    public abstract void onPurchase(String order_id,
                                    String product_id,
                                    String product_name,
                                    String currency,
                                    String currency_amount,
                                    int credit_amount);

}
