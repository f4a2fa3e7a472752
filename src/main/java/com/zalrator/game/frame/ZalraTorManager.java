/*
 * Init, pay and role submission each open the waiting dialog and send one request through
 * GetDataImpl. The reply comes back into loadData (code 1) or loadEmptyData with its request code,
 * and both close the dialog first and then branch on that code. Login, logout, gift and exit skip
 * the server and call the subclass's channel hook at once. Each hook gets the same
 * targetsdkListener, so each channel outcome ends in one mListener call. Init has to come first:
 * it stores mListener, and its reply stores GetDataImpl.curPlatformInfo, which pay and sdkRoleInfo
 * send with their requests.
 */
package com.zalrator.game.frame;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.zalrator.game.interfaces.ISdkInterface;
import com.zalrator.game.listener.OnThirdSdkListener;
import com.zalrator.game.listener.SDKListener;
import com.zalrator.game.model.CallbackInfo;
import com.zalrator.game.model.ChargeData;
import com.zalrator.game.model.ChargeResult;
import com.zalrator.game.model.ELGameRoleInfo;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.ELPlatform;
import com.zalrator.game.model.ELSession;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.model.SdkInitInfo;
import com.zalrator.game.request.SplusLanguage;
import com.zalrator.game.response.InitResponse;
import com.zalrator.game.response.PayResponse;
import com.zalrator.game.response.Response;
import com.zalrator.game.utils.LogUtil;

/**
 * The SDK's own part of each game call: it asks the SDK server (GetDataImpl), hands the reply to
 * the channel hooks that the subclass implements (doThrid*), and turns the channel's outcomes
 * (getTargetsdkListener) into the game's SDKListener calls, where code 0 means success.
 */
public abstract class ZalraTorManager implements ISdkInterface {
    /** Request codes of GetDataImpl; JsonCallBack hands them back with the reply. */
    private static final int SDK_INIT = 1;
    /**
     * Both switches in loadData and loadEmptyData branch on these codes; a reply with any other
     * code is only logged and closes the dialog.
     */
    private static final int SDK_UPDATE_ROLE = 4;
    private static final int SDK_PAY = 5;

    /** The role the game reported last; null until it reports one. */
    public static RoleInfos sdkgameinfo;
    /** The init reply's enable_activity: 0 keeps the sponsorship store shut. */
    public static int enable_activity;

    /**
     * showDialog and hideDialog cast this to Activity, so the context passed to the constructor
     * has to be an Activity or they throw ClassCastException.
     */
    protected Context mCtx;
    /**
     * Set only by init, and every game callback goes through it, so a reply or channel outcome
     * that arrives before init throws NullPointerException.
     */
    private SDKListener mListener;
    /**
     * Kept from pay until the SDK_PAY reply so that doThirdPay gets the game's pay info beside the
     * server's order; a second pay before that reply replaces it.
     */
    private ELPayInfo mPayInfo;
    /**
     * Built once on the UI thread and shown again for each later request.
     */
    private ProgressDialog mDialog;

    /** Receives the progress of a file download: 0 the length, 1 the bytes so far, 2 done. */
    public interface DownloadFileMessager {
        void sendMsg(int what, int value);
    }

    protected ZalraTorManager(Context context) {
        mCtx = context;
    }

    public static RoleInfos getGameRoleInfo() {
        return sdkgameinfo;
    }

    /**
     * loadData passes the init reply's enable_activity as returnType and its enable_source as
     * tactics; the channel answers through the listener's onInitSucces or onInitFail.
     */
    protected abstract void doThridInit(OnThirdSdkListener listener, int returnType, int tactics);

    protected abstract void doThirdLogin(OnThirdSdkListener listener);

    protected abstract void doThridLogout(OnThirdSdkListener listener);

    /**
     * charge is the order the SDK server returned in the SDK_PAY reply; the channel reports the
     * outcome through onPaySuccess or onPayFail.
     */
    protected abstract void doThirdPay(ELPayInfo info, ChargeResult charge, OnThirdSdkListener listener);

    protected abstract void doThridExit(OnThirdSdkListener listener);

    protected abstract void doThridGift(OnThirdSdkListener listener);

    public abstract String getSDKVersionName();

    public abstract String getTargetPlatgormId();

    public abstract void hideFlaot(Activity act);

    public abstract void showFlaot(Activity act);

    /** True when the channel shows its own exit view. */
    public abstract boolean isexitbyExitView();

    @Override
    public void init(SdkInitInfo sdkInitInfo, SDKListener listener) {
        // The listener is stored before the request goes out so the reply can reach it;
        // sdkInitInfo is not read here, and the request carries a fresh, unfilled ELPlatform.
        mListener = listener;
        showDialog();
        GetDataImpl.getIntance(mCtx).getPlatformInfofromSdkServe(new ELPlatform());
    }

    @Override
    public void login() {
        doThirdLogin(getTargetsdkListener());
    }

    @Override
    public void logout() {
        doThridLogout(getTargetsdkListener());
    }

    @Override
    public void gift() {
        doThridGift(getTargetsdkListener());
    }

    @Override
    public void sdkExit() {
        // When the channel has no exit view nothing is called, so the game gets no onExit from
        // this call.
        if (isexitbyExitView()) {
            doThridExit(getTargetsdkListener());
        }
    }

    /**
     * Creates the order on the SDK server (a gift order when the pay info names an activity);
     * the reply goes on to doThirdPay.
     */
    @Override
    public void pay(ELPayInfo payInfo) {
        mPayInfo = payInfo;
        ChargeData charge = new ChargeData();
        charge.roleId = payInfo.getRole_id();
        charge.roleName = payInfo.getRole_name();
        charge.serverId = payInfo.getServer_id();
        charge.serverName = payInfo.getServer_name();
        charge.role_balance = payInfo.getRole_balance();
        charge.role_level = payInfo.getRole_level();
        charge.vip_level = payInfo.getVip_level();
        charge.party_name = payInfo.getParty_name();
        charge.chl_uid = payInfo.getChl_uid();
        charge.amount = payInfo.getAmount();
        charge.coin = payInfo.getCoin();
        charge.is_free = payInfo.getIs_free();
        charge.goods_id = payInfo.getGoods_id();
        charge.goods_name = payInfo.getGoods_name();
        charge.goods_num = payInfo.getGoods_num();
        charge.goods_desc = payInfo.getGoods_desc();
        charge.cpOrderId = payInfo.getCp_orderid();
        charge.extra = payInfo.getExtra();
        charge.sign = payInfo.getSign();
        charge.activityid = payInfo.getActivityid();
        charge.subids = payInfo.getSubids();
        // The dialog stays up until loadData or loadEmptyData closes it.
        showDialog();
        // TextUtils.isEmpty is true for null and for "", so only a non-empty activityid gives a
        // gift order; for example, activityid "12" goes to getOrderGiftfromSdkServe.
        if (TextUtils.isEmpty(payInfo.getActivityid())) {
            GetDataImpl.getIntance(mCtx).getOrderIdfromSdkServe(GetDataImpl.curPlatformInfo, charge);
        } else {
            GetDataImpl.getIntance(mCtx).getOrderGiftfromSdkServe(GetDataImpl.curPlatformInfo, charge);
        }
    }

    /**
     * Keeps the role for the gift stores and submits it; the reply gives onUPRole.
     */
    @Override
    public void sdkRoleInfo(RoleInfos role) {
        // Stored before the request is sent, so it stays set even when the submission later fails.
        sdkgameinfo = role;
        ELGameRoleInfo info = new ELGameRoleInfo();
        info.chl_uid = role.getChl_uid();
        info.roleId = role.getRole_id();
        info.roleName = role.getRole_name();
        info.roleLevel = role.getRole_level();
        info.serverName = role.getServer_name();
        info.serverId = role.getServer_id();
        info.infoType = role.getType();
        info.createRoleTime = role.getRole_time();
        info.roleUpLevelTime = role.getRoleUpLevelTime();
        info.vip = role.getVip_level();
        info.balance = role.getRole_balance();
        info.party_id = role.getParty_id();
        info.party_name = role.getParty_name();
        info.role_gender = role.getRole_gender();
        info.role_power = role.getRole_power();
        info.party_roleid = role.getParty_roleid();
        info.party_rolename = role.getParty_rolename();
        info.profession_id = role.getProfession_id();
        info.profession = role.getProfession();
        info.friendlist = role.getFriendlist();
        // curPlatformInfo is the platform that the init reply or onSelfPlatformLoginSuccess stored
        // last.
        GetDataImpl.getIntance(mCtx).submitGameRoleInfo(info, GetDataImpl.curPlatformInfo);
    }

    /** A reply with code 1. */
    @Override
    public void loadData(int requestCode, Response response) {
        // Closed before the switch so that every reply, whatever its code, ends the wait.
        hideDialog();
        LogUtil.log("loadData what:" + requestCode + " | " + response);
        switch (requestCode) {
            case SDK_INIT:
                // The cast assumes the SDK_INIT reply is an InitResponse; any other type would
                // throw ClassCastException.
                ELPlatform platform = ((InitResponse) response).getData();
                GetDataImpl.curPlatformInfo = platform;
                enable_activity = platform.enable_activity;
                // The channel finishes init; the game's onInit comes only from the channel's
                // onInitSucces or onInitFail, not from this reply itself.
                doThridInit(getTargetsdkListener(), platform.enable_activity, platform.enable_source);
                break;
            case SDK_UPDATE_ROLE:
                // A role update has no channel hook, so the game hears success straight away with
                // code 0.
                mListener.onUPRole(0);
                break;
            case SDK_PAY:
                doThirdPay(mPayInfo, ((PayResponse) response).getData(), getTargetsdkListener());
                break;
            default:
                break;
        }
    }

    /** A reply with any other code, or none (code -1). */
    @Override
    public void loadEmptyData(int requestCode, Response response) {
        hideDialog();
        LogUtil.log("loadEmptyData what:" + requestCode + " | code:" + response.getCode()
                + " | msg:" + response.getMessage());
        switch (requestCode) {
            case SDK_INIT:
                // Init failure goes through the channel listener, which calls
                // mListener.onInit(failCode(code), 0, 0) and drops the message; with no reply
                // (code -1) the game gets onInit(-1, 0, 0).
                getTargetsdkListener().onInitFail(response.getMessage(), response.getCode());
                break;
            case SDK_UPDATE_ROLE:
                // The code goes through failCode so that a failure reply never shows the game 0.
                mListener.onUPRole(failCode(response.getCode()));
                break;
            case SDK_PAY:
                getTargetsdkListener().onPayFail(response.getMessage(), response.getCode());
                break;
            default:
                break;
        }
    }

    /** A failure code for the game, where 0 would mean success. */
    private static int failCode(int code) {
        // Maps 0 to -1 and keeps any other code, so 0 reaches the game only on success; for
        // example, 0 gives -1 and 503 gives 503.
        return code != 0 ? code : -1;
    }

    /**
     * One instance is handed to every channel hook, so all channel outcomes meet the same
     * mListener.
     */
    private final OnThirdSdkListener targetsdkListener = new OnThirdSdkListener() {
        @Override
        public void onLoginSuccess(CallbackInfo info) {
            // The login info is stored in GetDataImpl before the game is told, so requests made
            // from inside onLogin already see it.
            GetDataImpl.mCallbackInfo = info;
            mListener.onLogin(info, 0);
        }

        @Override
        public void onLoginFail(String desc, int type) {
            mListener.onLogin(desc, failCode(type));
        }

        // The game gets no callback here; the channel's session and platform replace what
        // GetDataImpl held, including the platform stored by the init reply.
        @Override
        public void onSelfPlatformLoginSuccess(ELSession session, ELPlatform elPlatform) {
            GetDataImpl.mELSession = session;
            GetDataImpl.curPlatformInfo = elPlatform;
        }

        @Override
        public void onPaySuccess(String s) {
            mListener.onPay(0, s);
        }

        @Override
        public void onPayFail(String desc, int type) {
            mListener.onPay(failCode(type), desc);
        }

        @Override
        public void onLogoutSuccess() {
            mListener.onLogout(0);
        }

        @Override
        public void onLogoutFail(String desc, int type) {
            mListener.onLogout(failCode(type));
        }

        @Override
        public void onInitSucces(int type, int msg) {
            // type and msg reach the game unchanged as the second and third arguments.
            mListener.onInit(0, type, msg);
        }

        @Override
        public void onInitFail(String desc, int type) {
            // desc is dropped; the game sees only the code, with 0, 0 in place of type and msg.
            mListener.onInit(failCode(type), 0, 0);
        }

        @Override
        public void onExitSuccess() {
            mListener.onExit(0);
        }

        @Override
        public void onExitFail(String desc, int type) {
            mListener.onExit(failCode(type));
        }

        @Override
        public void onSwitchUserSuccess(CallbackInfo info) {
            GetDataImpl.mCallbackInfo = info;
            mListener.onSwitchUser(info, 0);
        }
    };

    public OnThirdSdkListener getTargetsdkListener() {
        return targetsdkListener;
    }

    /** Shows the waiting dialog while the SDK server is asked. */
    private void showDialog() {
        final Activity activity = (Activity) mCtx;
        // ProgressDialog must be used on the UI thread; runOnUiThread runs the block at once on
        // that thread and posts it from any other thread, so requests can start from either.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog == null) {
                    mDialog = new ProgressDialog(activity);
                    mDialog.setMessage(SplusLanguage.splusLoginProing);
                    // Not cancelable, so the user cannot close it; only hideDialog does.
                    mDialog.setCancelable(false);
                }
                mDialog.show();
            }
        });
    }

    /** Closes the waiting dialog, if it is open. */
    public void hideDialog() {
        ((Activity) mCtx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers a reply handled before any dialog was built, and isShowing
                // skips a dialog that is already closed.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }
}
