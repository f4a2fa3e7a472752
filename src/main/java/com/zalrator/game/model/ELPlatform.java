/*
 * Carries platform and game settings as public string and int fields, moved to and from org.json
 * through the inherited put, getString and getInt helpers. parseJson fills the fields from an
 * incoming object and keeps that object as this.json. buildJson replaces this.json with a fresh
 * object holding a subset of the fields. The two directions differ: the game id is written under
 * "appId" but read from "gameid", and several fields are read but never written, or neither read
 * nor written. getShortName gives the fixed name "platforminfo".
 */
package com.zalrator.game.model;

import com.zalrator.game.interfaces.JsonParseInterface;
import com.zalrator.game.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ELPlatform extends JsonParseInterface
{


    // - 游戏参数
    public String gameid;
    public String appKey;
    public String xxwanAppkey;
    public String time;
    public String platformId;
    public String platformUserId;
    public String appExt;
    public String platformUsername;
    public String appExt2;
    public String luntanUrl;
    public String appname;
    public String ext;
    public String ext2;
    /**
     * oaid, aaid and vaid are neither set by parseJson nor written by buildJson; they appear only
     * in toString, so they stay null unless assigned directly.
     */
    public String oaid;
    public String aaid;
    public String vaid;
    public String gameName;
    public String privacy_url;
    public String apexl;
    public String apexp;
    public String yysqp;
    public String adid;
    public String versionCode;
    public String updateUri;
    /**
     * These empty defaults last only until parseJson runs, which assigns each of them from
     * getString.
     */
    public String curGameVersionCode = "";
    public String curGameVersionName = "";
    public String gameNewVersionUrl = "";
    /**
     * Integer flag, read with 0 as the fallback in parseJson and written as a number by buildJson.
     */
    public int enable_source;
    public int enable_activity;
    public String gameNewVersionInfo = "";

    @Override
    public JSONObject buildJson() {
        try {
            // A new object is created on every call, so a json kept from an earlier parseJson is
            // replaced and holds only the keys written below.
            json = new JSONObject();
            // The id goes out under "appId", while parseJson reads "gameid", so passing this
            // output back into parseJson does not restore gameid.
            put("appId", gameid);
            put("appKey", appKey);
            put("xxwanAppkey", xxwanAppkey);
            put("time", time);
            put("platformId", platformId);
            put("platformUserId", platformUserId);
            put("appExt", appExt);
            put("platformUsername", platformUsername);
            put("appExt2", appExt2);
            put("luntanUrl", luntanUrl);
            put("enable_source", enable_source);
            put("enable_activity", enable_activity);
            put("appname", appname);
            put("ext", ext);
            put("ext2", ext2);
            put("gameName", gameName);
            put("curGameVersionCode", curGameVersionCode);
            put("curGameVersionName", curGameVersionName);
            put("adid",adid);
            put("privacy_url",privacy_url);
        } catch (JSONException e) {
            e.printStackTrace();
            this.toString();
            LogUtil.log("ELPlatformjson--->>>"+json.toString());
        }

        return  json;
    }

    @Override
    public void parseJson(JSONObject json) {
        // A null argument leaves every field and the stored json as they were.
        if(json == null) return;
        // Stored before the reads below, because each of them takes only a key and no object.
        this.json = json;
        this.gameid =getString("gameid");
        this.appKey = getString("appKey");
        this.xxwanAppkey = getString("xxwanAppkey");
        this.time = getString("time");
        this.platformId = getString("platformId");
        this.platformUserId = getString("platformUserId");
        this.appExt = getString("appExt");
        this.platformUsername = getString("platformUsername");
        // Both flags use 0 as the fallback, so an object without "enable_activity" gives
        // enable_activity 0.
        this.enable_activity = getInt("enable_activity", 0);
        this.enable_source = getInt("enable_source", 0);
       
        this.appExt2 = getString("appExt2");
        this.luntanUrl = getString("luntanUrl");
        
        this.appname = getString("appname");
        this.ext = getString("ext");
        this.ext2 = getString("ext2");
        this.gameName = getString("gameName");
        // apexl, apexp, yysqp, versionCode, updateUri and the two new-version fields are read
        // here, but buildJson does not write them.
        this.apexl = getString("apexl");
        this.apexp = getString("apexp");
        this.yysqp = getString("yysqp");
        this.versionCode = getString("versionCode");
        this.updateUri = getString("updateUri");
        this.curGameVersionCode = getString("curGameVersionCode");
        this.curGameVersionName = getString("curGameVersionName");
        this.gameNewVersionUrl = getString("gameNewVersionUrl");
        this.gameNewVersionInfo = getString("gameNewVersionInfo");
        this.adid = getString("adid");
        this.privacy_url = getString("privacy_url");


    }


    @Override
    public String toString() {
        // Lists every field, including those buildJson omits, and wraps even the int flags in
        // quotes, e.g. enable_source='1'.
        return "ELPlatform{" +
                "gameid='" + gameid + '\'' +
                ", appKey='" + appKey + '\'' +
                ", xxwanAppkey='" + xxwanAppkey + '\'' +
                ", time='" + time + '\'' +
                ", platformId='" + platformId + '\'' +
                ", platformUserId='" + platformUserId + '\'' +
                ", appExt='" + appExt + '\'' +
                ", platformUsername='" + platformUsername + '\'' +
                ", appExt2='" + appExt2 + '\'' +
                ", luntanUrl='" + luntanUrl + '\'' +
                ", appname='" + appname + '\'' +
                ", ext='" + ext + '\'' +
                ", ext2='" + ext2 + '\'' +
                ", oaid='" + oaid + '\'' +
                ", aaid='" + aaid + '\'' +
                ", vaid='" + vaid + '\'' +
                ", gameName='" + gameName + '\'' +
                ", privacy_url='" + privacy_url + '\'' +
                ", apexl='" + apexl + '\'' +
                ", apexp='" + apexp + '\'' +
                ", yysqp='" + yysqp + '\'' +
                ", adid='" + adid + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", updateUri='" + updateUri + '\'' +
                ", curGameVersionCode='" + curGameVersionCode + '\'' +
                ", curGameVersionName='" + curGameVersionName + '\'' +
                ", gameNewVersionUrl='" + gameNewVersionUrl + '\'' +
                ", enable_source='" + enable_source + '\'' +
                ", enable_activity='" + enable_activity + '\'' +
                ", gameNewVersionInfo='" + gameNewVersionInfo + '\'' +
                '}';
    }

    @Override
    public String getShortName() {
        return "platforminfo";
    }


}
