/*
 * Base for model classes that convert between their public fields and an org.json JSONObject held
 * in the shared protected json field. A subclass's buildJson assigns a fresh JSONObject to json
 * and fills it through the put helpers. Its parseJson assigns the incoming object to json before
 * reading through the get helpers. json must therefore be set before either group is called.
 */
package com.zalrator.game.interfaces;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParseInterface {

	protected JSONObject json;

	/**
	 * @function 将实体转化为 json 数据
	 */
	public abstract JSONObject buildJson();

	/**
	 * @function 将 json 对象转化为与其相关的实体
	 */
	public abstract void parseJson(JSONObject json) ;

	/**
	 * @function 该类的简称
	 */
	public abstract String getShortName();

	/**
	 * A null or empty key is skipped silently; json must already be non-null, or the put fails
	 * with a NullPointerException.
	 */
	protected void put(String key, int value) throws JSONException {
		if (!TextUtils.isEmpty(key)) {
			json.put(key, value);
		}
	}

	/**
	 * The float is widened to double; org.json rejects NaN or infinite values with a
	 * JSONException, which propagates to the caller.
	 */
	protected void put(String key, float value) throws JSONException {
		if (!TextUtils.isEmpty(key)) {
			json.put(key, value);
		}
	}

	protected void put(String key, double value) throws JSONException {
		if (!TextUtils.isEmpty(key)) {
			json.put(key, value);
		}
	}

	protected void put(String key, long value) throws JSONException {
		if (!TextUtils.isEmpty(key)) {
			json.put(key, value);
		}
	}

	protected void put(String key, String value) throws JSONException {
		// Unlike the numeric overloads, a null or empty value is also skipped, so unset string
		// fields are absent from the JSON; any JSONException is printed and swallowed here.
		try {
			if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
				json.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns defaultValue when json is null, the key is empty, missing or mapped to JSON null, or
	 * the value cannot be coerced; a stored "7" yields 7, while "abc" is logged and yields the
	 * default.
	 */
	protected int getInt(String key, int defaultValue) {
		int value = defaultValue;
		try {
			if (!isNullKey(key)) {
				value = json.getInt(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	protected boolean getBoolean(String key, boolean defaultValue) {
		boolean value = defaultValue;
		try {
			if (!isNullKey(key)) {
				value = json.getBoolean(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	protected double getDouble(String key, double defaultValue) {
		double value = defaultValue;
		try {
			if (!isNullKey(key)) {
				value = json.getDouble(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	protected long getLong(String key, long defaultValue) {
		long value = defaultValue;
		try {
			if (!isNullKey(key)) {
				value = json.getLong(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	protected String getString(String key) {
		// Falls back to an empty string rather than null, so a string field parsed from an absent
		// key ends up as "".
		String value = "";
		try {
			if (!isNullKey(key)) {
				value = json.getString(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}

	boolean isNullKey(String key) {
		// JSONObject.isNull is true both for a missing key and for an explicit JSON null, so one
		// check covers both.
		return json == null || TextUtils.isEmpty(key) || json.isNull(key);
	}
}
