/*
 * Device-description model whose buildJson reports model, screen size, network and OS strings
 * taken from public fields. The constructor leaves those fields unset, so they must be assigned
 * before building. sdkType is a constant, and sdkVersion is a mutable static shared by all
 * instances.
 */
package com.zalrator.game.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zalrator.game.interfaces.JsonParseInterface;
import com.zalrator.game.utils.SDKLog;
import com.zalrator.game.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceProperties extends JsonParseInterface {
	public static final String sdkType = "0";
	public static String sdkVersion = "3.1.1";
	public String phoneModel;
	public String area;
	public String packageName;
	public String uuid;
	public String imei;
	public String douId;
	public String gameVersionName;
	public String gameVersionNo;
	public int densityDpi;
	public double latitude;
	public double longitude;
	public String networkInfo;
	public String deviceParams;
	public int displayScreenWidth;
	public int displayScreenHeight;
	public String sysVersion;
	public String phoneMac = "";
	public String aaid;

	public String currentUUID;
	public String currentDouId;
    public String oaid;
	public String vaid;



	/**
	 * Ignores its Context; every field starts at its default, null or 0, except phoneMac, which
	 * starts as an empty string.
	 */
	@SuppressLint("MissingPermission")
	public DeviceProperties(Context context) {

	}

	/**
	 * A null or empty area is replaced by "1.2.0", while buildJson substitutes "1.0.0" when area
	 * is still null or empty at build time.
	 */
	public void setArea(String area) {
		if (null == area || "".equals(area)) {
			this.area = "1.2.0";
		} else {
			this.area = area;
		}
	}

	/**
	 * Concatenates imei and, when Wi-Fi info is available, the MAC address, then hashes the result
	 * with Utils.md5Encode. A null imei is appended as the text null, so with no Wi-Fi the hashed
	 * input is just "null".
	 */
	private String getDeviceParams(Context context) {
		StringBuilder sb = new StringBuilder();
		sb.append(imei);
		String macAddress = null;
		WifiManager wifiMgr = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr
				.getConnectionInfo());
		if (null != wifiInfo) {
			macAddress = wifiInfo.getMacAddress();
		}
		if (null != macAddress) {
			sb.append(macAddress);
		}

		return Utils.md5Encode(sb.toString());
	}

	@Override
	public JSONObject buildJson() {
		if (this.area == null || "".equals(this.area)) {
			this.area = "1.0.0";
		}

		try {
			json = new JSONObject();

			put("model", phoneModel);
			// The uuid key carries the imei field, not the uuid field.
			put("uuid", imei);
			// Width and height are ints and are always written, as 0 when unset.
			put("dpw", displayScreenWidth);
			put("dph", displayScreenHeight);
			put("net", networkInfo);

			// Second write to model: a non-empty deviceParams replaces phoneModel under that key,
			// while an empty one is skipped and phoneModel stays.
			put("model", deviceParams);
			// Plain concatenation, so sysVersion "12" gives "Android12" and a null sysVersion
			// gives "Androidnull".
			put("os", "Android" + sysVersion);
			SDKLog.p("area", area);
			toString();
			System.out.println("json--->>>" + json.toString());
			return json;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String toString() {
		return "DeviceProperties [sdkVersion=" + sdkVersion + ", phoneModel="
				+ phoneModel + ", uuid=" + uuid + ", imei=" + imei
				+ ", gameVersionName " + gameVersionName + ", gameVersionNo="
				+ gameVersionNo + ", densityDpi=" + densityDpi
				+ ", displayScreenWidth=" + displayScreenWidth
				+ ", displayScreenHeight=" + displayScreenHeight
				+ ", latitude=" + latitude + ", longitude=" + longitude
				+ ", area=" + area + ", networkInfo=" + networkInfo
				+ ", douId=" + douId + ", packageName=" + packageName
				+ ", deviceParams=" + deviceParams + ", currentUUID="
				+ currentUUID + ", currentDouId=" + currentDouId
				+ ", sdkType=" + sdkType + ", sysVersion=" + sysVersion
				+ "phoneMac=" + phoneMac + "]";
	}

	@Override
	public String getShortName() {
		return "properties";
	}

	/**
	 * Empty body: neither json nor any field changes.
	 */
	@Override
	public void parseJson(JSONObject json) {

	}

}
