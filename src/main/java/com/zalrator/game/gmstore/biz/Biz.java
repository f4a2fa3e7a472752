/*
 * Runs the game store's activity requests: most methods build a parameter map from the current
 * role held by ZalraTorManager (or from a passed RoleInfos), post it through
 * HttpConnectionUtils.doPost, parse the JSON reply with Gson and hand the parsed bean or its data
 * to the caller's listener according to the reply's code. Because doPost returns the reply body as
 * a String, these methods call their listener, if at all, before they return, on the calling
 * thread. Two methods delegate to UserConnectManage instead and filter what its callbacks pass on.
 * Popup state is shared through Constants: getPopupactivityonlinetimedisplay caches a
 * PopDisplayBean and starts executeFixedRate, and getGamePopupactivity later marks entries of that
 * cached bean as displayed, so it must run after the cache is filled.
 */
package com.zalrator.game.gmstore.biz;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zalrator.game.constants.Constants;
import com.zalrator.game.frame.ZalraTorManager;
import com.zalrator.game.frame.GetDataImpl;
import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.gmstore.adaptation.GlobalPopupFragment;
import com.zalrator.game.gmstore.bean.FlzpBean;
import com.zalrator.game.gmstore.bean.FlzpPrizeBean;
import com.zalrator.game.gmstore.bean.LimitTimeData;
import com.zalrator.game.gmstore.bean.ZanZuBean;
import com.zalrator.game.gmstore.bean.ZygLeftBean;
import com.zalrator.game.gmstore.bean.ZygOneBean;
import com.zalrator.game.gmstore.bean.ZygRigthBean;
import com.zalrator.game.gmstore.dao.CjzpDataBean;
import com.zalrator.game.gmstore.dao.CumulativeBean;
import com.zalrator.game.gmstore.dao.GamePopup;
import com.zalrator.game.gmstore.dao.PopDisplayBean;
import com.zalrator.game.gmstore.dao.WxdcGridItemBean;
import com.zalrator.game.gmstore.dao.WxscAddinfinitBean;
import com.zalrator.game.gmstore.dao.WxscOnlineBean;
import com.zalrator.game.gmstore.dao.WxscReward;
import com.zalrator.game.gmstore.dao.XglbBean;
import com.zalrator.game.gmstore.dao.ZztqExhibitionBean;
import com.zalrator.game.gmstore.dao.ZztqExhibitionLinquBean;
import com.zalrator.game.gmstore.listener.CJZPPrizelistener;
import com.zalrator.game.gmstore.listener.CjzpDataListener;
import com.zalrator.game.gmstore.listener.CumulativeListener;
import com.zalrator.game.gmstore.listener.FlzpListener;
import com.zalrator.game.gmstore.listener.FlzpPrizelistener;
import com.zalrator.game.gmstore.listener.GamePopupListener;
import com.zalrator.game.gmstore.listener.SponsorshipWxscData;
import com.zalrator.game.gmstore.listener.WxscAddinfinitListener;
import com.zalrator.game.gmstore.listener.WxscOnlineListener;
import com.zalrator.game.gmstore.listener.WxscRewardListener;
import com.zalrator.game.gmstore.listener.XglbListener;
import com.zalrator.game.gmstore.listener.ZygListener;
import com.zalrator.game.gmstore.listener.ZygOneListener;
import com.zalrator.game.gmstore.listener.ZygRigthListener;
import com.zalrator.game.gmstore.listener.ZztqExhibitionLinquListener;
import com.zalrator.game.gmstore.listener.ZztqExhibitionListener;
import com.zalrator.game.gmstore.listener.xslbListener;
import com.zalrator.game.gmstore.listener.zzbListener;
import com.zalrator.game.gmstore.utils.executeFixedRate;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.net.HttpConnectionUtils;
import com.zalrator.game.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * Shared entry point reached through getInstance; its only field is that instance, so every method
 * works from its arguments and the static role, callback and Constants state.
 */
public class Biz {
    /**
     * Lazily created on the first getInstance call and returned on every later call.
     */
    private static Biz mBizInstance;

    public static Biz getInstance() {
        if (mBizInstance == null) {
            mBizInstance = new Biz();
        }
        return mBizInstance;
    }

    /**
     * 限时礼包活动
     */
    public void getXSLBData(Context context, final xslbListener xslbListener) {
        // The request is made only when sdkgameinfo is set and the role has a non-empty server id;
        // otherwise the user gets a toast and the listener is never called.
        if (ZalraTorManager.sdkgameinfo != null &&
                !ZalraTorManager.getGameRoleInfo().getServer_id().isEmpty() &&
                !("").equals(ZalraTorManager.getGameRoleInfo().getServer_id())) {

            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
            param.put("acttype", 1);
            // With an empty reply Gson yields null, and like the other requests nothing is
            // reported in that case.
            String xslbdata = HttpConnectionUtils.doPost("/v1/game/timeactinfo?", "limitTime", param);
            Gson xslb_gson = new Gson();
            LimitTimeData limitdata = xslb_gson.fromJson(xslbdata, LimitTimeData.class);
            if (limitdata == null) {
                return;
            }
            // Code 1 delivers the whole bean and code 1031 is reported through onXSLBerror with
            // that code; any other code is dropped with no callback at all.
            if (limitdata.getCode() == 1) {
                xslbListener.onSuccessXSLB(limitdata);
            } else if (limitdata.getCode() == 1031) {
                xslbListener.onXSLBerror(limitdata.getCode());
            }
        } else {
            Toast.makeText(context, "暂无角色信息", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * 赞助中心活动
     */
    public void getZZLBData(Context context, final zzbListener listener) {

        // Same role guard as getXSLBData; when it fails, only the toast is shown.
        if (ZalraTorManager.sdkgameinfo != null &&
                !ZalraTorManager.getGameRoleInfo().getServer_id().isEmpty() &&
                !("").equals(ZalraTorManager.getGameRoleInfo().getServer_id())) {

            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
            params.put("acttype", 2);
            String sponseor_data = HttpConnectionUtils.doPost("/v1/game/sponsoractinfo?", "sponSoract", params);
            // An empty reply reaches the listener as onError("error"), while a parsed reply whose
            // code is not 1 reports the code as text, so code 5 arrives as "5".
            if (!TextUtils.isEmpty(sponseor_data)) {
                Gson sponsor_bean = new Gson();
                ZanZuBean zanzudata_success = sponsor_bean.fromJson(sponseor_data, ZanZuBean.class);
                if (zanzudata_success.getCode() == 1) {
                    listener.onSuccessZZLB(zanzudata_success);
                } else {
                    listener.onError(zanzudata_success.getCode() + "");
                }

            } else {
                Log.e("tang", "2");
                listener.onError("error");
            }
        } else {
            Toast.makeText(context, "暂无角色信息", Toast.LENGTH_LONG).show();
        }


    }

    /*
  资源领取数据
  */
    public void getResourcePavilion(Context context, final ZygListener zygListener) {

        // Same role guard as the other activity loaders; no request is made without a server id.
        if (ZalraTorManager.sdkgameinfo != null &&
                !ZalraTorManager.getGameRoleInfo().getServer_id().isEmpty() &&
                !("").equals(ZalraTorManager.getGameRoleInfo().getServer_id())) {

            // Delegates to UserConnectManage with the server id and the fixed value 5, wrapping
            // the caller's listener so results can be filtered before they reach it.
            UserConnectManage.getInstance().ResourcePavilion(ZalraTorManager.getGameRoleInfo().getServer_id(), 5, new ZygListener() {
                @Override
                public void onSuccessZYGLeft(ZygLeftBean bean) {
                    // A success whose list is empty is turned into onError("error"), so the caller
                    // only sees successes with at least one entry; the first entry is logged
                    // before forwarding.
                    if (bean.getData().getList().isEmpty()) {
                        zygListener.onError("error");
                        return;
                    } else {
                        Log.e("tangxing", bean.getData().getList().get(0) + "----");
                        zygListener.onSuccessZYGLeft(bean);
                    }
                }

                @Override
                public void onError(String error) {
                    // Any error from the underlying request reaches the caller as the plain text
                    // "error", so its original message is not passed on.
                    zygListener.onError("error");
                }
            });
        } else {
            Toast.makeText(context, "暂无角色信息", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Loads one resource activity by id through UserConnectManage, after the same role guard.
     */
    public void getSourceActInfo(Context context, final int id, final ZygRigthListener zygListener) {

        if (ZalraTorManager.sdkgameinfo != null &&
                !ZalraTorManager.getGameRoleInfo().getServer_id().isEmpty() &&
                !("").equals(ZalraTorManager.getGameRoleInfo().getServer_id())) {

            // The int id is sent as a String through concatenation, e.g. 7 becomes "7"; the
            // wrapper overrides only onSuccessZYGRigth, so only successes are forwarded to the
            // caller.
            UserConnectManage.getInstance().sourceActInfo(id + "", ZalraTorManager.getGameRoleInfo().getServer_id(), new ZygRigthListener() {
                @Override
                public void onSuccessZYGRigth(ZygRigthBean bean) {
                    zygListener.onSuccessZYGRigth(bean);
                }
            });
        } else {
            Toast.makeText(context, "暂无角色信息", Toast.LENGTH_LONG).show();
        }
    }


    /*
    领取数据
    */
    public void getReceiveSourceGift(int id, RoleInfos infos, final ZygOneListener listener) {

        // Unlike the loaders, this claim has no role guard: it takes every role field from the
        // passed infos and the channel uid from GetDataImpl.mCallbackInfo.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("activityid", id);
        params.put("chl_uid", GetDataImpl.mCallbackInfo.uid);
        params.put("server_id", infos.getServer_id());
        params.put("role_name", infos.getRole_name());
        params.put("server_name", infos.getServer_name());
        params.put("role_id", infos.getRole_id());
        params.put("role_balance", infos.getRole_balance());
        params.put("role_level", infos.getRole_level());
        params.put("vip_level", infos.getVip_level());
        params.put("party_name", infos.getParty_name());
        String receive_data = HttpConnectionUtils.doPost("/v1/game/receiveSourceGift?", "RESOURCE_RECEIVESOURCEGIFT", params);

        // An empty reply and a reply whose code is not 1 both end in the same "领取失败" message, so
        // the caller cannot tell a network failure from a refused claim.
        if (!TextUtils.isEmpty(receive_data)) {
            Gson gson = new Gson();
            ZygOneBean one = gson.fromJson(receive_data, ZygOneBean.class);
            if (one.getCode() == 1) {
                listener.onZygOneSuccess(one);
            } else {
                listener.onZygOneError("领取失败");
            }
        } else {
            listener.onZygOneError("领取失败");
        }
    }

    /*
    福利转盘活动基本信息
    */
    public void getWelfareTurntableActInfo(final FlzpListener listener) {

        // Reads the server id straight from ZalraTorManager without the guard used by getXSLBData.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        params.put("acttype", 4);
        String info_data = HttpConnectionUtils.doPost("/v1/game/welfareTurntableActInfo?", "RESOURCE_WELFARETURNTABLEACTINFO", params);
        // An empty reply produces no callback, so the caller gets neither success nor error in
        // that case.
        if (!TextUtils.isEmpty(info_data)) {
            Gson gson = new Gson();
            FlzpBean flzpBean = gson.fromJson(info_data, FlzpBean.class);
            // Code 1 passes the bean on; any other code reaches onFlzpError as the raw int.
            if (flzpBean.getCode() == 1) {
                listener.onFlzpSuccess(flzpBean);
            } else {
                listener.onFlzpError(flzpBean.getCode());
            }
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void getWelfareTurntable() {
    }


    /**
     * Thread that downloads each prize icon of a prop list and appends the decoded bitmaps to the
     * shared Constants.mFLZitmap list.
     */
    private class WorkThread extends Thread {
        /**
         * Prop list given at construction and read only in run.
         */
        List<FlzpBean.DataBean.PropListBean> Prop_list;

        WorkThread(List<FlzpBean.DataBean.PropListBean> prop_list) {
            this.Prop_list = prop_list;
        }

        @Override
        public void run() {

            // Downloads happen only while the shared bitmap list is empty, so once any bitmap is
            // cached a later thread skips every download.
            if (Constants.getInstance().mFLZitmap.size() <= 0) {

                // Bitmaps are appended in prop-list order; an icon whose download throws
                // IOException adds nothing, which shifts each later bitmap one index below its
                // prop.
                for (int g = 0; g < Prop_list.size(); g++) {
                    URL url = null;
                    try {
                        url = new URL(Prop_list.get(g).getIcon());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    HttpURLConnection conn = null;
                    try {
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream inputStream = conn.getInputStream();
                        Log.e("tts", "tup");
                        // BitmapFactory.decodeStream returns null for data it cannot decode, and
                        // that null is still appended, keeping its slot in the list.
                        Constants.getInstance().mFLZitmap.add(BitmapFactory.decodeStream(inputStream));
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /*
    * 福利转盘
    */
    public void getEelfareTurntablePlay(int id, int play_num, final RoleInfos infos, final FlzpPrizelistener prizelistener) {

        // The server id comes from ZalraTorManager while the other role fields come from the
        // passed infos, so both must describe the same role.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        params.put("activity_id", id);
        params.put("play_num", play_num);
        params.put("server_name", infos.getServer_name());
        params.put("role_id", infos.getRole_id());
        params.put("role_name", infos.getRole_name());
        params.put("role_balance", infos.getRole_balance());
        params.put("role_level", infos.getRole_level());
        params.put("vip_level", infos.getVip_level());
        params.put("party_name", infos.getParty_name());
        String play_data = HttpConnectionUtils.doPost("/v1/game/welfareTurntablePlay?", "RESOURCE_WELFARETURNTABLEPLAY", params);
        // With an empty reply nothing is reported; otherwise the bean goes to the listener
        // whatever its code, so the listener must check the code itself.
        if (!TextUtils.isEmpty(play_data)) {
            Gson gson = new Gson();
            FlzpPrizeBean prizeBean = gson.fromJson(play_data, FlzpPrizeBean.class);
            prizelistener.onFlzpPrizeSuccess(prizeBean);

        }
    }

    /*
    限购礼包
    */
    public void GETPURCHASELIMITACTLIST(final XglbListener listener) {

        // Requests the limited-purchase gift list for the current server.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("acttype", 10);
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        String gift = HttpConnectionUtils.doPost("/v1/game/purchaseLimitActList?", "GAME_PURCHASELIMITACTLIST", params);
        if (!TextUtils.isEmpty(gift)) {
            Gson gson = new Gson();
            XglbBean xglbBean = gson.fromJson(gift, XglbBean.class);

            // Only code 1 reaches the listener; other codes and empty replies end silently, so no
            // error callback ever comes from here.
            if (xglbBean.getCode() == 1) {
                listener.onSuccess_xglb(xglbBean.getData());
            }
        }
    }

    /*
   通知游戏是否弹出弹窗--通知游戏方
   */
    public void getGamePopupactivity(Context context, int onlineTime, int activityid, int pos) {

        // The activity id is sent under the key condition_onilne_time; game_id comes from app
        // metadata via Utils.getMeTaData and is turned into a String by concatenation, so a null
        // value is sent as "null".
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        params.put("online_time", onlineTime);
        params.put("condition_onilne_time", activityid);
        params.put("game_id", Utils.getMeTaData(context, "el_game_id") + "");
        params.put("role_id", ZalraTorManager.getGameRoleInfo().getRole_id());
        String gift = HttpConnectionUtils.doPost("/v1/game/popupactivity?", "GAME_POPUPACTIVITYONLINETIMEDISPLAY", params);
        if (!TextUtils.isEmpty(gift)) {
            Gson gson = new Gson();
            GamePopup popup = gson.fromJson(gift, GamePopup.class);
            // A positive activity id opens the store popup, which casts context to Activity, so
            // this must be called with an Activity; zero or a negative id does nothing.
            if (Integer.valueOf(popup.getData().getActivity_id()) > 0) {
                GlobalPopupFragment.gotoGMStore((Activity) context, onlineTime, activityid);
                // Reads the bean cached by getPopupactivityonlinetimedisplay, sets display to 1 on
                // the online-time entry at pos (pos 2 is the third entry) and stores it back so
                // that entry is treated as shown.
                PopDisplayBean.DataBean data = Constants.getInstance().getBean();

                data.getOnlinetime().get(pos).setDisplay(1);
                Constants.getInstance().setBean(data);

            }
        }

    }

    /*
     * 游戏通知监听
     */
    public void getGamePopupactivityTow(Context context, int onlineTime, int activityid, final GamePopupListener listener) {

        // Sends the same request as getGamePopupactivity but reports the outcome through the
        // listener instead of opening the popup itself.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        params.put("online_time", onlineTime);
        params.put("condition_onilne_time", activityid);
        params.put("game_id", Utils.getMeTaData(context, "el_game_id") + "");
        params.put("role_id", ZalraTorManager.getGameRoleInfo().getRole_id());
        String gift = HttpConnectionUtils.doPost("/v1/game/popupactivity?", "GAME_POPUPACTIVITYONLINETIMEDISPLAY", params);
        if (!TextUtils.isEmpty(gift)) {
            Gson gson = new Gson();
            GamePopup popup = gson.fromJson(gift, GamePopup.class);
            // A positive activity id delivers the popup data; zero or a negative id calls
            // onSuccess_game_error(1); an empty reply calls nothing.
            if (Integer.valueOf(popup.getData().getActivity_id()) > 0) {
                listener.onSuccess_game_popup(popup.getData());
            } else {
                listener.onSuccess_game_error(1);
            }
        }

    }


    /*
       游戏是否开启促销礼包弹窗
       */
    public void getPopupactivityonlinetimedisplay(Context context) {

        // Asks the server for the role's popup display settings, always sending online_time 1.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        params.put("game_id", Utils.getMeTaData(context, "el_game_id") + "");
        params.put("role_id", ZalraTorManager.getGameRoleInfo().getRole_id());
        params.put("online_time", 1);
        String gift = HttpConnectionUtils.doPost("/v1/game/popupactivityonlinetimedisplay?", "GAME_POPUPACTIVITYONLINETIMEDISPLAY", params);
        if (!TextUtils.isEmpty(gift)) {
            Gson gson = new Gson();
            PopDisplayBean pop = gson.fromJson(gift, PopDisplayBean.class);
            // Only a display value of 0 caches the data in Constants and starts
            // executeFixedRate.startTest; any other value leaves the cache and timer untouched.
            if (pop.getData().getDisplay() == 0) {

                Constants.getInstance().setBean(pop.getData());

                executeFixedRate.startTest(context);


            }
        }
    }

    /*
     * 无限钻石充值活动表基本信息
     */
    public void getainfinitepayactivity(Context context, final SponsorshipWxscData data) {

        // Loads the base info for the activity handled by the following methods; activity_id 99999
        // and the String "11" for online_time are sent as fixed values.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("game_id", Utils.getMeTaData(context, "el_game_id") + "");
        params.put("act_type", 11);
        params.put("activity_id", 99999);
        params.put("online_time", "11");
        params.put("role_id", ZalraTorManager.getGameRoleInfo().getRole_id());
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());

        String gift = HttpConnectionUtils.doPost("/v1/game/infinitepayactivity?", "GAME_POPUPACTIVITYONLINETIMEDISPLAY", params);

        if (!TextUtils.isEmpty(gift)) {
            Gson gson = new Gson();
            WxdcGridItemBean bean = gson.fromJson(gift, WxdcGridItemBean.class);
            // The listener is called only when the code is exactly 1; other codes and empty
            // replies produce no callback.
            if (bean.getCode() != 1000 && bean.getCode() == 1) {
                data.onSuccessWxscDate(bean.getData());
            }
        }

    }

    /*
     * 元宝仓库-领取在线时长礼包
     */
    public void getinfinitepayactivityonlinetime(Context context, int onlineTime, int act_id, final WxscOnlineListener listener) {

        // Claims an online-time gift of this activity for the current role.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("game_id", Utils.getMeTaData(context, "el_game_id") + "");
        params.put("act_type", "11");
        params.put("activity_id", act_id);
        // Online time is raised to at least 1, so 0 or -5 is sent as 1 while 30 stays 30.
        if (onlineTime <= 0) {
            params.put("online_time", 1);
        } else {
            params.put("online_time", onlineTime);
        }
        params.put("role_id", ZalraTorManager.getGameRoleInfo().getRole_id());
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());

        String gift = HttpConnectionUtils.doPost("/v1/game/infinitepayactivityonlinetime?", "GAME_INFINITEPAYACTIVITYONLINETIME", params);

        if (!TextUtils.isEmpty(gift)) {
            Gson gson = new Gson();
            WxscOnlineBean bean = gson.fromJson(gift, WxscOnlineBean.class);
            // Only code 1 delivers data; any other code ends without a callback.
            if (bean.getCode() == 1) {
                listener.onWxscOnlineSuccess(bean.getData());
            }
        }

    }

    /**
     * 元宝仓库活动触发时显示累计充值金额
     */
    public void getinfinitepayactivitycumulativeamount(Context context, int act_id, final CumulativeListener listener) {

        // Fetches the role's cumulative recharge amount for the given activity.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("game_id", Utils.getMeTaData(context, "el_game_id") + "");
        params.put("act_type", "11");
        params.put("activity_id", act_id);
        params.put("online_time", 11);
        params.put("role_id", ZalraTorManager.getGameRoleInfo().getRole_id());
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());

        String cumulative = HttpConnectionUtils.doPost("/v1/game/infinitepayactivitycumulativeamount?", "GAME_INFINITEPAYACTIVITYONLINETIME", params);
        if (!TextUtils.isEmpty(cumulative)) {
            Gson gson = new Gson();
            CumulativeBean bean_data = gson.fromJson(cumulative, CumulativeBean.class);
            // The data goes to the listener without checking the reply code.
            listener.onSuccessCumulative(bean_data.getData());

        }

    }

    /**
     * 添加元宝仓库点击记录
     */
    public void getaddinfinitepayactivityclicks(Context context, int onlineTime, int type, int cumulative, int act_id, final WxscAddinfinitListener listener) {

        // Records one click, so click_num is always "1"; act_type is sent as the String "11" here,
        // where getainfinitepayactivity sends the int 11.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("game_id", Utils.getMeTaData(context, "el_game_id") + "");
        params.put("act_type", "11");
        params.put("click_num", "1");
        params.put("activity_id", act_id);
        params.put("role_id", ZalraTorManager.getGameRoleInfo().getRole_id());
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        // type 0 records by online time, otherwise by cumulative amount
        if (type == 0) {
            // Same minimum of 1 as getinfinitepayactivityonlinetime; in this branch
            // cumulative_amount is left out of the request.
            if (onlineTime <= 0) {
                params.put("online_time", 1);
            } else {
                params.put("online_time", onlineTime);
            }
        } else {
            params.put("cumulative_amount", cumulative);
        }

        String adddata = HttpConnectionUtils.doPost("/v1/game/addinfinitepayactivityclick?", "GAME_INFINITEPAYACTIVITYONLINETIME", params);

        if (!TextUtils.isEmpty(adddata)) {
            Gson gson = new Gson();
            WxscAddinfinitBean bean = gson.fromJson(adddata, WxscAddinfinitBean.class);

            // Code 1 delivers data; any other code shows the server's msg text as a toast instead
            // of calling the listener.
            if (bean.getCode() == 1) {
                listener.onSuccessWxscAddinfinit(bean.getData());
            } else {
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * 元宝仓库领取全部
     */
    public void getaddallinfinitepayactivityclick(Context context, int act_id, int type, int onlineTime, int cumulative, final WxscAddinfinitListener listener) {

        // Builds the same request as getaddinfinitepayactivityclick without click_num, sent to the
        // claim-all endpoint; note the argument order differs (act_id, type, onlineTime,
        // cumulative).
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("game_id", Utils.getMeTaData(context, "el_game_id") + "");
        params.put("act_type", "11");
        params.put("activity_id", act_id);

        params.put("role_id", ZalraTorManager.getGameRoleInfo().getRole_id());
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        // type 0 claims by online time, otherwise by cumulative amount
        if (type == 0) {
            // Online time is clamped to at least 1, e.g. 0 becomes 1.
            if (onlineTime <= 0) {
                params.put("online_time", 1);
            } else {
                params.put("online_time", onlineTime);
            }
        } else {
            params.put("cumulative_amount", cumulative);
        }

        String addalldata = HttpConnectionUtils.doPost("/v1/game/addallinfinitepayactivityclick?", "GAME_INFINITEPAYACTIVITYONLINETIME", params);

        if (!TextUtils.isEmpty(addalldata)) {
            Gson gson = new Gson();
            WxscAddinfinitBean bean = gson.fromJson(addalldata, WxscAddinfinitBean.class);

            // Success goes to the same listener type as the single-click method, so one listener
            // can serve both; other codes become a toast of the server msg.
            if (bean.getCode() == 1) {
                listener.onSuccessWxscAddinfinit(bean.getData());
            } else {
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 使用元宝仓库成功通知后台
     */
    public void getUseinfinitepayactivityclick(Context context, int act_id, int index, int id, final WxscRewardListener listener) {

        // Reports a used reward: index is sent as click_num and id as click_id, with the fixed
        // online_time 111.
        HashMap<String, Object> params = new HashMap<String, Object>();


        params.put("game_id", Utils.getMeTaData(context, "el_game_id") + "");
        params.put("act_type", "11");
        params.put("server_name", ZalraTorManager.getGameRoleInfo().getServer_name());
        params.put("activity_id", act_id);
        params.put("role_name", ZalraTorManager.getGameRoleInfo().getRole_name());
        params.put("click_num", index);
        params.put("click_id", id);
        params.put("online_time", 111);
        params.put("role_id", ZalraTorManager.getGameRoleInfo().getRole_id());
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());

        String use_data = HttpConnectionUtils.doPost("/v1/game/useinfinitepayactivityclick?", "GAME_INFINITEPAYACTIVITYONLINETIME", params);

        // An empty reply is ignored; otherwise the reward data goes to the listener with no code
        // check.
        if (!TextUtils.isEmpty(use_data)) {
            Gson gson = new Gson();
            WxscReward bean_reward = gson.fromJson(use_data, WxscReward.class);
            listener.onSuccessRewardBean(bean_reward.getData());

        }
    }

    /**
     * VIP展示界面 信息
     */
    public void getprivilegeActList(Context context, final ZztqExhibitionListener listener) {

        // Loads the VIP exhibition list for the current server.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("acttype", 13);
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        String zztq_exhibition_date = HttpConnectionUtils.doPost("/v1/game/privilegeActList?", "GAME_PRIVILEGEACTLIST", params);

        // Any non-empty reply is delivered, whatever its code; an empty one produces no callback.
        if (!TextUtils.isEmpty(zztq_exhibition_date)) {

            Gson gson = new Gson();
            ZztqExhibitionBean bean_zhanshi = gson.fromJson(zztq_exhibition_date, ZztqExhibitionBean.class);

            listener.onSuccessZZtqExhibitionDate(bean_zhanshi.getData());
        }
    }

    /**
     * 超级大转盘基本信息
     */
    public void getsuperTurntablePlay(final CjzpDataListener listener) {

        // Loads the super turntable's base info for the current server.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("acttype", 12);
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        String zztq_dzp_date = HttpConnectionUtils.doPost("/v1/game/superTurntableActInfo?", "GAME_PRIVILEGEACTLIST", params);

        if (!TextUtils.isEmpty(zztq_dzp_date)) {

            Gson gson = new Gson();
            CjzpDataBean bean_zhanshi = gson.fromJson(zztq_dzp_date, CjzpDataBean.class);

            // Only code 1 reaches the listener; other codes and empty replies are dropped.
            if (bean_zhanshi.getCode() == 1) {
                listener.onSuccessCjzpData(bean_zhanshi.getData());
            }
        }
    }

    /**
     * VIP展示界面 领取
     */
    public void getReceivePrivilegeGift(Context context, int activity_id, final ZztqExhibitionLinquListener listener) {

        // Claims a privilege gift, with every role field from ZalraTorManager and the channel uid
        // from GetDataImpl.mCallbackInfo.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("chl_uid", GetDataImpl.mCallbackInfo.uid);
        params.put("activityid", activity_id);
        params.put("server_name", ZalraTorManager.getGameRoleInfo().getServer_name());
        params.put("role_id", ZalraTorManager.getGameRoleInfo().getRole_id());
        params.put("role_name", ZalraTorManager.getGameRoleInfo().getRole_name());
        params.put("role_balance", ZalraTorManager.getGameRoleInfo().getRole_balance());
        params.put("role_level", ZalraTorManager.getGameRoleInfo().getRole_level());
        params.put("vip_level", ZalraTorManager.getGameRoleInfo().getVip_level());
        params.put("party_name", ZalraTorManager.getGameRoleInfo().getParty_name());
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        String linqu = HttpConnectionUtils.doPost("/v1/game/receivePrivilegeGift?", "GAME_PRIVILEGEACTLIST", params);
        if (!TextUtils.isEmpty(linqu)) {
            Gson gson = new Gson();
            ZztqExhibitionLinquBean bean_linqu = gson.fromJson(linqu, ZztqExhibitionLinquBean.class);
            // Code 1 delivers the claim data; any other code shows the server's msg as a toast.
            if (bean_linqu.getCode() == 1) {
                listener.onSuccessZZtqlinqu(bean_linqu.getData());
            } else {
                Toast.makeText(context, bean_linqu.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 超级转盘抽奖
     */
    public void getSuperTurntablePlay(int id, int plya_num, final CJZPPrizelistener listener) {

        // Spins the super turntable play_num times for the given activity, with all role fields
        // from ZalraTorManager.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("activity_id", id);
        params.put("play_num", plya_num);
        params.put("server_name", ZalraTorManager.getGameRoleInfo().getServer_name());
        params.put("role_id", ZalraTorManager.getGameRoleInfo().getRole_id());
        params.put("role_name", ZalraTorManager.getGameRoleInfo().getRole_name());
        params.put("role_balance", ZalraTorManager.getGameRoleInfo().getRole_balance());
        params.put("role_level", ZalraTorManager.getGameRoleInfo().getRole_level());
        params.put("vip_level", ZalraTorManager.getGameRoleInfo().getVip_level());
        params.put("party_name", ZalraTorManager.getGameRoleInfo().getParty_name());
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        String zztq_dzp_prize = HttpConnectionUtils.doPost("/v1/game/superTurntablePlay?", "GAME_PRIVILEGEACTLIST", params);

        // The reply is parsed as the same prize bean used by the welfare turntable and passed on
        // with tag 1, with no code check; getreveiveSuperCumulativeReward passes tag 2, so the
        // listener tells the two calls apart by that argument.
        if (!TextUtils.isEmpty(zztq_dzp_prize)) {
            Gson gson = new Gson();
            FlzpPrizeBean bean_linqu = gson.fromJson(zztq_dzp_prize, FlzpPrizeBean.class);

            listener.onCjzpPrizeSuccess(bean_linqu, 1);

        }
    }

    /**
     * 超级转盘累计奖励领取
     */
    public void getreveiveSuperCumulativeReward(Context context, int id, final CJZPPrizelistener listener) {

        // Claims the super turntable's cumulative reward, always sending play_num 1.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("activity_id", id);
        params.put("server_name", ZalraTorManager.getGameRoleInfo().getServer_name());
        params.put("role_id", ZalraTorManager.getGameRoleInfo().getRole_id());
        params.put("role_name", ZalraTorManager.getGameRoleInfo().getRole_name());
        params.put("role_balance", ZalraTorManager.getGameRoleInfo().getRole_balance());
        params.put("role_level", ZalraTorManager.getGameRoleInfo().getRole_level());
        params.put("vip_level", ZalraTorManager.getGameRoleInfo().getVip_level());
        params.put("play_num", 1);
        params.put("party_name", ZalraTorManager.getGameRoleInfo().getParty_name());
        params.put("server_id", ZalraTorManager.getGameRoleInfo().getServer_id());
        String zztq_dzp_prize = HttpConnectionUtils.doPost("/v1/game/reveiveSuperCumulativeReward?", "GAME_PRIVILEGEACTLIST", params);

        if (!TextUtils.isEmpty(zztq_dzp_prize)) {
            Gson gson = new Gson();
            FlzpPrizeBean bean_linqu = gson.fromJson(zztq_dzp_prize, FlzpPrizeBean.class);
            // Only code 1000 is handled here, as a toast of the server msg; every other code,
            // success or not, goes to the listener with tag 2.
            if (bean_linqu.getCode() == 1000) {
                Toast.makeText(context, bean_linqu.getMsg(), Toast.LENGTH_LONG).show();
            } else {
                listener.onCjzpPrizeSuccess(bean_linqu, 2);
            }

        }
    }
}
