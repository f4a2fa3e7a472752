/*
 * Request-argument model whose buildJson writes twelve string fields under keys identical to the
 * field names, leaving out any that are null or empty. The operation field appears only in
 * toString. parseJson just keeps the given object and fills no fields.
 */
package com.zalrator.game.model;

import com.zalrator.game.interfaces.JsonParseInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class Args extends JsonParseInterface {
	public String args;
	public String chl_uid;
	public String chl_token;
	public String chl_appid;
	public String chl_code;
	public String username;
	public String realname;
	public String age;
	public String plat_uid;
	public String plat_username;
	public String extra;
	public String customchl;
	public String operation;

	/**
	 * Because every field is a String, a value such as username "" simply leaves that key out, so
	 * the result holds at most twelve keys.
	 */
	@Override
	public JSONObject buildJson() {
		try {
			json = new JSONObject();
			put("args", args);
			put("chl_uid", chl_uid);
			put("chl_token", chl_token);
			put("chl_appid", chl_appid);
			put("chl_code", chl_code);
			put("username", username);
			put("realname", realname);
			put("age", age);
			put("plat_uid", plat_uid);
			put("plat_username", plat_username);
			put("extra", extra);
			put("customchl", customchl);
			return json;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A null argument leaves the previous json in place; otherwise the object is stored for the
	 * inherited get helpers, and the public fields keep their current values.
	 */
	@Override
	public void parseJson(JSONObject json) {
		if (null == json) {
			return;
		}
		this.json = json;
	}

	@Override
	public String toString() {
		return "Args{" +
				"args='" + args + '\'' +
				", chl_uid='" + chl_uid + '\'' +
				", chl_token='" + chl_token + '\'' +
				", chl_appid='" + chl_appid + '\'' +
				", chl_code='" + chl_code + '\'' +
				", username='" + username + '\'' +
				", realname='" + realname + '\'' +
				", age='" + age + '\'' +
				", plat_uid='" + plat_uid + '\'' +
				", plat_username='" + plat_username + '\'' +
				", extra='" + extra + '\'' +
				", customchl='" + customchl + '\'' +
				", operation='" + operation + '\'' +
				'}';
	}

	/**
	 * Returns null rather than a name.
	 */
	@Override
	public String getShortName() {
		return null;
	}
}
