/*
 * Builds request strings. getSortParams signs the sorted parameters plus an app key with an MD5
 * hex digest, and getEncodeParams adds URL-encoded device fields and appends that signature.
 * stringToMD5 and ToURLEncoded are the shared helpers; each returns null when the algorithm or
 * encoding is unsupported.
 */
package com.zalrator.game.utils;

import android.content.Context;

import com.zalrator.game.sdk.utils.DeviceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MD5Utils {

    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder md5code = new StringBuilder(2 * secretBytes.length);
        for (byte secretByte : secretBytes) {
            // Masking gives 0-255 and the zero pad keeps two characters per byte, e.g. 0x0A
            // becomes "0a", so the output is always 32 hex characters.
            int value = secretByte & 0xFF;
            if (value < 0x10) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(value));
        }
        return md5code.toString();
    }

    public static String getSortParams(Context context, HashMap<String, Object> params) {
        Set<String> set = params.keySet();
        List<String> ls = new ArrayList<String>(set);
        Collections.sort(ls);
        System.out.println("------------------");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ls.size(); i++) {
            // Keys in ascending order each get a leading "&", e.g. {b=2, a=1} with key K yields
            // "a=1&b=2&appkey=K" once substring(1) drops the first "&".
            sb.append("&" + ls.get(i) + "=" + params.get(ls.get(i)));
        }
        String appId = "";
        // A null metadata value joins as the text "null".
        appId += Utils.getMeTaData(context, "el_game_appkey");
        sb.append("&appkey=" + appId);
        String reString = sb.toString();
        reString = MD5Utils.stringToMD5(reString.substring(1));
        return reString;
    }

    public static String ToURLEncoded(String paramString) {
        // Null or empty input gives an empty string, while an encoding failure gives null.
        if (paramString == null || paramString.equals("")) {
            LogUtil.log("toURLEncoded error:" + paramString);
            return "";
        }
        try {
            String str = URLEncoder.encode(paramString, "UTF-8");
            LogUtil.log("result" + str);
            return str;
        } catch (UnsupportedEncodingException localException) {
            localException.printStackTrace();
        }
        return null;
    }

    public static String getEncodeParams(Context context, HashMap<String, Object> params, String sign) {
        Set<String> set = params.keySet();
        // The key list is copied before the four device fields are put, so only keys present on
        // entry are written, and any of those four among them carry the new encoded values. The
        // order follows the map's iteration and is not sorted.
        List<String> ls = new ArrayList<String>(set);
        String uuid = MD5Utils.ToURLEncoded(DeviceUtils.getDeviceId());
        String model = MD5Utils.ToURLEncoded(DeviceUtils.getPhoneType());
        String os = MD5Utils.ToURLEncoded("Android" + DeviceUtils.getSystemNum());
        String aid = MD5Utils.ToURLEncoded(DeviceUtils.getPhoneId());
        params.put("uuid", uuid);
        params.put("model", model);
        params.put("os", os);
        params.put("aid", aid);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ls.size(); i++) {
            sb.append("&" + ls.get(i) + "=" + params.get(ls.get(i)));
        }
        sb.append("&sign=" + sign);
        String url = "" + sb.toString();
        url = url.substring(1);
        LogUtil.log("EncodeUrl = " + url);
        return url;
    }
}
