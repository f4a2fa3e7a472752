/*
 * Holds the current player's session in one shared in-memory instance: login state, token, names,
 * real-name and age flags, and the chosen server and role. Callers fill it through the setters and
 * read it back through the getters. Nothing here is saved to storage, and clearUserData resets the
 * session fields in place.
 */
package com.zalrator.game.sdk.manage;

/**
 * @Dec 保存用户信息
 */
public class UserInfoManage {
    // 是否登录
    private boolean isLogin;
    // token
    private String accessToken;
    // 用户名
    private String userName;
    // openid
    private String sUserName;
    //是否实名
    private boolean isReanName;
    //uid
    private String uid;

    /**
     * server, role and roleId start as empty strings rather than null, and clearUserData returns
     * them to empty.
     */
    private String server="";

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * These int flags are stored and returned exactly as given, and clearUserData leaves them
     * unchanged.
     */
    private int isreal;
    private int isadult;
    private int age;


    private String role="";
    private String roleId="";
    private UserInfoManage() {
    }

    public int getIsreal() {
        return isreal;
    }

    public void setIsreal(int isreal) {
        this.isreal = isreal;
    }

    public int getIsadult() {
        return isadult;
    }

    public void setIsadult(int isadult) {
        this.isadult = isadult;
    }

    private static UserInfoManage userInfoManage;

    /**
     * Builds the instance on the first call and returns that same object afterwards.
     */
    public static UserInfoManage getInstance() {
        if (userInfoManage == null) {
            userInfoManage = new UserInfoManage();
        }
        return userInfoManage;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isReanName() {
        return isReanName;
    }

    public int getAge() {
        return age;
    }

    public void setLogin(boolean login) {
        this.isLogin = login;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setReanName(boolean reanName) {
        this.isReanName = reanName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getServer() {
        return server;
    }

    public String getRole() {
        return role;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getsUserName() {
        return sUserName;
    }

    public void setsUserName(String sUserName) {
        this.sUserName = sUserName;
    }

    /**
     * Resets the login flag, token, both names, the real-name flag, age, server and role, setting
     * the strings to empty rather than null. uid, isreal and isadult keep their values.
     */
    public void clearUserData(){
        isLogin=false;
        accessToken="";
        userName="";
        sUserName="";
        isReanName=false;
        age=0;

        server="";
        role="";
        roleId="";
    }

    @Override
    public String toString() {
        // Lists the fields that clearUserData resets, including the access token in full. uid,
        // isreal and isadult are left out.
        return "UserInfoManage{" +
                "isLogin=" + isLogin +
                ", accessToken='" + accessToken + '\'' +
                ", userName='" + userName + '\'' +
                ", sUserName='" + sUserName + '\'' +
                ", isReanName=" + isReanName +
                ", age=" + age +
                ", server='" + server + '\'' +
                ", role='" + role + '\'' +
                ", roleId='" + roleId + '\'' +
                '}';
    }
}
