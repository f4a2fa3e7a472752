/*
 * Plain holder for SDK setup input: an Android Context, a server id string and a debug flag, each
 * with a getter and setter and no checks.
 */
package com.zalrator.game.model;

import android.content.Context;

public class SdkInitInfo {

	private Context mCtx;
	private String platfromserverId;
	private boolean debugModle;

	public Context getmCtx() {
		return mCtx;
	}

	public void setmCtx(Context mCtx) {
		this.mCtx = mCtx;
	}

	public String getPlatfromserverId() {
		return platfromserverId;
	}

	public void setPlatfromserverId(String platfromserverId) {
		this.platfromserverId = platfromserverId;
	}

	public boolean isDebugModle() {
		return debugModle;
	}

	public void setDebugModle(boolean debugModle) {
		this.debugModle = debugModle;
	}

}
