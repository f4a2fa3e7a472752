/*
 * Hosts the Egret native game player and links it to the ELManager SDK. onCreate configures and
 * loads the game, registers the names the JavaScript side may call, and covers the game with a
 * loading image until the game reports the "running" state. When the game calls initSdk,
 * permissions are checked and the SDK is initialised; a successful onInit starts the SDK login,
 * and a successful login is turned into a JSON message for the game by loginGame. That message
 * goes to the game's goToLogin at once if egretIsReady has already arrived, or is kept in loginCon
 * until it does. Logout and account switch reload the game and reset the login flags, and the
 * activity's lifecycle events are passed on to the SDK.
 */
package cn.selbelix.game.ysg2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalrator.game.ELManager;
import com.zalrator.game.listener.SDKListener;
import com.zalrator.game.model.CallbackInfo;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.model.SdkInitInfo;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;


public class MainActivity extends Activity
{
    /**
     * Created in onCreate; every bridge call and lifecycle forward after that goes through this
     * player.
     */
    private EgretNativeAndroid nativeAndroid;
    private final String TAG = "MainActivity";
    /**
     * True from the moment sdkLogin asks the SDK to log in until onLogin arrives or
     * resetLoginStatus clears it, so a second login request is not sent while one is pending.
     */
    private Boolean isLoginIng = false;
    /**
     * The last login message built by loginGame, kept so the egretIsReady handler can send it if
     * the login finished before the game was ready.
     */
    private String loginCon = "";
    /**
     * Set when the game calls egretIsReady; cleared by resetLoginStatus because reloadWin reloads
     * the game, which must signal readiness again.
     */
    private Boolean isEgretOk = false;
    /**
     * Set by loginGame when the game was not yet ready; the egretIsReady handler uses it once and
     * clears it.
     */
    private Boolean needToCallEgretLogin = false;    //需要egret登录

    /**
     * The player's root layout; the loading image is added to it and later removed from it.
     */
    private FrameLayout rootLayout = null;
    /**
     * The loading overlay; it is null whenever no overlay is shown.
     */
    private ImageView imageView = null;

    /**
     * Taken from onInit and passed unchanged to the game as show_activity in the login params.
     */
    private int enableActivity = 0;

    /**
     * Taken from onInit and passed unchanged to the game as show_source in the login params.
     */
    private int enableSource = 0;

    /**
     * Becomes true only when onInit reports code 0; goInitSdk then skips any further init, and
     * javaToSDKLogin uses it to choose between logging in and initialising.
     */
    private Boolean initSdkFlag = false;

    /**
     * Receives the SDK's results; each method checks code 0 for success.
     */
    SDKListener sdkListener = new SDKListener()
    {
        @Override
        public void onInit(int code, int show_activity, int show_source)
        {
            // On success the two show flags are stored before sdkLogin, because loginGame puts
            // them into the login message.
            if (code == 0)
            {
                Log.d(TAG, "初始化sdk成功");
                enableActivity = show_activity;
                enableSource = show_source;
                initSdkFlag = true;
                sdkLogin();
            }
            else
            {
                // A failed init is tried again after 3 s, on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goInitSdk();
                    }
                }, 3000);
                Log.d(TAG, "初始化sdk失败");
            }
        }

        @Override
        public void onLogin(Object var, int code)
        {
            // Cleared before the outcome is checked, so a failed login can be retried by a later
            // sdkLogin.
            isLoginIng = false;
            if (code == 0)
            {
                // Success needs both the callback code and the statusCode inside CallbackInfo to
                // be 0; only then does the game receive a login.
                CallbackInfo res = (CallbackInfo)var;
                if (res.statusCode == 0)
                {
                    Log.d(TAG, "登录SDK成功");
                    loginGame(res);
                }
                else
                {
                    Log.d(TAG, "登录SDK失败:" + res.toString());
                }
            }
            else
            {
                Log.d(TAG, "onLogin: sdk登录失败：" + var.toString());
            }
        }

        @Override
        public void onLogout(int code)
        {
            if (code == 0)
            {
                Log.d(TAG, "注销账号成功");
                // The flags are reset first, then the game is reloaded and a new SDK login begins;
                // its result waits for the reloaded game's egretIsReady.
                resetLoginStatus();
                nativeAndroid.callExternalInterface("reloadWin", "");
                sdkLogin();
            }
        }

        @Override
        public void onExit(int code)
        {
            if (code == 0)
            {
                // Stops the game player, logs out and destroys the SDK, then closes the activity.
                nativeAndroid.exitGame();
                ELManager.getInstace().logout();
                ELManager.getInstace().sdkDestroy();
                MainActivity.this.finish();
            }
        }

        @Override
        public void onPay(int code, String msg)
        {
            // The payment result is only logged; the game is not told about it here.
            Log.d(TAG, "请求下单code = " + code);
            if (code == 0)
            {
                Log.d(TAG, "请求支付成功");
            }
            else
            {
                Log.d(TAG, "请求支付失败:" + "msg = " + msg);
            }
        }

        @Override
        public void onSwitchUser(Object var, int code)
        {   //切换账号成功回调
            Log.d(TAG, "egret game 开始切换账号");
            if (code == 0)
            {
                // The login status is reset before the game reloads, so the new login waits for a
                // fresh egretIsReady.
                resetLoginStatus();
                nativeAndroid.callExternalInterface("reloadWin", "");
                Log.d(TAG, "切换账号成功");
                // Unlike onLogin, isLoginIng is not touched here; the new account's login is sent
                // through loginGame.
                CallbackInfo res = (CallbackInfo)var;
                if (res.statusCode == 0)
                {
                    loginGame(res);
                }
                else
                {
                    Log.d(TAG, "切换账号成功:" + res.toString());
                }
            }
        }

        @Override
        public void onGift(int code)
        {
            // The gift result is only logged and not passed to the game.
            if (code == 0)
            {
                Log.d(TAG, "调用礼包成功");
            }
            else
            {
                Log.d(TAG, "调用礼包失败");
            }
        }

        @Override
        public void onUPRole(int code)
        {
            if (code == 0)
            {
                Log.d(TAG, "角色上报成功");
            }
            else
            {
                Log.d(TAG, "角色上报失败");
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        nativeAndroid = new EgretNativeAndroid(this);

        // Without OpenGL ES 2.0 the activity shows a toast and stops setting up: no interfaces are
        // registered and no game is loaded.
        if (!nativeAndroid.checkGlEsVersion())
        {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }

        // These player options are all set ahead of initialize, which loads the game page.
        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = false;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;
        nativeAndroid.config.immersiveMode = true;
        nativeAndroid.config.useCutout = true;

        // 设置暴露给Egret JS调用的java方法
        setExternalInterfaces();

        // 初始化，指定游戏路径
        if (!nativeAndroid.initialize("https://cdn.game.example/h5/elapp.html"))
        {
            Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }

        // The player's root layout becomes the whole screen.
        setContentView(nativeAndroid.getRootFrameLayout());

        rootLayout = nativeAndroid.getRootFrameLayout();

        // Shown straight away; the @onState handler removes it once the game reports "running".
        showLoadingView();

    }

    private void showLoadingView()
    {
        // The null check means a repeated call adds no second overlay.
        if (imageView == null)
        {
            imageView = new ImageView(this);

            Resources res = this.getResources();
            Drawable bg = res.getDrawable(R.drawable.game_loading);

            imageView.setImageDrawable(bg);

            // MATCH_PARENT makes the image fill the root, and being added after the game view it
            // is drawn on top of it.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            rootLayout.addView(imageView ,layoutParams);
        }
    }

    private void hideLoadingView()
    {
        // The null check makes further "running" states harmless once the overlay is gone.
        if (imageView != null)
        {
            rootLayout.removeView(imageView);
            Drawable d = imageView.getDrawable();
            // The drawable is detached from the view and its callback cleared, so it keeps no
            // reference to the removed view.
            imageView.setImageDrawable(null);
            d.setCallback(null);
            imageView = null;
        }

    }

    /**
     * Init always goes through the permission check; goInitSdk runs either at once or from
     * onRequestPermissionsResult.
     */
    private void initSdk()
    {
        checkPer();
    }

    private void goInitSdk()
    {
        // Both the 3 s retry after a failed init and every permission result come here; once init
        // has succeeded these calls do nothing.
        if (!initSdkFlag)
        {
            SdkInitInfo sdkInitInfo = new SdkInitInfo();
            sdkInitInfo.setmCtx(this);
            sdkInitInfo.setDebugModle(true);
            ELManager.getInstace().init(sdkInitInfo, sdkListener);
        }
    }

    private void checkPer()
    {
        try
        {
            // Both READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE must be granted to init at once; if
            // either is missing, both are requested with request code 1.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {
                goInitSdk();
            }
            else {
                //如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        catch (Exception e)
        {
            // Any exception during the check falls back to the same permission request.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Init goes ahead whatever the user answered and whatever the request code was; the SDK gets
     * the answer to its own request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults)
    {
        goInitSdk();
        ELManager.getInstace().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void sdkLogin()
    {
        //isLoginIng为true表示sdk已经调登录接口
        if (!isLoginIng)
        {
            isLoginIng = true;
            ELManager.getInstace().login();
        }
    }

    /**
     * All three flags are cleared; loginCon is kept, but with needToCallEgretLogin false it is not
     * sent again until loginGame builds a new one.
     */
    private void resetLoginStatus()
    {
        isLoginIng = false;
        needToCallEgretLogin = false;
        isEgretOk = false;
    }

    /**
     * Builds a message such as
     * {"uid":...,"token":...,"channel":"","params":{"show_activity":1,"show_source":0}} and stores
     * it in loginCon before choosing whether to send it.
     */
    private void loginGame(CallbackInfo info)
    {
        JSONObject loginJsonCon = new JSONObject();
        try
        {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("show_activity", enableActivity);
            paramsJson.put("show_source", enableSource);
            loginJsonCon.put("uid", info.uid);
            loginJsonCon.put("token", info.token);
            loginJsonCon.put("channel", "");    //用渠道标识，此处传空
            loginJsonCon.put("params", paramsJson);
            loginCon = loginJsonCon.toString();

            Log.d(TAG, "loginGame uid = " + info.uid);

            // If the game is ready the message goes to goToLogin now; if not, the egretIsReady
            // handler sends it later.
            if (isEgretOk)
            {
                //让egret调登录接口
                nativeAndroid.callExternalInterface("goToLogin", loginCon);
            }
            else {
                Log.d(TAG, "egretOk = false");
                needToCallEgretLogin = true;
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Every key is read with getInt or getString, so a missing key throws JSONException, the
     * report is logged as a stack trace and nothing goes to the SDK. The VIP level comes from the
     * key role_vip_level.
     */
    private void reportRole(String roleMess)
    {
        try
        {
            JSONObject reportRoleJson = new JSONObject(roleMess);
            RoleInfos roleInfos = new RoleInfos();
            roleInfos.setType(reportRoleJson.getInt("type"));
            roleInfos.setServer_id(reportRoleJson.getString("server_id"));
            roleInfos.setServer_name(reportRoleJson.getString("server_name"));
            roleInfos.setRole_id(reportRoleJson.getString("role_id"));
            roleInfos.setRole_name(reportRoleJson.getString("role_name"));
            roleInfos.setRole_balance(reportRoleJson.getString("role_balance"));
            roleInfos.setRole_level(reportRoleJson.getString("role_level"));
            roleInfos.setRole_time(reportRoleJson.getString("role_time"));
            roleInfos.setVip_level(reportRoleJson.getString("role_vip_level"));
            roleInfos.setParty_id(reportRoleJson.getString("party_id"));
            roleInfos.setParty_name(reportRoleJson.getString("party_name"));
            roleInfos.setRole_gender(reportRoleJson.getString("role_gender"));
            roleInfos.setRole_power(reportRoleJson.getString("role_power"));
            roleInfos.setParty_roleid(reportRoleJson.getString("party_roleid"));
            roleInfos.setParty_rolename(reportRoleJson.getString("party_rolename"));
            roleInfos.setProfession(reportRoleJson.getString("profession"));
            roleInfos.setFriendlist(reportRoleJson.getString("friendlist"));
            roleInfos.setProfession_id(reportRoleJson.getString("profession_id"));
            // 角色信息上报
            ELManager.getInstace().sdkRoleInfo(roleInfos);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fields are copied from the game's JSON, except that role balance is fixed to "0", party name
     * to a fixed text and coin to 0. Goods description repeats goods_name, extra repeats
     * cp_orderid, and amount arrives as a string, so "6.00" becomes 6.0f. A missing key drops the
     * whole order at the catch.
     */
    private void pay(String payMess)
    {
        try
        {
            JSONObject payJson = new JSONObject(payMess);
            ELPayInfo payInfo = new ELPayInfo();
            payInfo.setCp_orderid(payJson.getString("cp_orderid"));
            payInfo.setServer_id(payJson.getString("server_id"));
            payInfo.setServer_name(payJson.getString("server_name"));
            payInfo.setRole_id(payJson.getString("role_id"));
            payInfo.setRole_name(payJson.getString("role_name"));
            payInfo.setRole_balance("0");   //支付订单信息角色余额为0
            payInfo.setRole_level(payJson.getString("role_level"));
            payInfo.setVip_level(payJson.getString("role_vip_level"));
            payInfo.setParty_name("无");
            payInfo.setAmount(Float.parseFloat(payJson.getString("amount")));
            payInfo.setCoin(0);
            payInfo.setGoods_id(payJson.getString("goods_id"));
            payInfo.setGoods_name(payJson.getString("goods_name"));
            payInfo.setGoods_num(payJson.getString("goods_num"));
            payInfo.setGoods_desc(payJson.getString("goods_name"));
            payInfo.setExtra(payJson.getString("cp_orderid"));
            payInfo.setSign(payJson.getString("sign"));
            ELManager.getInstace().pay(payInfo);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The message from the game is not used; the SDK call takes no arguments.
     */
    private void turntableGift(String msg)
    {
        ELManager.getInstace().turntableGift();
    }

    /**
     * As with turntableGift, the message is not used.
     */
    private void sponsorshipGift(String msg)
    {
        ELManager.getInstace().sponsorshipGift();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // onStart, onStop, onPause, onResume, onRestart, onNewIntent and onActivityResult are each
        // passed on to the SDK after the framework call; pause and resume also reach the game
        // player.
        ELManager.getInstace().onStart(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        ELManager.getInstace().onStop(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        nativeAndroid.pause();
        ELManager.getInstace().onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        nativeAndroid.resume();
        ELManager.getInstace().onResume(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is not passed to super; the SDK's exit flow runs instead, and only an onExit with
        // code 0 closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            ELManager.getInstace().sdkExit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        ELManager.getInstace().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        ELManager.getInstace().onNewIntent(this, intent);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();

        ELManager.getInstace().onReStart(this);
    }

    /**
     * 设置对外暴露的接口
     */
    private void setExternalInterfaces()
    {
        // A test channel: each message is sent back to the game's sendToJS with a "Get message: "
        // prefix.
        nativeAndroid.setExternalInterface("sendToNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, "Get message: "+message);
                nativeAndroid.callExternalInterface("sendToJS", "Get message: "+message);
            }
        });

        // Of the reported states only "running" is acted on, by removing the loading image; others
        // are only logged, and a message that is not valid JSON with a state key is logged as an
        // error.
        nativeAndroid.setExternalInterface("@onState", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onState: "+message);
                try {
                    JSONObject json = new JSONObject(message);
                    String desc = json.getString("state");
                    Log.e(TAG, "state: "+desc);
                    switch (desc) {
                        case "running":
                        {
                            hideLoadingView();
                        }
                            break;
                    }
                }
                catch (JSONException e)
                {
                    Log.e(TAG, "onState message failed to analyze");
                }
            }
        });

        nativeAndroid.setExternalInterface("@onError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onError: "+message);
            }
        });

        nativeAndroid.setExternalInterface("@onJSError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onJSError: "+message);
            }
        });

        // Marks the game as ready and, if a login finished earlier, sends the stored loginCon
        // once.
        nativeAndroid.setExternalInterface("egretIsReady", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG,"egretIsReady message = " + message);
                isEgretOk = true;
                if (needToCallEgretLogin)
                {
                    needToCallEgretLogin = false;
                    nativeAndroid.callExternalInterface("goToLogin", loginCon);
                }
            }
        });

        nativeAndroid.setExternalInterface("initSdk", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG,"initSdk message = " + message);
                initSdk();
            }
        });

        // The message must be the JSON object that reportRole reads.
        nativeAndroid.setExternalInterface("reportRole", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG,"reportRole message = " + message);
                reportRole(message);
            }
        });

        nativeAndroid.setExternalInterface("pay", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG,"pay message = " + message);
                pay(message);
            }
        });

        // Reloads the game, logs the SDK out and starts a new login; isLoginIng is not cleared
        // here, so the new login starts only if none is pending.
        nativeAndroid.setExternalInterface("repeatLogin", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG,"repeatLogin message = " + message);
                nativeAndroid.callExternalInterface("reloadWin","");
                ELManager.getInstace().logout();
                sdkLogin();
            }
        });

        // Ends the game without an SDK logout; onDestroy still calls sdkDestroy.
        nativeAndroid.setExternalInterface("exitGame", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG,"exitGame message = " + message);
                nativeAndroid.exitGame();
                MainActivity.this.finish();
            }
        });

        nativeAndroid.setExternalInterface("turntableGift", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG,"turntableGift message = " + message);
                turntableGift(message);
            }
        });

        nativeAndroid.setExternalInterface("sponsorshipGift", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG,"turntableGift message = " + message);
                sponsorshipGift(message);
            }
        });

        // Lets the game ask for a login at any time: after a successful init it logs in straight
        // away, before that it starts init, whose success logs in.
        nativeAndroid.setExternalInterface("javaToSDKLogin", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG,"javaToSDKLogin message = " + message);
                if (initSdkFlag)
                {
                    sdkLogin();
                }
                else
                {
                    initSdk();
                }

            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Runs on every destroy, including after onExit, which has already called sdkDestroy.
        ELManager.getInstace().sdkDestroy();
    }
}
