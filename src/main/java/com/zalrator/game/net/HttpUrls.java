/*
 * Holds the paths the SDK appends to a server domain, plus the two domain prefixes doPost chooses
 * between. The paths are literals, while both domains come from a method call made when the class
 * initializes.
 */
package com.zalrator.game.net;

import com.zalrator.game.request.Api;

/**
 * 功能说明：存放所有访问的http地址
 */
public class HttpUrls {

    /**
     * Both prefixes call Api.getServerUrl(), so doPost's test and live branches reach the same
     * host; not being compile-time constants, they are fixed when HttpUrls initializes instead of
     * being inlined into callers.
     */
    public static final String  DOMAIN_NAME = Api.getServerUrl(); //前缀 域名
    public static final String  TEST_DOMAIN_NAME = Api.getServerUrl(); //前缀 域名

    public static final String INDEX = "/v1/game/";
    /**
     * Paths ending in '?' leave the query open, so whatever doPost appends after the path follows
     * the question mark directly.
     */
    public static final String LOGIN = "/v1/user/login?";//登录
    public static final String REGISTER = "/v1/user/reg?";//注册
    public static final String MOBILE_REGISTER = "/v1/user/mobileLogin?";//手机号注册
    public static final String GET_SMS_CODE = "/v1/user/sendSms?";//获取短信验证码
    public static final String RESETING_PASSWORD = "/v1/user/updatePasswd?";//重置密码
    public static final String FORGET_PASSWORD = "/v1/user/resetPasswd?";//找回密码
    public static final String AUTO_LOGIN = "/v1/user/channelLogin?";//自动验证登录
    public static final String REAL_NAME = "/v1/user/authRealName?";//实名认证
    public static final String CHECK_ODER_STATUS = "/v1/order/checkOrder?";//支付的订单状态刷新
    public static final String HEARTBEAT_REPORTING = "/v1/user/checkFcm?";//心跳上报
    /**
     * These two have no trailing '?', so doPost's suffix is appended straight onto the last path
     * segment.
     */
    public static final String GET_RUNTIME_CONF = "/v1/game/getSdkRuntimeConf";//获取运行配置文件信息
    public static final String SET_ROLE_INFO = "/v1/game/setRoleInfo";//登录游戏，完成上报角色的数据信息

    public static final String LIMITIME_INFO = "/v1/game/timeactinfo?";//游戏活动-限时活动信息

    //游戏活动-受赠礼包活动相关
    public static final String GAME_PURCHASELIMITACTLIST = "/v1/game/purchaseLimitActList?";//游戏活动-受赠礼包活动列表
    public static final String GAME_RECEIVEPRIVILEGEGIFT = "/v1/game/receivePrivilegeGift?";//游戏活动-领取礼包活动礼包
    public static final String GAME_PRIVILEGEACTLIST = "/v1/game/privilegeActList?";//游戏活动-尊享礼包
    public static final String GAME_POPUPACTIVITY = "/v1/game/popupactivity?";//游戏活动-弹窗信息
    public static final String GAME_POPUPACTIVITYONLINETIMEDISPLAY = "/v1/game/popupactivityonlinetimedisplay?";//游戏活动-提交在线时长
    public static final String GAME_SUPERTURNTABLEACTINFO = "/v1/game/superTurntableActInfo?";//游戏活动-超级转盘活动信息
    public static final String GAME_REVEIVESUPERCUMULATIVEREWARD ="/v1/game/reveiveSuperCumulativeReward?"; //游戏活动-超级转盘领取累计奖励
    public static final String GAME_SUPERTURNTABLEPLAY = "/v1/game/superTurntablePlay?";//游戏活动-超级转盘抽奖
    public static final String GAME_INFINITEPAYACTIVITY = "/v1/game/infinitepayactivity?";//游戏活动-无限钞能力活动
    public static final String GAME_INFINITEPAYACTIVITYCUMULATIVEAMOUNT = "/v1/game/infinitepayactivitycumulativeamount?";//游戏活动-无限钞能力累计领取礼包额度
    public static final String GAME_INFINITEPAYACTIVITYONLINETIME = "/v1/game/infinitepayactivityonlinetime?";//游戏活动-无限钞能力在线时长
    public static final String GAME_ADDINFINITEPAYACTIVITYCLICK = "/v1/game/addinfinitepayactivityclick?";//游戏活动-老用户无限钞能力事件提交
    public static final String GAME_ADDALLINFINITEPAYACTIVITYCLICK = "/v1/game/addallinfinitepayactivityclick?";//游戏活动-无限钞能力事件提交
    public static final String GAME_USEINFINITEPAYACTIVITYCLICK = "/v1/game/useinfinitepayactivityclick?";//游戏活动-首页无限钞能力事件提交

    /**
     * An absolute URL, not a path, so it does not combine with DOMAIN_NAME the way the other
     * constants do.
     */
    public static final String SUBMIT_ERROR_INFO = "http://test.logs.example/pgame_api/index.php?m=index&a=clientLog.php"; //错误日志上报

    //子账号系统
    public static final String SUB_LOGIN = "/v1/game/subLogin"; //子账号登录
    /**
     * The sub-account paths also lack a trailing '?', like GET_RUNTIME_CONF.
     */
    public static final String SUB_RENAME = "/v1/game/subReName"; //子账号改名
    public static final String SUB_REGISTER = "/v1/game/subRegist"; //子账号注册

    //通用抽奖活动
    public static final String RESOURCE_PAVILION = "/v1/game/sourceActList?";//完成通用抽奖活动添加活动列表
    public static final String RESOURCE_SOURCEACTINFO = "/v1/game/sourceActInfo?";//完成通用抽奖活动详情的添加
    public static final String RESOURCE_WELFARETURNTABLEPLAY = "/v1/game/welfareTurntablePlay?";//玩通用抽奖活动
    public static final String RESOURCE_RECEIVESOURCEGIFT = "/v1/game/receiveSourceGift?";//完成通用抽奖活动领取礼包
    public static final String RESOURCE_WELFARETURNTABLEACTINFO = "/v1/game/welfareTurntableActInfo?";//完成福利大转盘活动信息
    public static final String SPONSORACTION_INFO = "/v1/game/sponsoractinfo?";//完成赞助活动
    /**
     * The two gift paths end in '?' like the activity paths above.
     */
    public static final String RECEIVE_FREE_GIFT = "/v1/game/receiveFreeGift?";
    public static final String RECEIVE_GIFT = "/v1/game/receiveGift?";
}
