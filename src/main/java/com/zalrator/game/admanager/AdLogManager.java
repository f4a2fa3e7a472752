/*
 * Fans analytics events out to the ad-attribution channel loggers that were set up at startup. A
 * caller first stores a Context with initAdLogParamsConfig, then calls init once per channel type.
 * Each init call adds a BaseAdLogApi implementation to the shared list only if the app's package
 * name and that channel's two IDs match its configured fields and the channel SDK's class is on
 * the classpath. Lifecycle, register, login, game-statistics and purchase calls then loop over
 * that list in insertion order; with no channel added they do nothing.
 */
package com.zalrator.game.admanager;

import android.content.Context;

import com.zalrator.game.admanager.adchannel.GdtLog;
import com.zalrator.game.admanager.adchannel.JrttLog;
import com.zalrator.game.utils.PropertiesUtils;
import com.zalrator.game.utils.SDKLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 类名:AdLogManager
 * 描述:日志管理类 主要是统计
 */

public class AdLogManager {

    String tag = "sdk-ad-log";

    private Context context;

    /**
     * Single shared instance, created lazily by getInstance; all state below lives on it.
     */
    private static AdLogManager adLogManager;

    PropertiesUtils properties;

    private String jrttGameId = "";
    private String jrttGameName = "";
    private String jrttPackageName = "";

    private String gdtUserActionSetID = "";
    private String gdtAppSecretKey = "";
    private String gdtChannelId = "";
    private String gdtPackageName = "";


    private boolean isInit = false;

    public static final int OTHER_INIT = 100;

    public static final int GDT_INIT = 101;

    /**
     * Channel loggers in the order init added them; stays null until the first init call, which is
     * why every dispatch method checks for null.
     */
    private List<BaseAdLogApi> logListApi = null;

    public static AdLogManager getInstance() {
        if (adLogManager == null) {
            adLogManager = new AdLogManager();
        }
        return adLogManager;
    }

    /**
     * Must run before init, which dereferences context without a null check.
     */
    public void initAdLogParamsConfig(Context context) {
        this.context = context;
        properties = new PropertiesUtils();
    }

    public void init(int initAdType) {
        if (logListApi == null) {
            logListApi = new ArrayList<>();
        }
        // GDT_INIT selects the GDT logger; any other value, including OTHER_INIT, falls to the
        // default JRTT branch.
        switch (initAdType) {
            case GDT_INIT:
                // Skips the channel unless the running package equals the configured package name
                // and both IDs are non-empty; the list has already been created above either way.
                if (!context.getPackageName().equals(gdtPackageName)
                        || gdtUserActionSetID.equals("") || gdtAppSecretKey.equals("")) {
                    return;
                }
                try {
                    // Probes for the channel SDK class; a ClassNotFoundException lands in the
                    // catch below and the channel is skipped with a debug log.
                    Class.forName("com.qq.gdt.action.GDTAction");
                    BaseAdLogApi log = new GdtLog(context);
                    // Added before init runs, so an instance whose init throws still stays in the
                    // list and receives later events.
                    logListApi.add(log);
                    log.init(gdtUserActionSetID, gdtAppSecretKey, "", "");
                } catch (Exception e) {
                    SDKLog.d("没有集成广点通广告sdk");
                }
                break;
            default:
                if (!context.getPackageName().equals(jrttPackageName)
                        || jrttGameId.equals("") || jrttGameName.equals("")) {
                    return;
                }
                try {
                    // Same probe-then-add order as the GDT branch.
                    Class.forName("com.bytedance.applog.AppLog");
                    BaseAdLogApi log = new JrttLog(context);
                    logListApi.add(log);
                    log.init(jrttGameId, jrttGameName, "", "");
                }catch (Exception e){
                    SDKLog.d("没有集成头条广告sdk");
                }
                break;
        }

    }

    /**
     * 总接口类,不需要再实现接口方法
     *
     * @param apId
     */
    public void callApi(int apId, String userid) {
        if (logListApi != null && logListApi.size() > 0) {
            for (int i = 0; i < logListApi.size(); i++) {
                BaseAdLogApi baseAdLogApi = logListApi.get(i);
                // Codes 0 to 6 map to destroy, resume, pause, start, stop, register and login; any
                // other code is ignored. userid is used only by 5 and 6, so the lifecycle wrappers
                // pass null.
                switch (apId) {
                    case 0:
                        baseAdLogApi.onDestory();
                        break;
                    case 1:
                        baseAdLogApi.onResume();
                        break;
                    case 2:
                        baseAdLogApi.onPause();
                        break;
                    case 3:
                        baseAdLogApi.onStart();
                        break;
                    case 4:
                        baseAdLogApi.onStop();
                        break;
                    case 5:
                        baseAdLogApi.onRegister(userid);
                        break;
                    case 6:
                        baseAdLogApi.onLogin(userid);
                        break;
                }
            }
        }
    }

    public void onDestory() {
        callApi(0, null);
    }

    public void onResume() {
        callApi(1, null);
    }

    public void onPause() {
        callApi(2, null);
    }

    public void onStart() {
        callApi(3, null);
    }

    public void onStop() {
        callApi(4, null);
    }

    public void onRegister(String userid) {
        callApi(5, userid);
        SDKLog.d("onRegister");
    }

    public void onLogin(String userid) {
        callApi(6, userid);
    }

    /**
     * 游戏统计需要传每个日志实现接口的标志
     *
     * @param scene
     * @param level
     * @param score
     * @param extra1
     * @param extra2
     * @param extra3
     */
    public void sendGameStatics(String scene, String level, String score, String extra1, String extra2, String extra3) {
        if (logListApi != null && logListApi.size() > 0) {
            if (logListApi != null && logListApi.size() > 0) {
                for (int i = 0; i < logListApi.size(); i++) {
                    BaseAdLogApi baseAdLogApi = logListApi.get(i);
                    baseAdLogApi.sendGameStatics(scene, level, score, extra1, extra2, extra3);
                }
            }
        }
        SDKLog.d("sendGameStatics");
    }

    public void onPurchase(String orderId, String productId, String productName,
                           String currency, String currencyAmount, String creditAmount) {
        // Parsed before the list check, so a null or non-numeric creditAmount throws even when no
        // channel is registered; the cast truncates toward zero, e.g. "12.9" becomes 12 and "-0.5"
        // becomes 0.
        int money = (int) (Float.parseFloat(creditAmount));
        if (logListApi != null && logListApi.size() > 0) {
            if (logListApi != null && logListApi.size() > 0) {
                for (int i = 0; i < logListApi.size(); i++) {
                    BaseAdLogApi baseAdLogApi = logListApi.get(i);
                    baseAdLogApi.onPurchase(orderId, productId, productName, currency, currencyAmount, money);
                }
            }
        }
        SDKLog.d("onPurchase");
    }

    /**
     * Returns the property for key, or an empty string when the key is absent.
     */
    private String getValue(Properties properties, String key) {
        String adId = "";
        if (properties.containsKey(key)) {
            adId = properties.getProperty(key);
        }
        return adId;
    }
}
