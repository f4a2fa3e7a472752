/*
 * Callback set for outcomes of login, self-platform login, payment, logout, init, exit and account
 * switch. Each of these has a success method. All but self-platform login and account switch pair
 * it with a failure method that takes a description and an int type code.
 */
package com.zalrator.game.listener;

import com.zalrator.game.model.CallbackInfo;
import com.zalrator.game.model.ELPlatform;
import com.zalrator.game.model.ELSession;

public interface OnThirdSdkListener {
	/**
	 * 登录成功
	 */
	void onLoginSuccess(CallbackInfo info);

	/**
	 * 登录失败
	 */
	void onLoginFail(String desc, int type);
	
	/**
	 * 自平台登录成功
	 */
	void onSelfPlatformLoginSuccess(ELSession session,ELPlatform elPlatform);

	/**
	 * 支付成功
	 */
	void onPaySuccess(String s);

	/**
	 * 支付失败
	 */
	void onPayFail(String desc, int type);
	
	/**
	 * 注销成功
	 */
	void onLogoutSuccess();
	/**
	 * 注销失败
	 */
	void onLogoutFail(String desc, int type);

	/**
	 * 初始化成功
	 */
	void onInitSucces(int type, int msg);

	/**
	 * 初始化失败
	 */
	void onInitFail(String desc, int type);

	/***
	 * 退出成功
	 */
	void onExitSuccess();

	/**
	 * 退出失败
	 */
	void onExitFail(String desc, int type);

	/**
	 * 切换账号成功
	 */
	void onSwitchUserSuccess(CallbackInfo info);

}
