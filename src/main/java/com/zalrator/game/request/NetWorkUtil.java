/*
 * Static helpers that sort the device's active connection into a NetworkType label, using
 * ConnectivityManager and TelephonyManager, plus a helper that opens a system settings screen.
 * isNetworkAvailable and isCmwap both build on getNetworkType, so its classification decides their
 * answers.
 */
package com.zalrator.game.request;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public class NetWorkUtil {

	/**
	 * getNetworkType returns only UNKNOWN, WIFI, NET_2G or NET_3G; isCmwap compares NET_CMWAP
	 * against the mobile network's extra info.
	 */
	public static class NetworkType {
		public static final String WIFI = "wifi";
		public static final String UNKNOWN = "unknown";
		public static final String NET_3G = "3G";
		public static final String NET_2G = "2G";
		public static final String NET_CMWAP = "cmwap";
		public static final String NET_CMNET = "cmnet";
	}
	public static void openSystemWifiView(Context context){
		// API level 10 and below open the wireless settings screen, and newer levels open the
		// general settings screen.
		if (Build.VERSION.SDK_INT > 10) {
			context. startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
		} else {
			context. startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
		}
	}
	/**
	 * 判断网络是否连接
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		// True for every label except UNKNOWN; none of the other returned labels is a suffix of
		// "unknown", so endsWith behaves like equals here.
		if (NetworkType.UNKNOWN.endsWith(NetWorkUtil.getNetworkType(context))) {
			return false;
		}
		return true;
	}
	/**
	 * 判断网络类型
	 * 
	 * @param context
	 * @return
	 */
	public static String getNetworkType(Context context) {

		String netType = NetworkType.UNKNOWN;
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		// With no active network the device is treated as offline and UNKNOWN is returned.
		if (networkInfo == null) {
			return netType;
		}

		int nType = networkInfo.getType();
		// Every connection that is not Wi-Fi is classified by the telephony network type, whatever
		// its actual transport.
		if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = NetworkType.WIFI;
		} else {
			TelephonyManager mTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			int network = mTelephonyManager.getNetworkType();
			// GPRS, CDMA, EDGE, 1xRTT and iDEN map to 2G; every other value, including LTE and
			// NETWORK_TYPE_UNKNOWN, falls through to 3G.
			switch (network) {
			/**
			 * 获取当前手机网络类型
			 */
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				netType = NetworkType.NET_2G;
				break;
			default:
				netType = NetworkType.NET_3G;
			}
		}
		return netType;

	}

	/**
	 * 判断网络cmwap方式
	 * 
	 * @return
	 */
	public static boolean isCmwap(Context context) {
		// Only a 2G classification is checked further. The mobile network must be connected and
		// report extra info equal to "cmwap", ignoring case, and any exception during the check
		// yields false.
		if (NetworkType.NET_2G.equals(getNetworkType(context))) {
			try {
				ConnectivityManager manager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (manager == null) {
					return false;
				}
				NetworkInfo networkinfo = manager
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (networkinfo != null && networkinfo.isConnected()) {

					if (NetworkType.NET_CMWAP.equalsIgnoreCase(networkinfo
							.getExtraInfo())) {
						return true;
					}
				}
			} catch (Exception e) {
			}
		}
		return false;
	}

}
