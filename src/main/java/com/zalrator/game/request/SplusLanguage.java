/*
 * Holds the user-facing text for login, network, initialization and HTTP errors as shared static
 * strings. Calling one of the two init methods switches all of them between English and Chinese,
 * and every reader sees the change at once.
 */
package com.zalrator.game.request;

public class SplusLanguage {
    //语言 选择分类
    public static String splusLoginTips = "登陆";
    public static String splusLoginProing = "加载中...";
    public static String splusNetWorkTips = "提示";
    public static String splusNetWorkNoAvailableMsg = "当前网络不稳定,请检查您的网络设置！";
    public static String splusNetWorkOk = "确定";
    public static String splusInitFail = "初始化失败";
    public static String splusHttpTimeOut = "请求超时";
    /**
     * Until either init method runs, both exception messages hold the network-check text.
     * initChSplusLanguage replaces them with separate parse-error and unknown-error text.
     */
    public static String splusHttpJsonException ="无法连接游戏，请检查您的网络后重试";
    public static String splusHttpException ="无法连接游戏，请检查您的网络后重试";



    /**
     * Overwrites all nine fields, so whichever of the two init methods ran last decides the
     * language.
     */
    public static void initEnSplusLanguage(){
        splusLoginTips = "login";
        splusLoginProing = "processing...";
        splusNetWorkTips = "tips";
        splusNetWorkNoAvailableMsg = "The current network is unstable, please check your network settings!";
        splusNetWorkOk = "ok";
        splusInitFail = "Initialization failed";
        splusHttpTimeOut = "Request timed out";
        splusHttpJsonException = "Data analytic anomalies";
        splusHttpException = "An unknown exception";
    }

    public static void initChSplusLanguage(){
        splusLoginTips = "登陆";
        splusLoginProing = "加载中...";
        splusNetWorkTips = "提示";
        splusNetWorkNoAvailableMsg = "当前网络不稳定,请检查您的网络设置！";
        splusNetWorkOk = "确定";
        splusInitFail = "初始化失败";
        splusHttpTimeOut = "请求超时";
        splusHttpJsonException = "数据解析异常";
        splusHttpException = "发生未知异常";
    }
}
