/*
 * Gathers device, system and hardware details through static methods that read Build fields,
 * system services and settings via a Context taken when the class loads. The identifier methods
 * fall back on one another. getDeviceId2 uses getUUID, the Android ID and the serial. getDeviceId
 * joins the telephony ID, Android ID, serial and a hardware-derived UUID, hashes them with SHA-1
 * and saves the hex result through SaveUserInfoManager. Size helpers turn byte counts into compact
 * strings such as "1.50KB".
 */
package com.zalrator.game.sdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.zalrator.game.sdk.DkwGameSdk;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

public class DeviceUtils {

    /**
     * Read once at class load, so DkwGameSdk.applicationContext must already be set before any
     * method here first runs; a later assignment there is not seen.
     */
    private static Context context = DkwGameSdk.applicationContext;
    /**
     * Indexed by getUnit, whose loop stops at index 4, so the index never goes past "TB".
     */
    private static String units[] = new String[]{"B", "KB", "MB", "GB", "TB"};

    /**
     * GET OS
     */
    public static String getOS() {
        return "android";
    }

    /**
     * 获取操作系统版本
     */
    public static String getOSVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId2() {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            return getUUID();
        }
        String deviceId = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            // Only a SecurityException switches to getUUID; any other failure, such as a null
            // TelephonyManager, leaves the empty string and drops into the fallback below.
            if (e instanceof SecurityException) {
                deviceId = getUUID();
            }
        }
        // The Android ID comes first and the serial is appended. If the Android ID is null but the
        // serial is not, the result is just the serial; if both are null, the empty string is
        // returned.
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = getAndroidId();
            String serial = getSerial();
            if (androidId != null) {
                deviceId = androidId;
            }
            if (serial != null) {
                deviceId += serial;
            }
        }
        return deviceId;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @SuppressLint("MissingPermission")
    public static String getUUID() {
        String uniqueId = "";

        // Each Build field adds one digit, its length modulo 10, so a BOARD of length 7 adds "7"
        // and the string is "35" plus twelve digits. Builds whose strings have the same lengths
        // yield the same value.
        String UniquePsuedoID = "35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 + Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 + Build.USER.length() % 10;
        // The two int hash codes are widened to long for the two halves, so the result is fixed
        // for a given set of build lengths.
        UUID deviceUuid = new UUID(
                UniquePsuedoID.hashCode(), "dkwgames".hashCode());
        uniqueId = deviceUuid.toString();
        return uniqueId;
    }

    /**
     * 获取手机品牌+型号
     */
    public static String getDeviceName() {
        return (android.os.Build.BRAND + "-" + android.os.Build.MODEL);
    }

    /**
     * 获取手机品牌
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND.toUpperCase();
    }

    /**
     * 获取屏幕分辨率
     */
    public static String getResolvPower() {
        return getHeightPixels() + "x" + getWidthPixels();
    }

    public static int getHeightPixels() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getWidthPixels() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getPhoneId() {

        // Reads the Android ID from settings and falls back to the Wi-Fi MAC only when that lookup
        // gives null.
        @SuppressLint("MissingPermission") String wifiMacAddress = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LogUtil.e(wifiMacAddress + "phoneId+>>>>22222");
        if (wifiMacAddress == null) {
            wifiMacAddress = getMacByWifi(context);
        }
        return wifiMacAddress;
    }

    public static Boolean isPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtil.e("版本6.0以上");
            // On SDK 23 and above, a missing READ_PHONE_STATE permission triggers a request with
            // code 1 and returns false at once; the grant arrives later in the activity's
            // permission callback. The cast means the context must be an Activity in that case.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
                //申请权限
                ActivityCompat.requestPermissions((Activity) context, permissions, 1);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    public static Boolean isPermissionCallphone(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtil.e("版本6.0以上");
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {

                return true;
            }
        }
        return true;
    }

    /*********************************
     * 获取手机mac地址
     *********************************/
    public static String getMacByWifi(Context ctx) {

        WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return null;
        }
        String result = null;
        // Connection info is taken before Wi-Fi is switched on, and a null info returns null even
        // though the enable call has already been made.
        WifiInfo info = wifi.getConnectionInfo();
        wifi.setWifiEnabled(true);
        if (info == null) {
            return null;
        }
        result = info.getMacAddress();
        return result;
    }

    /**
     * 获取手机品牌_型号
     *
     * @return 手机品牌_型号
     */
    public static String getPhoneType() {
        String versionName = android.os.Build.BRAND;
        // Spaces are stripped from both parts, so brand "Acme" and model "X 10" give "Acme_X10".
        String phoneType = android.os.Build.MODEL.replace(" ", "");
        return versionName.replace(" ", "") + "_" + phoneType;
    }

    /**
     * 获取系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemNum() {
        return android.os.Build.VERSION.RELEASE;
    }

    //获取运营商类型
    public static String getSIMOperator(Context context) {
        TelephonyManager telManager;
        String operator;
        telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        operator = telManager.getNetworkOperator();
        if (operator != null && !"".equals(operator)) {
            return operator;
        }
        return "-1";
    }

    //打开网页
    public static void openUrlByBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        //使用系统浏览器打开url
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setDataAndType(uri, "text/html");
        context.startActivity(intent);
    }

    //获取ip
    @SuppressLint("LongLogTag")
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = nif.getInetAddresses(); enumIpAddr
                        .hasMoreElements(); ) {
                    InetAddress mInetAddress = enumIpAddr.nextElement();
                    if (!mInetAddress.isLoopbackAddress()) {
                        return mInetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            LogUtil.e("WifiPreference IpAddress" + ex.toString());
        }
        return null;
    }

    public static String getAvailMemory() {
        long memSize = 0;
        //Get System total memory
        FileReader mFileReader = null;
        try {
            mFileReader = new FileReader("/proc/meminfo");
            BufferedReader mBufferedReader = new BufferedReader(mFileReader, 8192);
            // Only the first line of /proc/meminfo is read, and its second whitespace token is the
            // number. "MemTotal: 3878572 kB" gives 3878572, times 1024 = 3971657728 bytes. An
            // IOException leaves memSize at 0.
            String str = mBufferedReader.readLine();
            String[] arrayOfString = str.split("\\s+");
            for (String num : arrayOfString) {
                LogUtil.e(str + num + "\t");
            }
            int initial_memory = Integer.valueOf(arrayOfString[1]);//获得系统总内存，单位是KB，乘以1024转换为Byte
            memSize = new Long(initial_memory * 1024L);
            mBufferedReader.close();
        } catch (IOException e) {
        }
        return Formatter.formatFileSize(context, memSize).replace(" ", "");
    }

    /**
     * 获取总存储空间
     */
    @SuppressLint("NewApi")
    public static String getTotalSize(String uuid) {
        // The divisor is 1000 on SDK 26 and above and 1024 below. The argument must parse with
        // UUID.fromString; any of the caught errors returns null.
        float speed = 1024;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            speed = 1000.00f;
        }
        String realSpaceSize = null;
        try {
            StorageStatsManager storageStatsManager = (StorageStatsManager) context
                    .getSystemService(Context.STORAGE_STATS_SERVICE);
            realSpaceSize = getUnit(storageStatsManager.getTotalBytes(UUID.fromString(uuid)), speed).replace(" ", "");
        } catch (NoSuchFieldError | NoClassDefFoundError | NullPointerException | IOException e) {
            e.printStackTrace();
        }
        return realSpaceSize;
    }

    private static String getUnit(float size, float speed) {
        int index = 0;
        // Divides until the value no longer exceeds the divisor or TB is reached. 1536 with 1024
        // gives 1.5 at index 1, formatted as "1.50 KB " with a trailing space that the caller
        // strips; the decimal separator follows the default locale.
        while (size > speed && index < 4) {
            size = size / speed;
            index++;
        }
        return String.format(Locale.getDefault(), "%.2f %s ", size, units[index]);
    }

    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        // Returns null when the telephony lookup throws, whereas getIMEI2 returns an empty string.
        String imei = null;

        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return imei;
    }

    public static String getUniquePsuedoID() {
        String UniquePsuedoID = "35/" +
                Build.BOARD.length() % 10 + "/" + Build.BRAND.length() % 10 + "/" +
                Build.CPU_ABI.length() % 10 + "/" + Build.DEVICE.length() % 10 + "/" +
                Build.DISPLAY.length() % 10 + "/" + Build.HOST.length() % 10 + "/" +
                Build.ID.length() % 10 + "/" + Build.MANUFACTURER.length() % 10 + "/" +
                Build.MODEL.length() % 10 + "/" + Build.PRODUCT.length() % 10 + "/" +
                Build.TAGS.length() % 10 + "/" + Build.TYPE.length() % 10 + "/" +
                Build.USER.length() % 10 + "/";
        // Removing the slashes leaves "35" followed by thirteen digits; CPU_ABI is included here
        // but not in getUUID.
        return UniquePsuedoID.replace("/", "");
    }

    public static String getDeviceId() {
        // IMEI+Android.ID+设备硬件信息
        StringBuilder sb = new StringBuilder();
        String Digits = null;
        String id1 = getIMEI2();
        String id2 = getAndroidId();
        String id3 = getSerial();
        String id4 = getDeviceUUID();
        // Each non-empty part is followed by "|" except the last, in the fixed order telephony ID,
        // Android ID, serial, hardware UUID. Missing parts are skipped without a separator.
        if (id1 != null && id1.length() > 0) {
            sb.append(id1);
            sb.append("|");
        }
        if (id2 != null && id2.length() > 0) {
            sb.append(id2);
            sb.append("|");
        }
        if (id3 != null && id3.length() > 0) {
            sb.append(id3);
            sb.append("|");
        }
        if (id4 != null && id4.length() > 0) {
            sb.append(id4);
        }

        // The joined string is hashed to 40 uppercase hex characters, saved and returned. A
        // hashing failure gives an empty byte array and an empty hex string, so the null Digits
        // value is returned.
        if (sb.length() > 0) {
            try {
                byte[] hashBytes = getHashByString(sb.toString());
                String deviceId = bytesToHex(hashBytes);
                if (deviceId != null && deviceId.length() > 0) {
                    SaveUserInfoManager.getInstance(context).saveDeviceId(deviceId, context);
                    return deviceId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Digits;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF reads the byte as unsigned: -1 becomes "ff" and 10 becomes "a",
            // which is padded to "0a" before uppercasing.
            String temp = Integer.toHexString(0xFF & bytes[i]);
            if (temp.length() == 1) {
                sb.append("0");
            }
            sb.append(temp);
        }
        return sb.toString().toUpperCase(Locale.CHINA);
    }

    private static byte[] getHashByString(String info) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.reset();
            md.update(info.getBytes("UTF-8"));
            return md.digest();

        } catch (Exception e) {
            return "".getBytes();
        }
    }

    /**
     * Get Device UUID 由设备硬件信息生成的设备标识
     */
    private static String getDeviceUUID() {
        //获取设备信息
        String info = "9527" +
                Build.ID + Build.DEVICE + Build.BOARD + Build.BRAND + Build.HARDWARE +
                Build.PRODUCT + Build.MODEL + Build.SERIAL;
        //使用硬件信息拼凑出来的号码
        UUID uuid = new UUID(info.hashCode(), Build.SERIAL.hashCode());
        return uuid.toString().replace("-", "");
    }

    @SuppressLint("MissingPermission")
    private static String getSerial() {
        String serial = null;
        try {
            // Below SDK 26 nothing is read, and exceptions also leave null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serial = Build.getSerial();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serial;
    }

    /**
     * Get Android ID
     */
    private static String getAndroidId() {
        String ANDROID_ID = null;
        try {
            ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            ANDROID_ID = "";
        }
        return ANDROID_ID;
    }

    /**
     * Get TelephonyManager device id
     */
    @SuppressLint("MissingPermission")
    private static String getIMEI2() {
        String IMEI = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            IMEI = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            // Failure yields an empty string, so getDeviceId skips this part.
            IMEI = "";
        }
        return IMEI;
    }
}
