/*
 * Holds the role data the game reports: report type, sub-account id, role id, name and level,
 * server name and id, and vip, fight value and party fields. Every value is a String, even level,
 * vip and fight value, so numbers come in as text. Fields from infoType through serverId have
 * getters and setters. vip, fightValue, partyId and partyName have only getters, so they stay null
 * unless reflection fills them.
 */
package com.zalrator.game.sdk.info;

/**
 * 游戏上报的角色信息
 */
public class RoleInfo {

    private String infoType;
    private String sUserId;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverName;
    private String serverId;
    private String vip;
    private String fightValue;
    private String partyId;
    private String partyName;

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getsUserId() {
        return sUserId;
    }

    public void setsUserId(String sUserId) {
        this.sUserId = sUserId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getVip() {
        return vip;
    }

    public String getFightValue() {
        return fightValue;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getPartyName() {
        return partyName;
    }
}
