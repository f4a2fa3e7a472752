package com.quicksdk.entity;

/**
 * Plain stand-in for the QuickSDK channel SDK's role bean (a vendor jar, not served); only the
 * accessors that RoleInfos overrides.
 */
public class GameRoleInfo {
    private String profession;
    private String friendlist;

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getFriendlist() {
        return friendlist;
    }

    public void setFriendlist(String friendlist) {
        this.friendlist = friendlist;
    }
}
