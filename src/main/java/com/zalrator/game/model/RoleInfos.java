/*
 * Extends the QuickSDK GameRoleInfo with its own private role fields: id, name, level, server,
 * timestamps, VIP level, balance, guild, gender, power, profession, friend list and an int type
 * code. Most accessors work only on these fields. The profession and friendlist accessors are
 * marked @Override, so they replace the superclass methods of the same name and use the fields
 * declared here. Every value except type is a string, with no parsing or checks, and toString
 * lists every field of this class.
 */
package com.zalrator.game.model;

import com.quicksdk.entity.GameRoleInfo;

/**
 * 角色信息
 */
public class RoleInfos extends GameRoleInfo {
    /**
     * Per the note: 1 submit, 2 update, 3 create, 4 level-up, 5 exit. The setter accepts any int
     * without checking it.
     */
    private int type;// 1：提交角色，2：更新角色，3：创建角色，4角色升级 五：退出角色信息
    private String chl_uid;//渠道uid
    private String role_name;//角色名
    private String role_id;//角色id
    private String role_level;//角色等级
    private String server_name;//服务器名
    private String server_id;//服务器id
    /**
     * Per its note, required only when type is 3 (create); nothing here enforces that.
     */
    private String role_time;// 创建角色时间（角色创建状态才是必填项）
    /**
     * Kept as a string; neither this nor role_time is parsed or format-checked here.
     */
    private String roleUpLevelTime;
    private String vip_level;//vip等级
    /**
     * The balance is stored as text, so a caller must parse it before doing arithmetic.
     */
    private String role_balance;//角色余额
    private String party_id;//帮派id
    private String party_name;//帮派名称
    private String role_gender;//性别
    /**
     * Power, like the level fields, is a string, so comparing two values as strings would order
     * "9" after "10".
     */
    private String role_power;//角色战力
    private String party_roleid;//帮派职位id
    private String party_rolename;//帮派职位名称
    private String profession_id;//角色职业id
    private String profession;//职业名称
    private String friendlist;//游戏好友


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChl_uid() {
        return chl_uid;
    }

    public void setChl_uid(String chl_uid) {
        this.chl_uid = chl_uid;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_level() {
        return role_level;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getRole_time() {
        return role_time;
    }

    public void setRole_time(String role_time) {
        this.role_time = role_time;
    }

    public String getRoleUpLevelTime() {
        return roleUpLevelTime;
    }

    public void setRoleUpLevelTime(String roleUpLevelTime) {
        this.roleUpLevelTime = roleUpLevelTime;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getRole_balance() {
        return role_balance;
    }

    public void setRole_balance(String role_balance) {
        this.role_balance = role_balance;
    }

    public String getParty_id() {
        return party_id;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    public String getParty_name() {
        return party_name;
    }

    public void setParty_name(String party_name) {
        this.party_name = party_name;
    }

    public String getRole_gender() {
        return role_gender;
    }

    public void setRole_gender(String role_gender) {
        this.role_gender = role_gender;
    }

    public String getRole_power() {
        return role_power;
    }

    public void setRole_power(String role_power) {
        this.role_power = role_power;
    }

    public String getParty_roleid() {
        return party_roleid;
    }

    public void setParty_roleid(String party_roleid) {
        this.party_roleid = party_roleid;
    }

    public String getParty_rolename() {
        return party_rolename;
    }

    public void setParty_rolename(String party_rolename) {
        this.party_rolename = party_rolename;
    }

    public String getProfession_id() {
        return profession_id;
    }

    public void setProfession_id(String profession_id) {
        this.profession_id = profession_id;
    }

    /**
     * Overrides the superclass getter, so callers holding a GameRoleInfo reference get this
     * class's profession field.
     */
    @Override
    public String getProfession() {
        return profession;
    }

    @Override
    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * Overrides the superclass getter the same way, returning this class's friendlist field.
     */
    @Override
    public String getFriendlist() {
        return friendlist;
    }

    @Override
    public void setFriendlist(String friendlist) {
        this.friendlist = friendlist;
    }

    @Override
    public String toString() {
        // type and chl_uid are printed without quotes; every other value is single-quoted, and
        // null shows as null.
        return "RoleInfos{" +
                "type=" + type +
                ", chl_uid=" + chl_uid +
                ", role_name='" + role_name + '\'' +
                ", role_id='" + role_id + '\'' +
                ", role_level='" + role_level + '\'' +
                ", server_name='" + server_name + '\'' +
                ", server_id='" + server_id + '\'' +
                ", role_time='" + role_time + '\'' +
                ", roleUpLevelTime='" + roleUpLevelTime + '\'' +
                ", vip_level='" + vip_level + '\'' +
                ", role_balance='" + role_balance + '\'' +
                ", party_id='" + party_id + '\'' +
                ", party_name='" + party_name + '\'' +
                ", role_gender='" + role_gender + '\'' +
                ", role_power='" + role_power + '\'' +
                ", party_roleid='" + party_roleid + '\'' +
                ", party_rolename='" + party_rolename + '\'' +
                ", profession_id='" + profession_id + '\'' +
                ", profession='" + profession + '\'' +
                ", friendlist='" + friendlist + '\'' +
                '}';
    }
}
