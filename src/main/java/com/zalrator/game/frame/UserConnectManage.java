/*
 * Sends the SDK's account, payment, gift and activity requests to the backend through
 * HttpConnectionUtils.doPost and turns the JSON replies into bean objects for the caller. Each
 * public method builds a HashMap of form fields and posts it to a relative path with a label
 * string. It parses a non-empty reply with a private build method, inline org.json code or Gson.
 * The fifteen login, account, payment, gift and order methods each start a new Thread, so their
 * callbacks run on that worker thread. ResourcePavilion, sourceActInfo, sponSoract and limitTime
 * run on the calling thread instead. Several parsers also report JSON failures through the
 * DkwSdkCallback held by the single shared instance.
 */
package com.zalrator.game.frame;

import android.text.TextUtils;
import android.util.Log;

import com.zalrator.game.gmstore.bean.GiftBean;
import com.zalrator.game.gmstore.bean.LimitTimeData;
import com.zalrator.game.gmstore.bean.SponseGiftBean;
import com.zalrator.game.gmstore.bean.ZanZuBean;
import com.zalrator.game.gmstore.bean.ZygLeftBean;
import com.zalrator.game.gmstore.bean.ZygRigthBean;
import com.zalrator.game.gmstore.listener.PayListener;
import com.zalrator.game.gmstore.listener.ZygListener;
import com.zalrator.game.gmstore.listener.ZygRigthListener;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.model.PayResult;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.net.HttpConnectionUtils;
import com.zalrator.game.sdk.DkwGameSdk;
import com.zalrator.game.sdk.bean.LoginBean;
import com.zalrator.game.sdk.bean.RegisterBean;
import com.zalrator.game.sdk.bean.SubLoginBean;
import com.zalrator.game.sdk.bean.SubRegistBean;
import com.zalrator.game.sdk.bean.VeriCodeBean;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.info.CallbackResult;
import com.zalrator.game.sdk.info.PayInfo;
import com.zalrator.game.utils.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserConnectManage {

    /**
     * The one shared instance, created lazily by getInstance and never replaced afterwards.
     */
    private static UserConnectManage userConnectManage;
    /**
     * Read once, when the singleton is constructed, so it holds whatever callback DkwGameSdk
     * returned at the first getInstance call. The parsers use it to report failures with code
     * 12001, and buildPayResultBean uses it with code 2.
     */
    private DkwSdkCallback dkwSdkCallback = DkwGameSdk.getInstance().getZySdkCallback();

    /**
     * Private so that the only way to obtain an instance is getInstance.
     */
    private UserConnectManage() {

    }

    public static UserConnectManage getInstance() {
        // This first check runs without the lock, so calls after the instance exists skip
        // synchronization entirely.
        if (userConnectManage == null) {
            synchronized(UserConnectManage.class) {
                // Checked again inside the lock. Two threads that both passed the outer check then
                // create only one instance between them.
                if (userConnectManage == null) {
                    userConnectManage = new UserConnectManage();
                }
            }
        }
        return userConnectManage;
    }

    /**
     * 自动登录
     *
     * @param appid                   appid
     * @param userName                用户名
     * @param loginToken              token
     * @param autoLoginDkwThreadCallback 自动登录结果回调
     */
    public void autoLogin(final String appid,final String userName,final String loginToken,String extra,final DkwThreadCallback<LoginBean> autoLoginDkwThreadCallback) {
        // The request and its parsing run on a new worker thread, and the callback is invoked on
        // that thread. Code in the callback that touches Android views must post back to the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                // The user name travels as chl_uid, the app id as chl_appid and the token as
                // chl_token. The extra parameter is accepted but never placed in the map.
                map.put("chl_uid", userName);
                map.put("chl_appid",appid);
                map.put("chl_token", loginToken);
                String json = HttpConnectionUtils.doPost("/v1/user/channelLogin?", "autoLogin", map);
                // TextUtils.isEmpty is true for both null and an empty string, so either kind of
                // reply ends with the callback receiving null.
                if (!TextUtils.isEmpty(json)) {
                    // buildLoginResult returns null when the reply cannot be parsed or lacks a
                    // token. In that case onFail 12001 is raised first, and then this callback
                    // also receives null.
                    autoLoginDkwThreadCallback.onResult(buildLoginResult(json));
                } else {
                    autoLoginDkwThreadCallback.onResult(null);
                }
            }
        }).start();
    }

    /**
     * 主号登录
     *
     * @param userId 用户名
     * @param password 密码
     * @param loginBeanThreadCallback 主号登录回调
     */
    public void login(final String userId, final String password,final DkwThreadCallback<LoginBean> loginBeanThreadCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("username", userId);
                map.put("passwd", password);
                // Only the user id is logged here, not the password. The reply is logged after the
                // post returns.
                LogUtil.log("loginUser =="+userId);
                String json = HttpConnectionUtils.doPost("/v1/user/login?", "login", map);
                LogUtil.log("LoginResult =="+json);
                if(!TextUtils.isEmpty(json)) {
                    // Uses the same parser as autoLogin, so password login and channel auto-login
                    // both produce the same LoginBean shape.
                    loginBeanThreadCallback.onResult(buildLoginResult(json));
                }else {
                    loginBeanThreadCallback.onResult(null);
                }

            }
        }).start();
    }

    /**
     * 支付宝支付
     * 返回支付所需要的参数信息
     *
     * @param payinfo        支付信息，需要调用支付宝支付方法
     * @param payResultDkwThreadCallback 支付信息回掉
     */
    public void  aLiPayType(final String payinfo, final DkwThreadCallback<PayInfo> payResultDkwThreadCallback) {

        // Runs on its own worker thread, like the other account methods. The callback fires from
        // that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    // payinfo must be a JSON object string. If it is not, a JSONException jumps
                    // straight to the catch below, nothing is posted, and the callback is never
                    // invoked.
                    JSONObject jsonObject = new JSONObject(payinfo);
                    // The uid is read at call time from GetDataImpl.mCallbackInfo rather than from
                    // payinfo, so that field must already be populated when a payment starts.
                    map.put("chl_uid"     , GetDataImpl.mCallbackInfo.uid);
                    // optString yields an empty string for a missing key, so absent fields are
                    // sent as "" rather than stopping the order.
                    map.put("cp_orderid", jsonObject.optString("cp_orderid"));
                    map.put("role_id", jsonObject.optString("role_id"));
                    map.put("role_name", jsonObject.optString("role_name"));
                    map.put("server_id", jsonObject.optString("server_id"));
                    map.put("server_name", jsonObject.optString("server_name"));
                    map.put("role_balance", jsonObject.optString("role_balance"));
                    map.put("role_level", jsonObject.optString("role_level"));
                    map.put("vip_level", jsonObject.optString("vip_level"));
                    map.put("party_name", jsonObject.optString("party_name"));
                    // optDouble gives NaN for a missing or non-numeric amount and optInt gives 0
                    // for a missing coin. A numeric string is coerced, so {"amount":"6"} is sent
                    // as 6.0.
                    map.put("amount", jsonObject.optDouble("amount"));
                    map.put("coin", jsonObject.optInt("coin"));
                    map.put("goods_id", jsonObject.optString("goods_id"));
                    map.put("goods_name", jsonObject.optString("goods_name"));
                    map.put("goods_num", jsonObject.optString("goods_num"));
                    map.put("goods_desc", jsonObject.optString("goods_desc"));
                    map.put("extra", jsonObject.optString("extra"));
                    map.put("sign", jsonObject.optString("sign"));
                    // The payment type is fixed at 1 on this route, whereas aLiPayGiftType takes
                    // it from its caller.
                    map.put("paytype", 1);
                    String json = HttpConnectionUtils.doPost("/v1/order/createOrder?", "log in", map);
                    if (!TextUtils.isEmpty(json)) {
                        // buildPayResultBean returns a PayInfo even when code is not 1, after
                        // raising onFail(2, ...). The caller therefore gets an object whose data
                        // may be unset and should check getCode.
                        payResultDkwThreadCallback.onResult(buildPayResultBean(json));
                    } else {
                        payResultDkwThreadCallback.onResult(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * 支付宝礼包支付
     * 返回支付所需要的信息
     *
     * @param paytype        支付类型
     * @param payinfo        支付信息，需要调用支付宝SDK
     * @param payResultDkwThreadCallback 支付信息回调
     */
    public void  aLiPayGiftType(final int paytype, final String  payinfo,final DkwThreadCallback<PayInfo> payResultDkwThreadCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    // Same contract as aLiPayType: invalid payinfo JSON skips the post, and the
                    // callback is never called.
                    JSONObject jsonPayInfo = new JSONObject(payinfo);
                    map.put("chl_uid"     ,GetDataImpl.mCallbackInfo.uid);
                    map.put("role_id", jsonPayInfo.optString("role_id"));
                    map.put("role_name", jsonPayInfo.optString("role_name"));
                    map.put("server_id",  jsonPayInfo.optString("server_id"));
                    map.put("server_name", jsonPayInfo.optString("server_name"));
                    map.put("role_balance", jsonPayInfo.optString("role_balance"));
                    map.put("role_level",jsonPayInfo.optString("role_level"));
                    map.put("vip_level", jsonPayInfo.optString("vip_level"));
                    map.put("party_name", jsonPayInfo.optString("party_name"));
                    map.put("amount", jsonPayInfo.optDouble("amount"));
                    // activityid is read as an int, so a missing or non-numeric value is sent as
                    // 0.
                    map.put("activityid", jsonPayInfo.optInt("activityid"));
                    map.put("goods_id", jsonPayInfo.optString("goods_id"));
                    map.put("goods_name", jsonPayInfo.optString("goods_name"));
                    // subids is forwarded exactly as the string found in payinfo, with no
                    // splitting or validation here.
                    map.put("subids", jsonPayInfo.optString("subids"));
                    // istest is always sent as the string "1" on this request.
                    map.put("istest", "1");
                    // Unlike aLiPayType, the payment type comes from the method parameter.
                    map.put("paytype", paytype);
                    String json  = HttpConnectionUtils.doPost("/v1/game/orderGift?", "giftPay", map);
                    // The raw reply is logged before it is parsed.
                    LogUtil.log("giftPay =="+json);
                    if (!TextUtils.isEmpty(json)) {
                        payResultDkwThreadCallback.onResult(buildPayResultBean(json));
                    }else {
                        payResultDkwThreadCallback.onResult(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * 获取注册需要验证的号码信息
     *
     * @param mobile 手机号码
     * @param verificationCodeType    验证的类型
     * @param veriCodeBeanDkwThreadCallback 验证码回调
     */
    public void  getRegisterVerifictionCode(final String mobile,final int verificationCodeType,final DkwThreadCallback<VeriCodeBean> veriCodeBeanDkwThreadCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("mobile", mobile);
                // The verification type is passed through unchanged as the integer field type.
                map.put("type",verificationCodeType);
                String json = HttpConnectionUtils.doPost("/v1/user/sendSms?", "getSmsCode", map);
                LogUtil.log("getRegisterVerifictionCode = "+json);
                if (!TextUtils.isEmpty(json)) {
                    // buildVerifyCodyBean returns null on a parse failure after raising onFail
                    // 12001, so this callback can receive null even when the reply was non-empty.
                    veriCodeBeanDkwThreadCallback.onResult(buildVerifyCodyBean(json));
                }else {
                    veriCodeBeanDkwThreadCallback.onResult(null);
                }
            }
        }).start();
    }

    /**
     * 注册
     *
     * @param username     用户手机号码
     * @param password     密码
     * @param verifictionCode 验证码
     * @param registerBeanDkwThreadCallback 注册信息回调
     */
    public void register(final String username,final String password,final String verifictionCode,final int registerType,final DkwThreadCallback<RegisterBean> registerBeanDkwThreadCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                // The username parameter is sent as the mobile field, and the password as passwd.
                map.put("mobile", username);
                map.put("passwd", password);
                map.put("code", verifictionCode);
                // registerType is sent as type together with the SMS code. It is posted to the
                // mobileLogin path.
                map.put("type", registerType);
                String json = HttpConnectionUtils.doPost("/v1/user/mobileLogin?", "regist", map);
                LogUtil.log("registRestlt ==" +json);
                if (!TextUtils.isEmpty(json)) {
                    // buildRegistBean fills data only when code is 1, and it requires every data
                    // field. A reply missing any one of them makes the callback receive null.
                    registerBeanDkwThreadCallback.onResult(buildRegistBean(json));
                }else {
                    registerBeanDkwThreadCallback.onResult(null);
                }
            }
        }).start();
    }

    /**
     * 小号登录
     *
     * @param sUserId        小号id
     * @param subLoginBeanDkwThreadCallback 小号登录回调
     */
    public void subUserLogin(final String sUserId, final DkwThreadCallback<SubLoginBean> subLoginBeanDkwThreadCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                // The sub-account id is the only field sent.
                map.put("sUserId", sUserId);
                String json = HttpConnectionUtils.doPost("/v1/game/subLogin", "sUserLogin", map);
                if (!TextUtils.isEmpty(json)) {
                    // The sub-account replies use code 15 and a "message" key instead of "msg";
                    // buildSubLoginBena relies on both.
                    subLoginBeanDkwThreadCallback.onResult(buildSubLoginBena(json));
                }else {
                    subLoginBeanDkwThreadCallback.onResult(null);
                }
            }
        }).start();

    }

    /**
     * 小号注册
     *
     * @param rUsername        用户名
     * @param subNickName     所属小号昵称
     * @param subRegistBeanDkwThreadCallback 小号注册回调
     */
    public void subUserRegist(final String rUsername,final String subNickName,final DkwThreadCallback<SubRegistBean> subRegistBeanDkwThreadCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                // The main account's username and the new sub-account's nickname are the only two
                // fields sent.
                map.put("username", rUsername);
                map.put("subNickName", subNickName);
                String json = HttpConnectionUtils.doPost("/v1/game/subRegist", "sUserRegist", map);
                if (!TextUtils.isEmpty(json)) {
                    // buildSubRegistBean reads the new sUserId only when the reply code is 15.
                    subRegistBeanDkwThreadCallback.onResult(buildSubRegistBean(json));
                }else {
                    subRegistBeanDkwThreadCallback.onResult(null);
                }
            }
        }).start();
    }

    /**
     * 获取免费礼包数据
     *
     * @param activityId     活动类型
     * @param roleInfos         角色信息参数
     * @param dkwThreadCallback 礼包数据
     */
    public void GetFreeGiftData(final int activityId, final RoleInfos roleInfos, final DkwThreadCallback<GiftBean> dkwThreadCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The free-gift request sends the activity as acttype, while GetGiftData sends the
                // same kind of value as activityid.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("acttype", activityId);
                // Every role field comes from the RoleInfos getters. roleInfos must be non-null,
                // or the worker thread fails before posting.
                map.put("server_id", roleInfos.getServer_id());
                map.put("role_name", roleInfos.getRole_name());
                map.put("server_name",roleInfos.getServer_name());
                map.put("role_id", roleInfos.getRole_id());
                map.put("role_balance", roleInfos.getRole_balance());
                map.put("role_level", roleInfos.getRole_level());
                map.put("vip_level", roleInfos.getVip_level());
                map.put("party_name", roleInfos.getParty_name());
                String json  = HttpConnectionUtils.doPost("/v1/game/receiveFreeGift?", "giftFreeData", map);
                if (!TextUtils.isEmpty(json)) {
                    // builFreeGiftResult fills data whenever a data object exists, without
                    // checking code. Callers should therefore look at getCode as well as getData.
                    dkwThreadCallback.onResult(builFreeGiftResult(json));
                }else {
                    dkwThreadCallback.onResult(null);
                }

            }
        }).start();
    }
    /**
     * 获取用户返利礼包
     *
     * @param activityId     活动id
     * @param roleInfos         角色信息参数
     * @param dkwThreadCallback 礼包数据
     */
    public void GetGiftData(final int activityId, final RoleInfos roleInfos, final DkwThreadCallback<SponseGiftBean> dkwThreadCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<String, Object>();
                // The activity id is sent under the key activityid here, unlike acttype in
                // GetFreeGiftData.
                map.put("activityid", activityId);
                map.put("server_id",  roleInfos.getServer_id());
                map.put("role_name",roleInfos .getRole_name());
                map.put("server_name", roleInfos.getServer_name());
                map.put("role_id", roleInfos.getRole_id());
                map.put("role_balance", roleInfos.getRole_balance());
                map.put("role_level", roleInfos.getRole_level());
                map.put("vip_level", roleInfos.getVip_level());
                map.put("party_name", roleInfos.getParty_name());
                String json  = HttpConnectionUtils.doPost("/v1/game/receiveGift?", "giftData", map);
                if (!TextUtils.isEmpty(json)) {
                    // buildGiftResult also ignores code when deciding whether to fill data.
                    dkwThreadCallback.onResult(buildGiftResult(json));
                }else {
                    dkwThreadCallback.onResult(null);
                }
            }
        }).start();
    }

    /**
     * 查询订单的状态
     *
     * @param orderId     订单id
     * @param payListener       支付回调
     */
    public void  checkOrderStatus(final String orderId,final  int acttype,final PayListener payListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<String, Object>();
                // The order id is sent as orderid and the activity type as source.
                map.put("orderid", orderId);
                map.put("source", acttype);
                String result  = HttpConnectionUtils.doPost("/v1/order/checkOrder?", "checkOrderStatus", map);
                LogUtil.log("result = "+result);
                // The reply body is only logged and never parsed. Any non-empty body calls
                // Success(1, "success"), and a null or empty one calls Fail(0, "success").
                if (!TextUtils.isEmpty(result)) {
                    payListener.Success(1,"success");
                }else {
                    payListener.Fail(0,"success");
                }
            }
        }).start();
    }


    /**
     * 资源馆礼包
     *
     * @param serverId       服ID
     * @param acttype        活动类型
     * @param listener       资源馆回调
     */

    public void ResourcePavilion(final String  serverId,final int acttype, final ZygListener listener) {
        // Runs synchronously on the calling thread and returns only after the listener has been
        // notified. Callers supply their own background thread.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("server_id", serverId);
        map.put("acttype", acttype);
        String json  = HttpConnectionUtils.doPost("/v1/game/sourceActList?", "ResourcePavilion", map);
        // With a null or empty reply, neither onError nor onSuccessZYGLeft is called, so the
        // listener receives nothing at all.
        if(!TextUtils.isEmpty(json)) {
            Log.e("result", json);
            // Gson maps the reply onto ZygLeftBean by field name. Keys without a matching field
            // are dropped.
            ZygLeftBean bean = new Gson().fromJson(json,ZygLeftBean.class);
            // A list of zero entries calls onError("error"). A list of, say, three entries is
            // passed whole to onSuccessZYGLeft.
            if (bean.getData().getList().size()<=0){
                listener.onError("error");
            }
            else{
                listener.onSuccessZYGLeft(bean);
            }

        }

    }
    /**
     * 资源馆礼包
     *
     * @param  activityId    活动id
     * @param server_id        服ID
     * @param listener       资源馆回调
     */
    public void sourceActInfo(final String  activityId,final String server_id, final ZygRigthListener listener) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("activity_id", activityId);
        map.put("server_id",  server_id);
        String json  = HttpConnectionUtils.doPost("/v1/game/sourceActInfo?", "RESOURCE_SOURCEACTINFO", map);
        if(!TextUtils.isEmpty(json)) {
            // Unlike ResourcePavilion, there is no empty-list check. Any non-empty reply is
            // delivered through onSuccessZYGRigth.
            ZygRigthBean bean = new Gson().fromJson(json,ZygRigthBean.class);
            listener.onSuccessZYGRigth(bean);
        }

    }


    /**
     * 获取赞助活动
     *
     * @param serverId         服ID
     * @param actType          活动类型
     * @param callback         赞助活动回调
     */
    public void sponSoract(final String serverId, final int actType, final DkwThreadCallback<ZanZuBean> callback) {
        // Runs on the calling thread. The callback is invoked before this method returns.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("server_id", serverId);
        map.put("acttype", actType);
        String json  = HttpConnectionUtils.doPost("/v1/game/sponsoractinfo?", "sponSoract", map);
        LogUtil.log("sponSoract = "+json);
        if(!TextUtils.isEmpty(json)) {
            // buildSponseBean returns null on any parsing exception, so the callback can get null
            // even for a non-empty reply.
            callback.onResult(buildSponseBean(json));
        }else {
            callback.onResult(null);
        }
    }


    /**
     * 限时礼包
     *
     * @param serverId         服ID
     * @param actType          活动类型
     * @param callback         限时礼包回调
     */
    public void limitTime(final String serverId, final int actType, final DkwThreadCallback<LimitTimeData> callback) {
        // Synchronous like sponSoract, posting server_id and acttype to the time-limited activity
        // path.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("server_id", serverId);
        map.put("acttype", actType);
        String json  = HttpConnectionUtils.doPost("/v1/game/timeactinfo?", "limitTime", map);
        if(!TextUtils.isEmpty(json)) {
            // buildLimitBean returns a bean without data when code is not 1, and null only on a
            // JSONException.
            callback.onResult(buildLimitBean(json));
        }else {
            callback.onResult(null);
        }
    }


    /**
     * 解析支付确认状态的结果信息
     *
     * @param info 结果json
     * @return
     */
    private PayResult buildPayResult(String info) {
        try {
            // Reads status and orderid from the nested data object. getJSONObject throws when data
            // is missing or not an object, and the catch then returns null.
            PayResult payResult = new PayResult();
            JSONObject jsonObject  = new JSONObject(info);
            JSONObject data = jsonObject.getJSONObject("data");
            payResult.status = data.optInt("status");
            payResult.orderid  = data.optString("orderid");
            return  payResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * 解析限时礼包
     *
     * @param info 结果json
     * @return
     */
    private LimitTimeData buildLimitBean(String info){
        try {
            // A null reply skips straight to the final return null.
            if (info!=null) {
                LimitTimeData data = new LimitTimeData();
                JSONObject jsonObject = new JSONObject(info);
                data.setCode(jsonObject.optInt("code"));
                data.setMsg(jsonObject.optString("msg"));
                JSONObject dataObject = jsonObject.optJSONObject("data");
                // The nested data is parsed only when code is 1 and data is a JSON object. For any
                // other reply, the bean carries just code and msg.
                if( data.getCode()==1 && dataObject!=null ){
                    LimitTimeData.LimitData limitData = new LimitTimeData.LimitData();
                    limitData.setEndtime(dataObject.optInt("endtime"));
                    limitData.setIntro(dataObject.optString("intro"));
                    limitData.setTitle(dataObject.optString("title"));
                    limitData.setActivityid(dataObject.optInt("activityid"));
                    limitData.setHasgift(dataObject.optInt("hasgift"));
                    List<LimitTimeData.LimitData.Rootlist> rootlists = new ArrayList<>();
                    JSONArray rootArray  = dataObject.optJSONArray("rootlist");
                    // A missing or non-array rootlist leaves rootlists empty instead of failing.
                    if (rootArray!=null) {
                        for (int i = 0; i < rootArray.length(); i++) {
                            LimitTimeData.LimitData.Rootlist rootlist = new LimitTimeData.LimitData.Rootlist();
                            JSONObject rootlistJSONObject = rootArray.optJSONObject(i);
                            // Each field uses opt getters, so missing keys become 0 or "" rather
                            // than aborting the parse.
                            rootlist.setGoodsid(rootlistJSONObject.optInt("goodsid"));
                            rootlist.setIsreceive(rootlistJSONObject.optInt("isreceive"));
                            rootlist.setGoodsname(rootlistJSONObject.optString("goodsname"));
                            rootlist.setCpgoodsid(rootlistJSONObject.optString("cpgoodsid"));
                            rootlist.setGoodsnum(rootlistJSONObject.optInt("goodsnum"));
                            rootlist.setIcon(rootlistJSONObject.optString("icon"));
                            rootlist.setPrice(rootlistJSONObject.optString("price"));
                            rootlist.setTitle(rootlistJSONObject.optString("title"));
                            rootlist.setParentid(rootlistJSONObject.optInt("parentid"));
                            rootlists.add(rootlist);
                        }
                    }

                    List<LimitTimeData.LimitData.Sublist> sublists = new ArrayList<>();

                    JSONArray subArray = dataObject.optJSONArray("sublist");
                    // The null check sits in the loop condition, so a missing sublist simply
                    // yields an empty list.
                    for (int i = 0; subArray != null && i < subArray.length(); i++) {
                        LimitTimeData.LimitData.Sublist sublist = new LimitTimeData.LimitData.Sublist();
                        JSONObject  subJsonObject = subArray.optJSONObject(i);
                        sublist.setGoodsid(subJsonObject.optInt("goodsid"));
                        sublist.setGoodsname(subJsonObject.optString("goodsname"));
                        sublist.setIcon(subJsonObject.optString("icon"));
                        sublist.setParentid(subJsonObject.optInt("parentid"));
                        sublist.setPrice(subJsonObject.optString("price"));
                        sublist.setTitle(subJsonObject.optString("title"));
                        sublist.setGoodsnum(subJsonObject.optInt("goodsnum"));
                        sublists.add(sublist);
                    }
                    // Both lists are always set once the code-1 branch runs. Consumers therefore
                    // see empty lists, not null, when the arrays are absent.
                    limitData.setSublist(sublists);
                    limitData.setRootlist(rootlists);
                    data.setData(limitData);
                }
                return  data;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  null;
    }

    /**
     * 解析赞助礼包
     *
     * @param info 结果json
     * @return
     */
    private ZanZuBean buildSponseBean(String info){
        try {
            // This parser catches Exception rather than only JSONException. Any runtime failure
            // while reading fields ends in the null return below.
            ZanZuBean sponseBean = new  ZanZuBean();
            JSONObject jsonObject  = new JSONObject(info);
            sponseBean.setCode(jsonObject.optInt("code"));
            sponseBean.setMsg(jsonObject.optString("msg"));
            JSONObject dataObject = jsonObject.optJSONObject("data");
            ZanZuBean.SponseData sponseData =  new ZanZuBean.SponseData();

            // A code-1 reply must carry a data object. Without one, the call on dataObject throws
            // and the method returns null.
            if (sponseBean.getCode()==1 && !dataObject.equals("")){
                sponseData.setTitle(dataObject.optString("title"));
                sponseData.setEndtime(dataObject.optInt("endtime"));
                sponseData.setIntro(dataObject.optString("intro"));
                sponseData.setIsbuy(dataObject.optInt("isbuy"));
                sponseData.setHasgift(dataObject.optInt("hasgift"));
                sponseData.setActivityid(dataObject.optInt("activityid"));
                List<ZanZuBean.SponseData.Sublist> sublists = new ArrayList<>();

                JSONArray subArray = dataObject.optJSONArray("sublist");
                // The sublist array is required. If it is absent, subArray is null, toString
                // throws, and the whole result becomes null, whereas rootlist below is optional.
                LogUtil.log("subArray = "+subArray.toString());
                for (int i = 0; i < subArray.length(); i++) {
                    ZanZuBean.SponseData.Sublist sublist = new ZanZuBean.SponseData.Sublist();
                    JSONObject  subJsonObject = subArray.optJSONObject(i);
                    sublist.setGoodsid(subJsonObject.optInt("goodsid"));
                    sublist.setGoodsname(subJsonObject.optString("goodsname"));
                    sublist.setIcon(subJsonObject.optString("icon"));
                    sublist.setParentid(subJsonObject.optInt("parentid"));
                    sublist.setPrice(subJsonObject.optString("price"));
                    sublist.setTitle(subJsonObject.optString("title"));
                    sublist.setGoodsnum(subJsonObject.optInt("goodsnum"));
                    sublists.add(sublist);
                }

                List<ZanZuBean.SponseData.Rootlist> rootlists  = new ArrayList<>();

                // A missing rootlist just leaves the root list empty.
                JSONArray rootArray = dataObject.optJSONArray("rootlist");
                if (rootArray!=null) {
                    for (int i = 0; i < rootArray.length(); i++) {
                        ZanZuBean.SponseData.Rootlist rootlist = new ZanZuBean.SponseData.Rootlist();
                        JSONObject rootJsonObject = rootArray.optJSONObject(i);
                        rootlist.setGoodsid(rootJsonObject.optInt("goodsid"));
                        rootlist.setIsreceive(rootJsonObject.optInt("isreceive"));
                        rootlist.setGoodsname(rootJsonObject.optString("goodsname"));
                        rootlist.setCpgoodsid(rootJsonObject.optString("cpgoodsid"));
                        rootlist.setGoodsnum(rootJsonObject.optInt("goodsnum"));
                        rootlist.setIcon(rootJsonObject.optString("icon"));
                        rootlist.setPrice(rootJsonObject.optString("price"));
                        rootlist.setTitle(rootJsonObject.optString("title"));
                        rootlist.setParentid(rootJsonObject.optInt("parentid"));
                        // Root items in this bean carry an isbuy flag, which the limit-time and
                        // gift parsers do not read.
                        rootlist.setIsbuy(rootJsonObject.optInt("isbuy"));
                        rootlists.add(rootlist);
                    }
                }
                sponseData.setRootlist(rootlists);
                sponseData.setSublist(sublists);
                sponseBean.setData(sponseData);
            }

           // For a code other than 1, the bean is returned with code and msg only, and data stays
           // unset.
           return  sponseBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  null;
    }

    /**
     * 解析礼包领取信息
     *
     * @param info 结果json
     * @return
     */
    private SponseGiftBean buildGiftResult(String info){
        try {
            SponseGiftBean giftBean = new SponseGiftBean();
            JSONObject jsonObject = new JSONObject(info);
            // The data object is read whether or not code indicates success. data is filled
            // whenever the reply has one.
            JSONObject dataObject = jsonObject.optJSONObject("data");
            giftBean.setMsg(jsonObject.optString("msg"));
            giftBean.setCode(jsonObject.optInt("code"));
            if (dataObject!=null) {
                SponseGiftBean.SponseGiftData giftData = new SponseGiftBean.SponseGiftData();
                giftData.setTitle(dataObject.optString("title"));
                giftBean.setData(giftData);
                List<SponseGiftBean.SponseGiftData.Goodslist> goodslists = new ArrayList<>();
                JSONArray goodsArray = dataObject.optJSONArray("goodslist");
                // The loop condition guards a missing goodslist, so the gift data gets an empty
                // list.
                for (int i = 0; goodsArray != null && i < goodsArray.length(); i++) {
                    SponseGiftBean.SponseGiftData.Goodslist goodslist  = new SponseGiftBean.SponseGiftData.Goodslist();
                    JSONObject  objectAt = goodsArray.optJSONObject(i);
                    goodslist.setGoodsid(objectAt.optInt("goodsid"));
                    goodslist.setIsreceive(objectAt.optInt("isreceive"));
                    goodslist.setGoodsname(objectAt.optString("goodsname"));
                    goodslist.setCpgoodsid(objectAt.optString("cpgoodsid"));
                    goodslist.setGoodsnum(objectAt.optInt("goodsnum"));
                    goodslist.setIcon(objectAt.optString("icon"));
                    goodslist.setPrice(objectAt.optString("price"));
                    goodslist.setTitle(objectAt.optString("title"));
                    goodslist.setParentid(objectAt.optInt("parentid"));
                    goodslists.add(goodslist);
                }
                giftData.setGoodslist(goodslists);
                giftBean.setData(giftData);
            }else {
                // Without a data object the bean is still returned carrying the server's code and
                // msg; only a log line marks the case.
                LogUtil.log("解析json数据出错");
            }

            return  giftBean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  null;
    }

    /**
     * 解析免费礼包领取信息
     *
     * @param info 结果json
     * @return
     */
    private GiftBean builFreeGiftResult(String info){
        try {
            GiftBean giftBean = new GiftBean();
            JSONObject jsonObject = new JSONObject(info);
            giftBean.setMsg(jsonObject.optString("msg"));
            giftBean.setCode(jsonObject.optInt("code"));
            // As in buildGiftResult, code is not checked before the data object is read.
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject!=null) {
                GiftBean.GiftData data = new GiftBean.GiftData();
                data.setTitle(dataObject.optString("title"));
                List<GiftBean.GiftData.Goodslist> goodslists  = new ArrayList<>();
                JSONArray goodslist= dataObject.optJSONArray("goodslist");
                // Missing goodslist yields an empty list, because the null test is part of the
                // loop condition.
                for (int i = 0; goodslist != null && i < goodslist.length(); i++) {
                    JSONObject  objectAt = goodslist.optJSONObject(i);
                    GiftBean.GiftData.Goodslist goodslist1 = new GiftBean.GiftData.Goodslist();
                    goodslist1.setGoodsid(objectAt.optInt("goodsid"));
                    goodslist1.setIsreceive(objectAt.optInt("isreceive"));
                    goodslist1.setGoodsname(objectAt.optString("goodsname"));
                    goodslist1.setCpgoodsid(objectAt.optString("cpgoodsid"));
                    goodslist1.setGoodsnum(objectAt.optInt("goodsnum"));
                    goodslist1.setIcon(objectAt.optString("icon"));
                    goodslist1.setPrice(objectAt.optString("price"));
                    goodslist1.setTitle(objectAt.optString("title"));
                    goodslist1.setParentid(objectAt.optInt("parentid"));
                    goodslists.add(goodslist1);
                }
                data.setGoodslist(goodslists);
                giftBean.setData(data);
                return  giftBean;
            }else {
                // The server's message is logged, and the bean is returned with code and msg but
                // no data.
                LogUtil.log(giftBean.getMsg());
                return  giftBean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  null;
    }
    /**
     * 解析支付信息
     *
     * @param info 结果json
     * @return
     */
    private  PayInfo buildPayResultBean(String info){
        try {
            PayInfo  payInfo = new PayInfo();
            JSONObject jsonObject = new JSONObject(info);
            payInfo.setCode(jsonObject.optInt("code"));
            payInfo.setMsg(jsonObject.optString("msg"));
            JSONObject dataObject = jsonObject.optJSONObject("data");
            // Data is filled only when the reply has a data object and code is 1.
            if (dataObject!=null && payInfo.getCode()==1) {
                PayInfo.Data data = new PayInfo.Data();
                data.setAmount(dataObject.optString("amount"));
                data.setGoods_desc(dataObject.optString("goods_desc"));
                data.setRole_name(dataObject.optString("role_name"));
                data.setExt(dataObject.optString("ext"));
                data.setGoods_id(dataObject.optString("goods_id"));
                data.setRole_id(dataObject.optString("role_id"));
                data.setGoods_name(dataObject.optString("goods_name"));
                // goods_num is read as an int, while the other goods fields stay strings.
                data.setGoods_num(dataObject.optInt("goods_num"));
                data.setPayinfo(dataObject.optString("payinfo"));
                data.setParty_name(dataObject.optString("party_name"));
                data.setRole_level(dataObject.optString("role_level"));
                data.setServer_id(dataObject.optString("server_id"));
                data.setServer_name(dataObject.optString("server_name"));
                data.setNotify_url(dataObject.optString("notify_url"));
                data.setOrderid(dataObject.optString("orderid"));
                data.setCp_orderid(dataObject.optString("cp_orderid"));
                payInfo.setData(data);
            }else {
                // Any reply that is not code 1 with data raises onFail(2, ...) on the SDK
                // callback. The method still returns the PayInfo, so the thread callback fires
                // too.
                dkwSdkCallback.onFail(2,"解析数据失败");
            }
            return  payInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  null;
    }

    /**
     * 解析获取验证码的json数据
     *
     * @param result 结果json
     * @return
     */
    private VeriCodeBean buildVerifyCodyBean(String result){
        try {
            VeriCodeBean veriCodeBean = new VeriCodeBean();
            JSONObject jsoVerifyObject = new JSONObject(result);
            // time is optional via optString, while code and msg are required. A missing one
            // throws and leads to the catch.
            veriCodeBean.setTime(jsoVerifyObject.optString("time"));
            veriCodeBean.setCode(jsoVerifyObject.getInt("code"));
            veriCodeBean.setMessage(jsoVerifyObject.getString("msg"));
            // With org.json, getString on a JSON null returns the text "null", so a reply with
            // "data": null skips this block. A reply with no data key at all throws and is
            // reported with 12001.
            if (!jsoVerifyObject.getString("data").equals("null")) {
                JSONObject dataObject = jsoVerifyObject.getJSONObject("data");
                if(dataObject !=null || !"null".equals(dataObject.toString())) {
                    VeriCodeBean.DataBean dataBean = new VeriCodeBean.DataBean();
                    // veriCode must be an integer and veriMsg must be present. Either missing
                    // makes the whole parse fail.
                    dataBean.setVeriCode(dataObject.getInt("veriCode"));
                    dataBean.setVeriMsg(dataObject.getString("veriMsg"));
                    veriCodeBean.setData(dataBean);
                }

            }
            return  veriCodeBean;
        } catch (JSONException e) {
            // On a parse failure the SDK callback gets code 12001. The method then returns null,
            // so the request's own callback also receives null.
            if (dkwSdkCallback!=null){
                dkwSdkCallback.onFail(12001, "获取验证码网络请求结果json字符串解析失败");
            }

        }
        return null;
    }

    /**
     * 解析获取注册的json数据
     *
     * @param result 结果json
     * @return
     */
    private RegisterBean buildRegistBean(String result){
        try {
            RegisterBean registerBean = new RegisterBean();
            JSONObject jsoRegister = new JSONObject(result);
            // time is required here and is converted with getString, so a numeric time is stored
            // as its text.
            registerBean.setTime(jsoRegister.getString("time"));
            registerBean.setCode(jsoRegister.getInt("code"));
            registerBean.setMessage(jsoRegister.getString("msg"));
            // Data is read only on code 1. Every field is fetched with a get method, so one
            // missing key fails the whole registration parse with 12001.
            if(registerBean.getCode() == 1) {
                JSONObject dataObject = jsoRegister.getJSONObject("data");
                if ( dataObject !=null || !"null".equals(dataObject.toString())) {
                    RegisterBean.DataBean registDataBean = new RegisterBean.DataBean();
                    registDataBean.setToken(dataObject.getString("token"));
                    // The sign value from the reply is stored through setChannel.
                    registDataBean.setChannel(dataObject.getString("sign"));
                    // The nested time is read as an int, separate from the top-level time string
                    // above.
                    registDataBean.setTime(dataObject.getInt("time"));
                    registDataBean.setNickname(dataObject.getString("nickname"));
                    registDataBean.setUid(dataObject.getString("uid"));
                    registDataBean.setGender(dataObject.getString("gender"));
                    registDataBean.setUsername(dataObject.getString("username"));
                    registerBean.setData(registDataBean);

                }
            }

            return registerBean;
        } catch (JSONException e) {
            if (dkwSdkCallback!=null){
                dkwSdkCallback.onFail(12001, "主号注册网络请求结果json字符串解析失败");
            }

        }
        return null;
    }

    /**
     * 解析小号登录的json数据
     *
     * @param result json结果
     * @return
     */
    private SubLoginBean buildSubLoginBena(String result){
        try {
            SubLoginBean subLoginBean = new SubLoginBean();
            JSONObject jsonObject = new JSONObject(result);
            subLoginBean.setCode(jsonObject.getInt("code"));
            subLoginBean.setMessage(jsonObject.getString("message"));
            // For sub-account login, 15 is the code that carries data, and the message key is
            // "message" rather than "msg".
            if(subLoginBean.getCode() ==15) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if( dataObject !=null || !"null".equals(dataObject.toString()) ){
                    SubLoginBean.DataBean dataBean = new SubLoginBean.DataBean();
                    // logintime must be an integer and sign must be present, or the parse fails
                    // and null is returned.
                    dataBean.setLogintime(dataObject.getInt("logintime"));
                    dataBean.setSign(dataObject.getString("sign"));
                    subLoginBean.setData(dataBean);
                }
            }
            return subLoginBean;
        } catch (JSONException e) {
            if (dkwSdkCallback!=null){
                dkwSdkCallback.onFail(12001, "小号登录网络请求结果json字符串解析失败");
            }
        }
        return null;
    }

    /**
     * 解析小号注册的json数据
     *
     * @param result json数据
     * @return
     */
    private SubRegistBean buildSubRegistBean(String result){
        try {
            SubRegistBean subRegistBean = new SubRegistBean();
            JSONObject jsoRegister = new JSONObject(result);
            subRegistBean.setCode(jsoRegister.getInt("code"));
            subRegistBean.setMessage(jsoRegister.getString("message"));
            // Sub-account registration also uses 15 as the code that carries data.
            if(subRegistBean.getCode() ==15) {
                JSONObject dataObject = jsoRegister.getJSONObject("data");
                if( dataObject !=null || !"null".equals(dataObject.toString()) ){
                    SubRegistBean.DataBean dataBean = new SubRegistBean.DataBean();
                    // Only the new sUserId is read from data.
                    dataBean.setSUserId(dataObject.getString("sUserId"));
                    subRegistBean.setData(dataBean);
                }

            }
            return subRegistBean;
        } catch (JSONException e) {
            if (dkwSdkCallback!=null){
                dkwSdkCallback.onFail(12001, "小号注册网络请求结果json字符串解析失败");
            }
        }
        return null;

    }

    /**
     * 小号重命名
     *
     * @param sUserId          用户id
     * @param reNickNmae   需要修改的昵称
     * @param dkwThreadCallback 重命名结果回掉
     */
    public void subReNmae(final String sUserId,final String reNickNmae,final DkwThreadCallback<CallbackResult> dkwThreadCallback) {

        // Runs on its own worker thread and parses the reply inline rather than through a build
        // method.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("sUserId", sUserId);
                map.put("subNickName", reNickNmae);
                String json = HttpConnectionUtils.doPost("/v1/game/subReName", "subReName", map);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        CallbackResult callbackResult = new CallbackResult();
                        JSONObject jsonObject = new JSONObject(json);
                        // The integer code is stored as its decimal text, so a code of 15 becomes
                        // "15" in CallbackResult.
                        callbackResult.setCode(String.valueOf(jsonObject.getInt("code")));
                        // This endpoint's reply uses the "message" key, like the other sub-account
                        // calls.
                        callbackResult.setMsg(jsonObject.getString("message"));
                        dkwThreadCallback.onResult(callbackResult);
                    } catch (JSONException e) {
                        // On a parse failure only the stack trace is printed. The callback is not
                        // invoked at all.
                        e.printStackTrace();
                    }
                } else {
                    dkwThreadCallback.onResult(null);
                }
            }
        }).start();
    }

    /**
     * 用户实名认证
     *
     * @param idNum          用户输入的身份证号
     * @param name          用户输入的真实姓名
     * @param dkwThreadCallback 实名认证结果回掉
     */
    public void userRealName(final String idNum, final String name, final DkwThreadCallback<CallbackResult> dkwThreadCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("idNum", idNum);
                map.put("name", name);
                String json  = HttpConnectionUtils.doPost("/v1/user/authRealName?", "realName", map);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        CallbackResult callbackResult = new CallbackResult();
                        JSONObject jsonObject = new JSONObject(json);
                        // The real-name reply uses "msg", unlike the sub-account replies.
                        callbackResult.setCode(String.valueOf(jsonObject.getInt("code")));
                        callbackResult.setMsg(jsonObject.getString("msg"));
                        // data is optional. When present, isadult and isreal default to 0 for
                        // missing keys. When absent, they keep whatever CallbackResult holds by
                        // default.
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject!=null) {
                            callbackResult.setIsadult(dataObject.optInt("isadult"));
                            callbackResult.setIsreal(dataObject.optInt("isreal"));
                        }
                        dkwThreadCallback.onResult(callbackResult);
                    } catch (JSONException e) {
                        // A parse failure is reported through onFail 12001 instead of this
                        // callback, which is then not invoked.
                        if (dkwSdkCallback!=null) {
                            dkwSdkCallback.onFail(12001, "实名认证网络请求结果json字符串解析失败");
                        }
                    }
                } else {
                    dkwThreadCallback.onResult(null);
                }
            }
        }).start();
    }

    /**
     * 忘记密码
     *
     * @param username          用输入的用户名
     * @param veriftionCode     输入的验证码
     * @param newPassword         输入的新密码
     * @param dkwThreadCallback 忘记密码回调结果
     */
    public void forgetPassword(final String username, final String veriftionCode,final String newPassword, final DkwThreadCallback<CallbackResult> dkwThreadCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                // The username parameter is sent as mobile, with the new password as passwd and
                // the SMS code as code.
                map.put("mobile", username);
                map.put("passwd", newPassword);
                map.put("code", veriftionCode);
                String json  = HttpConnectionUtils.doPost("/v1/user/resetPasswd?", "forgetPassword", map);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        CallbackResult callbackResult = new CallbackResult();
                        callbackResult.setCode(String.valueOf(jsonObject.getInt("code")));
                        callbackResult.setMsg(jsonObject.getString("msg"));
                        dkwThreadCallback.onResult(callbackResult);
                    } catch (JSONException e) {
                        // A parse failure only prints the stack trace, and the callback is never
                        // called.
                        e.printStackTrace();
                    }

                } else {
                    dkwThreadCallback.onResult(null);
                }
            }
        }).start();
    }

    /**
     * 重新设置密码
     *
     * @param oldPassword        用户输入的旧密码
     * @param newPassword         用户输入的新密码
     * @param dkwThreadCallback 重新设置密码的结果回调
     */
    public void reSettingPassword( final String oldPassword,final String newPassword, final DkwThreadCallback<CallbackResult> dkwThreadCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                // Only the old and new passwords are placed in the map.
                map.put("oldpasswd", oldPassword);
                map.put("passwd", newPassword);
                String json = HttpConnectionUtils.doPost("/v1/user/updatePasswd?", "restingPassword", map);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        CallbackResult callbackResult = new CallbackResult();
                        callbackResult.setCode(String.valueOf(jsonObject.getInt("code")));
                        callbackResult.setMsg(jsonObject.getString("msg"));
                        dkwThreadCallback.onResult(callbackResult);
                    } catch (JSONException e) {
                        // As in forgetPassword, a JSONException leaves the callback uninvoked.
                        e.printStackTrace();
                    }

                } else {
                    dkwThreadCallback.onResult(null);
                }
            }
        }).start();
    }



    /**
     * 解析登录的json数据
     *
     * @param result 结果json
     * @return
     */
    private LoginBean buildLoginResult(String result) {
        // The full raw reply is logged before parsing.
        LogUtil.log("loginResult"+result);
        try {
            LoginBean loginBean = new LoginBean();
            JSONObject jsoLogin = new JSONObject(result);

            // Top-level fields use opt getters, so missing time, code or msg become "" or 0. code
            // is not consulted before data is read.
            loginBean.setTime(jsoLogin.optString("time"));
            loginBean.setCode(jsoLogin.optInt("code"));
            loginBean.setMsg(jsoLogin.optString("msg"));

            JSONObject dataObject  = jsoLogin.optJSONObject("data");
            LogUtil.log("loginBean = "+dataObject);
            if (dataObject!=null){
                LoginBean.DataBean dataBean = new LoginBean.DataBean();
                // token is the one required data field. A data object without it throws, raises
                // onFail 12001 and returns null, while every other field falls back to a default.
                dataBean.setToken(dataObject.getString("token"));
                // The sign value is stored through setChannel, as in buildRegistBean.
                dataBean.setChannel(dataObject.optString("sign"));
                dataBean.setTime(dataObject.optInt("time"));
                dataBean.setNickname(dataObject.optString("nickname"));
                dataBean.setUid(dataObject.optString("uid"));
                dataBean.setGender(dataObject.optString("gender"));
                dataBean.setUsername(dataObject.optString("username"));
                // isreal and isadult become 0 when missing, the same as an explicit 0 in the
                // reply.
                dataBean.setIsreal(dataObject.optInt("isreal"));
                dataBean.setIsadult(dataObject.optInt("isadult"));
                LogUtil.log("dataBean"+dataBean.toString());
                loginBean.setData(dataBean);

            }else {
                LogUtil.log("loginBean = "+dataObject);
            }
            // Returned even when data was absent. Callers must check getData before using the
            // token or uid.
            return loginBean;
        } catch (JSONException e) {
            if (dkwSdkCallback!=null){
                dkwSdkCallback.onFail(12001, "主号登录网络请求结果json字符串解析失败");
            }
        }
        return null;
    }


}
