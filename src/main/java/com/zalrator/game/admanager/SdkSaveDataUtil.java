/*
 * Persists small string values either in private SharedPreferences or in hidden key=value text
 * files under a ".yhy" folder at the root of external storage. getData, saveData and deleteData
 * wrap SharedPreferences by file name. writeFileToSD and returnisSaveData share one file per game
 * ID and user ID, holding a "subchannelid=" line and a "deviceno=" line. writeReadImeiFileToSD
 * keeps a "dvo=" line in a fixed file and falls back to SharedPreferences when isExitsSdk reports
 * no mounted storage. Each file method returns or keeps a stored non-empty value when present and
 * otherwise writes the value passed in.
 */
package com.zalrator.game.admanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.zalrator.game.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class SdkSaveDataUtil {
    String tag = "SdkSaveDataUtil";
    /**
     * 获取数据
     */
    public String getData(Context context, String saveName , String key) {
        SharedPreferences sharedPreferences  =  context.getSharedPreferences(saveName, Context.MODE_PRIVATE);
        // "null" is the default for a missing key, so a missing key and a stored literal "null"
        // both come back as an empty string.
        String str = sharedPreferences.getString(key, "null");
        if (("null").equals(str)) {
            return "";
        }
        return str;
    }

    /**
     * 清除保存的数据
     * @param context
     * @param saveName
     * @return
     */
    public boolean deleteData(Context context, String saveName){
        SharedPreferences sharedPreferences = context.getSharedPreferences(saveName, Context.MODE_PRIVATE);
        // commit writes synchronously and returns whether the cleared preferences were saved.
        boolean  flag =sharedPreferences.edit().clear().commit();
        return flag;
    }

    /**
     * 保存数据
     * @param context
     * @param saveName
     * @param map
     */
    public void saveData( Context context, String saveName, Map<String , String> map) {
        SharedPreferences sharedPreferences  =  context.getSharedPreferences(saveName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor  = sharedPreferences.edit();
        String key ;
        String value ;
        // A null map writes nothing; otherwise every entry is staged and saved with a single
        // commit, so an existing key is overwritten.
        if (map != null) {

            for (Object obj : map.keySet()) {
                key = (String) obj;
                value = map.get(key);
                editor.putString(key,value);
                LogUtil.log("key = " + key + "  value = " + value);
            }
            editor.commit();
            LogUtil.log("editor.commit(); ");
        }
    }


    /**
     * 判断是否有SD卡
     *
     * @return
     */
    public boolean isExitsSdk() {
        // Only MEDIA_MOUNTED counts; a read-only mount or removed card returns false.
        boolean stataus = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (!stataus) {
            LogUtil.log("Environment getExternalStorageState false");
            return false;
        }
        LogUtil.log("Environment getExternalStorageState true");
        return true;
    }

    public String writeFileToSD(String gameId,String uid,String subchannelid) {
        String sChannelid="";
        try{
            File pathFile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(),".yhy");
            // One file per game and user, e.g. gameId "7" and uid "u1" give ".7_u1.txt" inside
            // ".yhy"; returnisSaveData builds the same name.
            File file = new File(pathFile.getAbsoluteFile(), "." + gameId + "_" + uid + ".txt");
            if( !pathFile.exists()) {
                // mkdir creates only the last folder; the storage root is expected to exist.
                pathFile.mkdir();
                LogUtil.log("Create the path:" + pathFile.getAbsolutePath());
            }
            if( !file.exists()) {
                file.createNewFile();
                LogUtil.log("Create the file:" + file.getAbsolutePath());
            }
            InputStream instream = new FileInputStream(file);
            int hasRes = 0;
            if (instream != null) {
                InputStreamReader inputreader = new InputStreamReader(instream,"UTF-8");
                BufferedReader buffreader = new BufferedReader(inputreader);
                // Stops at the first trimmed line starting with the key, leaving that line in
                // sChannelid; with no match the loop ends with it null and hasRes still 0.
                while ((sChannelid = buffreader.readLine()) != null) {
                    sChannelid = sChannelid.trim();

                    if(sChannelid.startsWith("subchannelid=")){	//获取客户端上次的subchannelid
                        hasRes = 1;
                        break;
                    }
                }
                buffreader.close();
                instream.close();
            }
            if(hasRes == 1){
                // The -1 limit keeps a trailing empty part, so "subchannelid=" splits into two
                // parts and strs[1] is "" rather than out of range; "subchannelid=a=b" yields "a".
                String [] strs = sChannelid.split("=", -1);
                LogUtil.log("strs:"+strs[1]);
                if(!"".equals(strs[1])){
                    return strs[1];
                }else{
                    // Truncates the file, so a deviceno line written by returnisSaveData is
                    // dropped and only the new subchannel line remains.
                    OutputStream os = new FileOutputStream(file);
                    String msgs = new String("subchannelid="+subchannelid);
                    byte[] bytes = msgs.getBytes("UTF-8");

                    os.write(bytes);
                    os.close();
                    return subchannelid;
                }
            }else{
                // Appends, adding a newline first only when the file already has content, so lines
                // for other keys are kept.
                OutputStream os = new FileOutputStream(file, true);
                String msgs = new String((file.length() > 0 ? "\n" : "") + "subchannelid="+subchannelid);
                byte[] bytes = msgs.getBytes("UTF-8");

                os.write(bytes);
                os.close();
                return subchannelid;
            }
        } catch (Exception e) {
            LogUtil.log("没有权限写入数据---"+e.getMessage());
        }
        // Reached only through the catch, for example when storage permission is missing.
        return "";
    }


    /**
     * Returns 0 when a non-empty deviceno is already stored, 1 after writing the given deviceno,
     * and -1 when any step throws.
     */
    public int returnisSaveData(String gameId,String uid,String deviceno) {
        String sDeviceno = "";
        try{
            File pathFile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(),".yhy");
            File file = new File(pathFile.getAbsoluteFile(), "." + gameId + "_" + uid + ".txt");
            if( !pathFile.exists()) {
                pathFile.mkdir();
                LogUtil.log("Create the path:" + pathFile.getAbsolutePath());
            }
            if( !file.exists()) {
                file.createNewFile();
                LogUtil.log("Create the file:" + file.getAbsolutePath());
            }
            InputStream instream = new FileInputStream(file);
            boolean hasRes = false;
            if (instream != null) {
                InputStreamReader inputreader = new InputStreamReader(instream,"UTF-8");
                BufferedReader buffreader = new BufferedReader(inputreader);
                while ((sDeviceno = buffreader.readLine()) != null) {
                    sDeviceno = sDeviceno.trim();
                    if(sDeviceno.startsWith("deviceno=")){	//获取客户端上次的deviceno
                        hasRes = true;
                        break;
                    }
                }
                buffreader.close();
                instream.close();
            }
            if(hasRes){
                String [] strs = sDeviceno.split("=", -1);
                LogUtil.log("strs:"+strs[1]);
                if(!"".equals(strs[1])){
                    return 0;
                }else{
                    // Same truncating rewrite as writeFileToSD, which discards any subchannelid
                    // line in this file.
                    OutputStream os = new FileOutputStream(file);
                    String msgs = new String("deviceno="+deviceno);
                    byte[] bytes = msgs.getBytes("UTF-8");

                    os.write(bytes);
                    os.close();
                    return 1;
                }
            }else{
                OutputStream os = new FileOutputStream(file, true);
                String msgs = new String((file.length() > 0 ? "\n" : "") + "deviceno="+deviceno);
                byte[] bytes = msgs.getBytes("UTF-8");

                os.write(bytes);
                os.close();
                return 1;
            }
        } catch (Exception e) {
            // fail
        }
        return -1;
    }

    public String writeReadImeiFileToSD(Context context, String uuidImei) {
        String imei = "";
        try{
            LogUtil.log("writeReadImeiFileToSD=>save1=>uuidImei = " + uuidImei);
            // Without mounted storage the value lives in SharedPreferences "11wan_dvo" under key
            // "dvo"; the first call saves uuidImei and later calls return the saved value.
            if (!isExitsSdk()) {
                imei = getData(context, "11wan_dvo", "dvo");
                if ("".equals(imei)) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("dvo", uuidImei);
                    saveData(context, "11wan_dvo", map);
                    imei = uuidImei;
                }
                LogUtil.log("writeReadImeiFileToSD=>get1=>uuidImei = " + imei);
                return imei;
            }
            File pathFile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(),".yhy");
            // Fixed name ".dvo_dvo.txt", shared across games and users.
            File file = new File(pathFile.getAbsoluteFile(), "." + "dvo" + "_" + "dvo" + ".txt");
            LogUtil.log("writeReadImeiFileToSD=>file = " + file.getAbsolutePath() + " "  + pathFile.exists() + " " + file.exists());
            if( !pathFile.exists()) {
                pathFile.mkdir();
                LogUtil.log("Create the path:" + pathFile.getAbsolutePath());
            }
            if( !file.exists()) {
                file.createNewFile();
                LogUtil.log("Create the file:" + file.getAbsolutePath());
            }
            InputStream instream = new FileInputStream(file);
            int hasRes = 0;
            if (instream != null) {
                InputStreamReader inputreader = new InputStreamReader(instream,"UTF-8");
                BufferedReader buffreader = new BufferedReader(inputreader);
                // Same first-match scan as writeFileToSD, keyed on "dvo=".
                while ((imei = buffreader.readLine()) != null) {
                    imei = imei.trim();
                    LogUtil.log("writeReadImeiFileToSD while :" + imei);
                    if (imei.startsWith("dvo=")) {
                        hasRes = 1;
                        break;
                    }
                }
                buffreader.close();
                instream.close();
            }
            if(hasRes == 1){
                String [] strs = imei.split("=", -1);
                LogUtil.log("strs:"+strs[1]);
                // A stored non-empty value wins over uuidImei, keeping the ID stable across calls
                // once written.
                if(!"".equals(strs[1])){
                    LogUtil.log("writeReadImeiFileToSD=>get2=>uuidImei = " + strs[1]);
                    return strs[1];
                }else{
                    OutputStream os = new FileOutputStream(file);
                    String msgs = new String("dvo="+uuidImei);
                    byte[] bytes = msgs.getBytes("UTF-8");

                    os.write(bytes);
                    os.close();
                    LogUtil.log("writeReadImeiFileToSD=>get3=>uuidImei = " + uuidImei);
                    return uuidImei;
                }
            }else{
                // Unlike the other two file methods, the no-match case overwrites rather than
                // appends, so the file ends up holding only the dvo line.
                OutputStream os = new FileOutputStream(file);
                String msgs = new String("dvo=" + uuidImei);
                byte[] bytes = msgs.getBytes("UTF-8");

                os.write(bytes);
                os.close();
                LogUtil.log("writeReadImeiFileToSD=>get4=>uuidImei = " + uuidImei);
                return uuidImei;
            }
        } catch (Exception e) {
            LogUtil.log("没有权限写入数据---"+e.getMessage());
        }
        // Reached after an exception, so failure still yields the caller's uuidImei.
        return uuidImei;
    }
}
