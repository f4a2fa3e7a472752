/*
 * Login-flow callbacks: plain success, quick-login success with bean and id, and dismissal.
 */
package com.zalrator.game.sdk.callback;

import com.zalrator.game.sdk.bean.LoginBean;

/**
 *desc   :请求结果回调
 */

public interface DkwLoginCallback {
	void loginSucc();
	void quickLoginSucc(LoginBean loginBean, String uuId);
	void dismissLoginView();
}
