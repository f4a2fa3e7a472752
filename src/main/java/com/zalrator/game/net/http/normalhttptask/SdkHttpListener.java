/*
 * Callback for the three outcomes of an HTTP request: cancelled, failed or answered.
 */
package com.zalrator.game.net.http.normalhttptask;

public interface SdkHttpListener{
	void onCancelled();
	void onFail(String response);
	void onResponse(String response);		
}
