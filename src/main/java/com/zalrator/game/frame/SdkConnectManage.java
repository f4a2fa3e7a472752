/*
 * Connects the game SDK's network calls to the host game's callback and to the gift and store
 * screens. Each request method runs its HTTP post on a new background thread and passes the
 * outcome to mainHandler, which runs on the main looper, so onInit and onSubmitRoleInfoResult are
 * called on the UI thread. init fills the shared InitBean through buildInitBean and then writes
 * its settings into DkwSdkSetting, and submitRoleInfo saves the role in UserInfoManage once the
 * server replies. getGift limits repeated taps through SharedPreferences, starts two requests in
 * parallel and opens the store only when both have answered, while the turntable and sponsorship
 * methods choose a portrait or landscape screen with DensityTool.isPl.
 */
package com.zalrator.game.frame;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zalrator.game.gmstore.GMStoreView;
import com.zalrator.game.gmstore.SponsorshipPortraltActivitie;
import com.zalrator.game.gmstore.adaptation.SponsorshipLandscapeFragment;
import com.zalrator.game.gmstore.adaptation.TurntableLandscapeFragment;
import com.zalrator.game.gmstore.adaptation.TurntablePortralFragment;
import com.zalrator.game.gmstore.bean.LimitTimeData;
import com.zalrator.game.gmstore.bean.ZanZuBean;
import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.gmstore.view.ToastUtils;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.net.HttpConnectionUtils;
import com.zalrator.game.sdk.DkwGameSdk;
import com.zalrator.game.sdk.bean.InitBean;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.info.RoleInfo;
import com.zalrator.game.sdk.internal.DkwSdkSetting;
import com.zalrator.game.sdk.manage.UserInfoManage;
import com.zalrator.game.sdk.utils.DeviceUtils;
import com.zalrator.game.sdk.utils.LogUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConnectManage {

    /**
     * Read once when the singleton is built, so this instance keeps whatever callback DkwGameSdk
     * held at that moment.
     */
    private DkwSdkCallback dkwSdkCallback = DkwGameSdk.getInstance().getZySdkCallback();
    private static SdkConnectManage sdkConnectManage;
    /**
     * INIT and SUBMIT_ROLE_INFO are the "type" values put into each Bundle; handleMessage switches
     * on them and ignores any other value.
     */
    private static final int INIT = 0;
    private static final int SUBMIT_ROLE_INFO = 1;
    /**
     * zanZuBean1 and limitTimeData hold the two getGift replies until showGiftWhenReady has both;
     * it clears them afterwards, so the next getGift starts from empty.
     */
    private ZanZuBean zanZuBean1;
    private LimitTimeData limitTimeData;
    /**
     * Set by turntableGift so that its landscape runnable can reach the activity.
     */
    Activity mActivity;

    /**
     * Bound to the main looper so that results produced on worker threads reach the host callback
     * on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            // Bundle.getInt returns 0 for a missing key, and 0 is INIT, but every message built in
            // this class sets "type" explicitly.
            int type = bundle.getInt("type");
            switch (type) {
                case INIT:
                    // getData() stays null after a failed init if InitBean never received data, so
                    // an empty data bean supplies the flags in that case.
                    InitBean.DataBean initData = InitBean.getInstance().getData();
                    if (initData == null) {
                        initData = new InitBean.DataBean();
                    }
                    dkwSdkCallback.onInit(
                            bundle.getBoolean("isInit", false),
                            initData.getEnable_activity(),
                            initData.getEnable_source()
                    );
                    break;
                case SUBMIT_ROLE_INFO:
                    dkwSdkCallback.onSubmitRoleInfoResult(bundle.getInt("code"), bundle.getString("msg"));
                    // The role, role id and server are stored whatever result code the server
                    // returned.
                    UserInfoManage.getInstance().setRole(bundle.getString("roleName"));
                    UserInfoManage.getInstance().setRoleId(bundle.getString("roleId"));
                    UserInfoManage.getInstance().setServer(bundle.getString("serverId"));
                    break;
            }
        }
    };

    private SdkConnectManage() {
    }

    public static SdkConnectManage getInstance() {
        // Created on the first call; every later call returns the same instance.
        if (sdkConnectManage == null) {
            sdkConnectManage = new SdkConnectManage();
        }
        return sdkConnectManage;
    }

    //SDK初始化
    public void init() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request is sent with no parameters; a null or empty reply skips parsing and
                // leaves InitBean as it was, so the checks below see its earlier state.
                String result = HttpConnectionUtils.doPost("/v1/game/getSdkRuntimeConf", "init", null);
                Message message;
                if (!TextUtils.isEmpty(result)) {
                    buildInitBean(result);

                }
                message = mainHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putInt("type", INIT);
                // Success needs both conditions. For example, if a reply has code 15 but its data
                // block fails to parse in buildInitBean, the code is already stored as 15 while
                // data stays unset, so a first init takes the failure branch.
                if (InitBean.getInstance().getCode() == 15 && InitBean.getInstance().getData() != null) {//初始化成功
                    LogUtil.d("初始化成功");
                    if (InitBean.getInstance().getData().getAnti_indulgence() == 0) {
                        DkwSdkSetting.getInstance().setOpenHeartbeat(true);
                    } else {
                        DkwSdkSetting.getInstance().setOpenHeartbeat(true);
                    }
                    if (InitBean.getInstance().getData().getReal_name() == 0) {
                        DkwSdkSetting.getInstance().setOpenReanName(true);
                    } else {
                        DkwSdkSetting.getInstance().setOpenReanName(true);
                    }
                    // The heartbeat interval is copied from the server settings.
                    DkwSdkSetting.getInstance().setHeartbeatFrequency(InitBean.getInstance().getData().getHeartbeat_frequency());
                    DkwSdkSetting.getInstance().setInitSuccess(true);
                    bundle.putBoolean("isInit", true);
                } else {//初始化失败
                    LogUtil.d("初始化失败");
                    DkwSdkSetting.getInstance().setInitSuccess(false);
                    bundle.putBoolean("isInit", false);
                }
                message.setData(bundle);
                // A message is sent on both branches, so each init call produces exactly one
                // onInit.
                mainHandler.sendMessage(message);
            }
        }).start();
    }

    //上传玩家角色信息
    public void submitRoleInfo(RoleInfo roleInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                // The map keys are the server's field names; note that userName is filled from
                // getsUserId.
                map.put("infoType", roleInfo.getInfoType());
                map.put("userName", roleInfo.getsUserId());
                map.put("roleId", roleInfo.getRoleId());
                map.put("roleName", roleInfo.getRoleName());
                map.put("roleLevel", roleInfo.getRoleLevel());
                map.put("serverName", roleInfo.getServerName());
                map.put("serverId", roleInfo.getServerId());
                map.put("vip", roleInfo.getVip());
                map.put("fightValue", roleInfo.getFightValue());
                map.put("partyId", roleInfo.getPartyId());
                map.put("partyName", roleInfo.getPartyName());
                String result = HttpConnectionUtils.doPost("/v1/game/setRoleInfo", "submitRoleInfo", map);
                // An empty reply sends no message, so no callback fires at all.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        Message message = mainHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", SUBMIT_ROLE_INFO);
                        // getInt and getString throw if "code" or "message" is missing, which
                        // lands in the catch block below.
                        bundle.putInt("code", jsonObject.getInt("code"));
                        bundle.putString("msg", jsonObject.getString("message"));
                        bundle.putString("roleName", roleInfo.getRoleName());
                        bundle.putString("roleId", roleInfo.getRoleId());
                        bundle.putString("serverId", roleInfo.getServerId());
                        message.setData(bundle);
                        mainHandler.sendMessage(message);
                    } catch (JSONException e) {
                        // On a parse failure only onFail(12001) is reported, and UserInfoManage
                        // keeps its previous role data.
                        if (dkwSdkCallback != null) {
                            dkwSdkCallback.onFail(12001, "上传角色信息网络请求结果json字符串解析失败");
                        }
                    }
                }
            }
        }).start();
    }

    //上报玩家防沉迷信息
    public void heartbeatReporting(final String sessionId, final String appId, final String cmd) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                // Only the status command is sent; the sessionId and appId arguments do not go
                // into the request.
                map.put("status", cmd);
                String result = HttpConnectionUtils.doPost("/v1/user/checkFcm?", "heartbeatReporting", map);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The code and msg are stored before "data" is read, so if "data" is
                        // missing they are still updated while the remaining value keeps its old
                        // setting.
                        DkwSdkSetting.getInstance().setHeartbeatCode(jsonObject.getInt("code"));
                        DkwSdkSetting.getInstance().setHeartbeatMsg(jsonObject.getString("msg"));
                        JSONObject obj = jsonObject.getJSONObject("data");
                        if (obj != null) {
                            DkwSdkSetting.getInstance().setRemain(obj.getInt("indulge"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        // Runs on the calling thread right after the request thread starts, without waiting for
        // the reply; only the "login" command starts the service.
        if ("login".equals(cmd)) {
            DkwSdkSetting.getInstance().startHearbeatService();
        }
    }


    /**
     * "a" and "code" are stored before "data" is parsed, so a reply with a broken data block still
     * changes the code that init later checks.
     */
    public void buildInitBean(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            InitBean.getInstance().setA(jsonObject.getString("a"));
            InitBean.getInstance().setCode(jsonObject.getInt("code"));
            JSONObject obj = jsonObject.getJSONObject("data");
            if (obj != null && !"null".equals(jsonObject)) {
                InitBean.DataBean dataBean = new InitBean.DataBean();
                // timestamp and heartbeat_frequency are required; if either is missing the getInt
                // throws and the new bean is never stored.
                dataBean.setTimestamp(obj.getInt("timestamp"));
                dataBean.setHeartbeat_frequency(obj.getInt("heartbeat_frequency"));
                // obj.opt returns null for a missing key, which falls back to 0; an explicit JSON
                // null reads as the string "null" and falls back to 0.
                if (obj.opt("anti_indulgence") == null || "null".equals(obj.getString("anti_indulgence"))) {
                    dataBean.setAnti_indulgence(0);
                } else {
                    dataBean.setAnti_indulgence(obj.getInt("anti_indulgence"));
                }

                if (obj.opt("visible_float") == null || "null".equals(obj.getString("visible_float"))) {
                    dataBean.setVisible_float(0);
                } else {
                    dataBean.setVisible_float(obj.getInt("visible_float"));
                }

                // Unlike the numeric fields, a missing or null URL falls back to an empty string.
                if (obj.opt("visible_float_url") == null || "null".equals(obj.getString("visible_float_url"))) {
                    dataBean.setVisible_float_url("");
                } else {
                    dataBean.setVisible_float_url(obj.getString("visible_float_url"));
                }

                if (obj.opt("real_name") == null || "null".equals(obj.getString("real_name"))) {
                    dataBean.setReal_name(0);
                } else {
                    dataBean.setReal_name(obj.getInt("real_name"));
                }
                // teenageTips and customer_tips are required as well; if either is missing the
                // whole bean is dropped, because setData comes only after them.
                dataBean.setTeenageTips(obj.getString("teenageTips"));
                dataBean.setCustomerTips(obj.getString("customer_tips"));
                InitBean.getInstance().setData(dataBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void getGift(Activity activity) {
        // The check applies only when the stored IP or phone id matches this device. For example,
        // with a stored time of 1000 and a current time of 1003, l is 3, which is under 5, so a
        // toast is shown and the method returns; at 1005, l is 5 and the call proceeds.
        SharedPreferences init = activity.getSharedPreferences("phone_info_init", 0);
        String ip = init.getString("phone_ip", "");
        String p_number = init.getString("phone_number", "");
        Long time = init.getLong("time", 0L);
        if (ip.equals(new DeviceUtils().getLocalIpAddress()) || p_number.equals(DeviceUtils.getPhoneId())) {
            long l = System.currentTimeMillis() / 1000 - time;
            if (l < 5) {
                Toast.makeText(activity, "访问过于频繁请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The timestamp is saved before any request goes out, so a second tap within five seconds
        // is refused even if the first requests fail.
        SharedPreferences.Editor edit = init.edit();
        edit.putString("phone_ip", new DeviceUtils().getLocalIpAddress());
        edit.putString("phone_number", DeviceUtils.getPhoneId());
        edit.putLong("time", System.currentTimeMillis() / 1000);
        edit.commit();
        // Without sdkgameinfo there is no server id, so a toast is shown instead and no request is
        // made.
        if (ZalraTorManager.sdkgameinfo != null) {
            // Both requests use the same server id; each callback stores its own result and calls
            // showGiftWhenReady, and whichever reply arrives second opens the store.
            UserConnectManage.getInstance().sponSoract(ZalraTorManager.sdkgameinfo.getServer_id(),
                    2, new DkwThreadCallback<ZanZuBean>() {
                        @Override
                        public void onResult(ZanZuBean zanZuBean) {
                            zanZuBean1 = zanZuBean;
                            LogUtil.d("sponSoract =" + zanZuBean.toString());
                            showGiftWhenReady(activity);
                        }
                    });
            UserConnectManage.getInstance().limitTime(ZalraTorManager.sdkgameinfo.getServer_id(),
                    1, new DkwThreadCallback<LimitTimeData>() {
                        @Override
                        public void onResult(LimitTimeData limitTimeData) {
                            SdkConnectManage.this.limitTimeData = limitTimeData;

                            LogUtil.d("limitTimeData = " + limitTimeData.toString());
                            showGiftWhenReady(activity);
                        }
                    });
        } else {
            ToastUtils.show(activity, "请接入角色上报接口");
        }

    }

    /**
     * Runs once both replies have arrived and opens the result on the main thread.
     */
    private synchronized void showGiftWhenReady(final Activity activity) {
        // synchronized keeps the two callbacks from checking and clearing the fields at the same
        // time; the first reply to arrive returns here.
        if (zanZuBean1 == null || limitTimeData == null) {
            return;
        }
        final ZanZuBean zanZuBean = zanZuBean1;
        final LimitTimeData limitTime = limitTimeData;
        // The fields are cleared before posting, so one pair of replies opens the store only once.
        zanZuBean1 = null;
        limitTimeData = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                //跳转界面之前
                Log.e("zanZuBean1", zanZuBean.toString());
                Log.e("zanZuBean1", limitTime.toString());
                // If either reply has no data, the sponsorship message is shown in a toast instead
                // of the store.
                if (zanZuBean.getData() == null || limitTime.getData() == null) {
                    ToastUtils.show(activity, zanZuBean.getMsg());
                } else {
                    GMStoreView.gotoGMStore(activity, limitTime, zanZuBean);
                }
            }
        });
    }
    public  void turntableGift(Activity activity){
        mActivity = activity;
        // In portrait the fragment is opened directly on the calling thread; in landscape it is
        // posted with runOnUiThread.
        boolean aPl = DensityTool.isPl(activity);
        if (aPl){
            TurntablePortralFragment.gotoGMStore(activity);
        }else{
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TurntableLandscapeFragment.gotoGMStore(mActivity);
                }
            });
        }

    }

    public void sponsorshipGift(Activity activity) {
        // An enable_activity of 0 turns the sponsorship screen off; any other value lets it open.
        if (ZalraTorManager.enable_activity == 0) {
            return;
        }
        boolean aPl = DensityTool.isPl(activity);
        if (aPl) {
            SponsorshipPortraltActivitie.ToActivity(activity);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SponsorshipLandscapeFragment.gotoGMStore(activity);
                }
            });
        }
    }
}
