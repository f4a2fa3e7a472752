/*
 * Callback interface the SDK's caller implements to receive results of initialization, login,
 * payment, logout, floating-window logout, role submission and real-name checks. It also receives
 * generic failures with a code and description, and a request to show a store for a given
 * Activity.
 */
package com.zalrator.game.sdk.callback;

import android.app.Activity;

import com.zalrator.game.sdk.info.RealNameInfo;
import com.zalrator.game.sdk.info.UserInfo;

public interface DkwSdkCallback {

    void onInit(boolean isInitOK, int thirdChnnel, int gameType);

    void onLoginResult(UserInfo userInfo);

    void onPayResult(boolean isSucc, String orderId);

    void onLogoutResult(boolean isLogout);

    void onFloatWindowLogoutResult(boolean isSucc);

    void onSubmitRoleInfoResult(int errCode, String errMsg);

    void onRealNameResult(RealNameInfo info);

    void onFail(int errCode, String errDesc);

    void onShowGMStore(Activity activity);
}
