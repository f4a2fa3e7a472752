/*
 * Builds the parameter strings used for SDK requests. getSortParams sorts the map's keys, joins
 * the entries as key=value pairs separated by "&", appends the server key and returns the MD5 hex
 * digest of that text. getEncodeParams puts URL-encoded device fields into the caller's map, joins
 * every entry and ends the string with the given sign value. ToURLEncoded feeds the device values,
 * and getMD5 does the hashing.
 */
package com.zalrator.game.sdk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import com.zalrator.game.sdk.manage.SdkGameConstantManage;

public class MD5Utils {
    /**
     * MD5 加密
     * @param text 待加密字符串
     * @return 小写十六进制摘要，算法不可用时为 null
     */
    public static String getMD5(String text) {
        String result = "";
        try {
            MessageDigest messageDigest;
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(text.getBytes());
            byte[] digest = messageDigest.digest();
            int length = digest.length;
            // Each digest byte becomes two hex characters, so the 16-byte MD5 digest yields 32
            // characters.
            char[] hexChars = new char[length << 1];
            int pos = 0;
            for (int i = 0; i < length; ++i) {
                int next = pos + 1;
                // High nibble first, then low: byte 0xAB (-85) gives (0xA0 >> 4) = 10 -> 'a', then
                // 0xB -> 'b'; forDigit returns lowercase letters.
                hexChars[pos] = Character.forDigit((0xF0 & digest[i]) >> 4, 16);
                // pos moves forward by two for each byte.
                pos = next + 1;
                hexChars[next] = Character.forDigit(0xF & digest[i], 16);
            }
            result = new String(hexChars);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    public static String getSortParams(HashMap<String, Object> map) {
        Set<String> keyset = map.keySet();
        List<String> keylist = new ArrayList<>(keyset);
        // Sorting makes the signed text independent of HashMap iteration order.
        Collections.sort(keylist);
        //根据Key排序
        System.out.println("------------------");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keylist.size(); i++) {
            // A null value is joined as the text "null".
            sb.append("&" + keylist.get(i) + "=" + map.get(keylist.get(i)));
        }
        // The key is the SDK's server key from the app's setting; only the part before it is logged.
        String sign = "appkey=" + SdkGameConstantManage.getInstance().getSERVER_KEY();//拼接签名
        String reString = sb.toString() + "&" + sign;
        // Drops the leading "&" of the first pair; with an empty map the text is just "appkey="
        // plus the key.
        reString = reString.substring(1);
        LogUtil.e("reString---->>>>"+sb);

        return getMD5(reString);
    }

    /**
     * 拼接设备信息  uuid(Android机器码)、model(手机型号)、os(操作系统版本)、aid(Android ID)
     *
     * @param map  请求参数
     * @param sign 签名
     * @return 拼接后的参数串
     */
    public static String getEncodeParams(HashMap<String, Object> map, String sign) {
        Set<String> keyset = map.keySet();
        String uuid = ToURLEncoded(DeviceUtils.getDeviceId());
        String model = ToURLEncoded(DeviceUtils.getPhoneType());
        String os_v = ToURLEncoded("Android"+DeviceUtils.getSystemNum());
        String aid = ToURLEncoded(DeviceUtils.getPhoneId());

        // These puts change the caller's map, so a later getSortParams on the same map would sign
        // these fields too.
        map.put("uuid", uuid);
        map.put("model", model);
        map.put("os", os_v);
        map.put("aid", aid);
        // The key list is taken after the device fields are put, so they are joined as well.
        List<String> keylist = new ArrayList<>(keyset);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keylist.size(); i++) {
            sb.append("&" + keylist.get(i) + "=" + map.get(keylist.get(i)));
        }
        sb.append("&sign=" + sign);
        String reString = "" + sb.toString();//拼接签名
        reString = reString.substring(1);
        LogUtil.e("EncodeUrl = " + reString);

        return reString;
    }


    public static String ToURLEncoded(String paramsStr) {
        try {
            // A null or empty device value becomes "", giving pairs such as "uuid=".
            if (paramsStr == null || paramsStr.equals("")) {
                return "";
            }
            String str = "";
            String tmpStr = paramsStr;
            str = URLEncoder.encode(tmpStr, "UTF-8");
            return str;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding throws.
        return null;
    }
}
