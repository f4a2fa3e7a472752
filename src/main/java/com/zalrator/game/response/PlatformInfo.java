/*
 * Holds platform settings and game-update details as a plain data object: nineteen public fields,
 * each with a getter and setter that copy the value with no checks, plus a toString that prints
 * them all. Because the fields are public, code can bypass the accessors entirely, so nothing
 * keeps the values consistent.
 */
package com.zalrator.game.response;

public class PlatformInfo {
    /**
     * The six update fields start at 0 or an empty string, so an object never filled in reads as
     * having no new version and no forced update.
     */
    public int isGameHasNewVersion = 0;               //是否有新版本的游戏(0:无,1:有)
    public int isGameNeedForceUpdate = 0;         //游戏是否需要强制更新(0:无,1:有)
    public String curGameVersionCode = "";           //当前游戏版本的Code
    public String curGameVersionName = "";           //当前游戏的版本名
    public String gameNewVersionUrl = "";            //最新游戏的下载地址
    public String gameNewVersionInfo = "";           //更新信息
    /**
     * The remaining fields have no initializer, so these strings start as null and the two ints
     * start at 0 until they are set.
     */
    public String appid;
    public String appkey;
    public String xxwanAppkey;
    public int refreshtime;
    /**
     * An int that reads 0 until set, so zero cannot be told apart from never assigned.
     */
    public int platformId;
    public String platformUserId;
    public String appExt;
    public String appExt2;
    public String platformUsername;
    public String luntanUrl;
    public String appname;
    public String ext2;
    public String ext;

    /**
     * Getters return the field exactly as stored, which is null for any identity or extension
     * field that was never set.
     */
    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getXxwanAppkey() {
        return xxwanAppkey;
    }

    public void setXxwanAppkey(String xxwanAppkey) {
        this.xxwanAppkey = xxwanAppkey;
    }

    public int getRefreshtime() {
        return refreshtime;
    }

    public void setRefreshtime(int refreshtime) {
        this.refreshtime = refreshtime;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getPlatformUserId() {
        return platformUserId;
    }

    public void setPlatformUserId(String platformUserId) {
        this.platformUserId = platformUserId;
    }

    public String getAppExt() {
        return appExt;
    }

    public void setAppExt(String appExt) {
        this.appExt = appExt;
    }

    public String getPlatformUsername() {
        return platformUsername;
    }

    public void setPlatformUsername(String platformUsername) {
        this.platformUsername = platformUsername;
    }

    public String getAppExt2() {
        return appExt2;
    }

    public void setAppExt2(String appExt2) {
        this.appExt2 = appExt2;
    }

    public String getLuntanUrl() {
        return luntanUrl;
    }

    public void setLuntanUrl(String luntanUrl) {
        this.luntanUrl = luntanUrl;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public int getIsGameHasNewVersion() {
        return isGameHasNewVersion;
    }

    /**
     * Stores any int as given; nothing here limits it to the 0 or 1 described at the field.
     */
    public void setIsGameHasNewVersion(int isGameHasNewVersion) {
        this.isGameHasNewVersion = isGameHasNewVersion;
    }

    public int getIsGameNeedForceUpdate() {
        return isGameNeedForceUpdate;
    }

    /**
     * Any int is kept, so a value such as 2 is stored unchanged and getIsGameNeedForceUpdate
     * returns it as is.
     */
    public void setIsGameNeedForceUpdate(int isGameNeedForceUpdate) {
        this.isGameNeedForceUpdate = isGameNeedForceUpdate;
    }

    public String getCurGameVersionCode() {
        return curGameVersionCode;
    }

    public void setCurGameVersionCode(String curGameVersionCode) {
        this.curGameVersionCode = curGameVersionCode;
    }

    public String getCurGameVersionName() {
        return curGameVersionName;
    }

    public void setCurGameVersionName(String curGameVersionName) {
        this.curGameVersionName = curGameVersionName;
    }

    public String getGameNewVersionUrl() {
        return gameNewVersionUrl;
    }

    public void setGameNewVersionUrl(String gameNewVersionUrl) {
        this.gameNewVersionUrl = gameNewVersionUrl;
    }

    public String getGameNewVersionInfo() {
        return gameNewVersionInfo;
    }

    public void setGameNewVersionInfo(String gameNewVersionInfo) {
        this.gameNewVersionInfo = gameNewVersionInfo;
    }

    @Override
    public String toString() {
        // Unset string fields print as the text null and update fields as empty. A fresh object
        // yields appid=null, curGameVersionCode= with nothing after the equals sign, and
        // isGameHasNewVersion=0. The output includes the appkey and xxwanAppkey values as stored,
        // so anything that logs it carries them too.
        return "PlatformInfo [appid=" + appid + ", appkey=" + appkey + ", xxwanAppkey=" + xxwanAppkey
                + ", refreshtime=" + refreshtime + ", platformId=" + platformId + ", platformUserId=" + platformUserId
                + ", appExt=" + appExt + ", platformUsername=" + platformUsername + ", appExt2=" + appExt2
                + ", luntanUrl=" + luntanUrl + ", appname=" + appname + ", ext=" + ext + ", ext2=" + ext2
                + ",  isGameHasNewVersion=" + isGameHasNewVersion + ", isGameNeedForceUpdate=" + isGameNeedForceUpdate
                + ", curGameVersionCode=" + curGameVersionCode + ", curGameVersionName=" + curGameVersionName
                + ", gameNewVersionUrl=" + gameNewVersionUrl + ", gameNewVersionInfo=" + gameNewVersionInfo + "]";
    }

}
