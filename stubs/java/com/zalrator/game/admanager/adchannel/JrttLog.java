/*
 * Stand-in for the ByteDance AppLog (com.bytedance.applog.AppLog) ad-report channel: the ad SDK is not
 * served, so each event is only written to the log.
 */
package com.zalrator.game.admanager.adchannel;

import android.content.Context;
import android.util.Log;

import com.zalrator.game.admanager.BaseAdLogApi;

public class JrttLog extends BaseAdLogApi {

    public JrttLog(Context context) {
        super(context);
        TAG = TAG + "jrtt";
    }

    @Override
    public void init(String gameId, String name, String channelId, String packageName) {
        Log.d(TAG, "init " + gameId + " " + name + " " + channelId + " " + packageName);
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart");
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop");
    }

    @Override
    public void onDestory() {
        Log.d(TAG, "onDestory");
    }

    @Override
    public void onRegister(String user_code) {
        Log.d(TAG, "onRegister " + user_code);
    }

    @Override
    public void onLogin(String user_code) {
        Log.d(TAG, "onLogin " + user_code);
    }

    @Override
    public void sendGameStatics(String scene, String level, String score, String extra1, String extra2, String extra3) {
        Log.d(TAG, "sendGameStatics " + scene + " " + level + " " + score + " " + extra1 + " " + extra2 + " " + extra3);
    }

    @Override
    public void onPurchase(String order_id, String product_id, String product_name, String currency,
                           String currency_amount, int credit_amount) {
        Log.d(TAG, "onPurchase " + order_id + " " + product_id + " " + product_name + " " + currency + " "
                + currency_amount + " " + credit_amount);
    }
}
