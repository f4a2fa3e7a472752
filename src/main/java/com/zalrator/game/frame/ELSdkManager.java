/*
 * Routes the game's SDK calls and activity lifecycle events to a shared ISdkInterface held in the
 * static request field. init checks its arguments and stores the activity. While request is still
 * null, it reflectively constructs com.zalrator.game.ELManager, which must leave request set or
 * init throws. Most later calls check instance and then forward to request, and the lifecycle
 * hooks notify the Sdk singleton first. sdkDestroy releases request, after which the next onPause
 * or onStop clears instance so that getInstace builds a fresh manager.
 */
package com.zalrator.game.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.zalrator.game.interfaces.ISdkInterface;
import com.zalrator.game.interfaces.ISdkOpenInterface;
import com.zalrator.game.listener.SDKListener;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.model.SdkInitInfo;
import com.zalrator.game.response.Response;
import com.zalrator.game.utils.LogUtil;
import com.quicksdk.Sdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.List;

public class ELSdkManager implements ISdkOpenInterface
{
    public static final String TAG = "ELSdkManager";
    
    /**
     * Singleton reference. The constructor assigns it, and onPause or onStop clear it once request
     * is gone.
     */
    public static ELSdkManager instance;
    
    /**
     * Activity from the last init that passed its checks. It is shared by all instances and passed
     * to the Sdk singleton's onDestroy in sdkDestroy.
     */
    protected static Activity mCtx;
    
    /**
     * Delegate for nearly every call. This class only ever sets it to null, in sdkDestroy, so it
     * has to be assigned while ELManager is constructed during init.
     */
    protected static ISdkInterface request;
    
    /**
     * Every new object registers itself as the singleton, so a later construction replaces the
     * earlier instance.
     */
    protected ELSdkManager()
    {
        instance = this;
    }
    
    public static int platformId;
    
    /**
     * The method does not assign the field itself; the constructor does. A second call therefore
     * returns the object the first call created.
     */
    public static ELSdkManager getInstace()
    {
        return instance == null ? new ELSdkManager() : instance;
    }
    
    @Override
    public void init(SdkInitInfo initInfo, SDKListener sdkListener)
    {
        // The checks run in order. A null initInfo or a null listener only logs and returns
        // without any callback, while a null context reports -13 through onInit before returning.
        if(initInfo == null)
        {
            LogUtil.log("initInfo == null ");
            return;
        }
        else
        {
            if(sdkListener == null)
            {
                LogUtil.log("sdkListener == null ");
                return;
            }
            else
            {
                if(initInfo.getmCtx() == null)
                {
                    sdkListener.onInit(-13, 0, 0);
                    LogUtil.log("initInfo's context == null ");
                    return;
                }
            }
        }
        
        // A context that is not an Activity makes this cast throw ClassCastException.
        mCtx = (Activity)initInfo.getmCtx();
        // Reflection runs only while no delegate exists, so a repeated init reuses the current
        // request. Any exception is logged and swallowed, which leaves the null check below to
        // report the failure.
        if(request == null)
        {
            try
            {
                Log.e(TAG, "==========================Class.forName init ELManager 1=========================");
                Class<?> o = Class.forName("com.zalrator.game.ELManager");
                Constructor<?> defCon = o.getDeclaredConstructor();
                defCon.setAccessible(true);
                defCon.newInstance();
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e(TAG, "==================Exception in init ELManager 2 =====================");
                Log.e(TAG, "Exception in init ELManager = " + e.getMessage());
            }
        }
        Log.e(TAG, "--------------------- ELManager init -------------------------");
        // If the delegate is still null, init throws here rather than failing on some later call.
        if(request != null)
        {
            request.init(initInfo, sdkListener);
        }
        else
        {
            throw new NullPointerException("reuqest == null because  please newinstance sdkReqest in ELManager()");
        }
    }
    
    @Override
    public void gift()
    {
        LogUtil.log("client call: sdkPay()");
        // The guard tests instance only. request must also be non-null, which holds between a
        // successful init and sdkDestroy.
        if(instance == null)
        {
            throw new IllegalStateException("please init instance frist ");
        }
        request.gift();
    }
    
    @Override
    public void turntableGift()
    {
        // Forwards with no guard, so it may only be called after init has set request.
        request.turntableGift();
    }
    
    @Override
    public void sponsorshipGift()
    {
        request.sponsorshipGift();
    }
    
    @Override
    public void login()
    {
        LogUtil.log("client call: sdkLogin()");
        if(instance == null)
        {
            LogUtil.log("=== ELSdkManager:login() istance is null ===");
            throw new IllegalStateException("please init instance frist ");
        }
        request.login();
    }
    
    @Override
    public void logout()
    {
        LogUtil.log("client call: sdkLogout()");
        if(instance == null)
        {
            throw new IllegalStateException("please init instance frist ");
        }
        request.logout();
    }
    
    @Override
    public void pay(ELPayInfo payInfo)
    {
        LogUtil.log("client call: sdkPay()");
        if(instance == null)
        {
            throw new IllegalStateException("please init instance frist ");
        }
        request.pay(payInfo);
    }
    
    @Override
    public void sdkExit()
    {
        LogUtil.log("client call: sdkExit()");
        if(instance == null)
        {
            throw new IllegalStateException("please init instance frist ");
        }
        request.sdkExit();
    }
    
    @Override
    public void onCreate(Activity ctx)
    {
    }
    
    @Override
    public void sdkRoleInfo(RoleInfos gameRoleInfo)
    {
        LogUtil.log("client call: sdkRoleInfo()    GameRoleInfo:" + gameRoleInfo.toString());
        if(instance == null)
        {
            throw new IllegalStateException("please init instance frist ");
        }
        request.sdkRoleInfo(gameRoleInfo);
    }
    
    @Override
    public void sdkSwitchUser()
    {
        if(instance == null)
        {
            throw new IllegalStateException("please init instance frist ");
        }
        LogUtil.log("IXXwanSdkAllManager->sdkSwitchUser()");
        request.sdkSwitchUser();
    }
    
    @Override
    public void sdkDestroy()
    {
        // The Sdk singleton is notified before the guard, so its onDestroy runs even when this
        // method then throws.
        Sdk.getInstance().onDestroy(mCtx);
        if(instance == null)
        {
            
            throw new IllegalStateException("please init instance frist ");
        }
        else if(request != null)
        {
            request.sdkDestroy();
            // Clearing request marks the manager as destroyed. onPause and onStop use that state
            // to drop instance.
            request = null;
        }
        
    }
    
    @Override
    public void onResume(Activity ctx)
    {
        // The Sdk singleton is always notified first. The delegate is skipped without error when
        // instance is missing or request was already cleared.
        Sdk.getInstance().onResume(ctx);
        if(instance == null)
        {
            Log.d("ZalraTorGame", "instance == null");
            return;
        }
        if(request == null)
        {
            return;
        }
        request.onResume(ctx);
    }
    
    @Override
    public void onPause(Activity ctx)
    {
        Sdk.getInstance().onPause(ctx);
        // A null request here means sdkDestroy ran or init never completed. In that case instance
        // is dropped so that getInstace constructs a new manager.
        if(request == null)
        {
            Log.d("ZalraTorGame", "onPause---- After sdkDestroy ");
            instance = null;
            return;
        }
        request.onPause(ctx);
    }
    
    @Override
    public void onStart(Activity activity)
    {
        Sdk.getInstance().onStart(activity);
        LogUtil.log("client call: onStart() ");
        if(instance == null)
        {
            Log.d("ZalraTorGame", "instance == null");
            return;
        }
        if(request == null)
        {
            return;
        }
        request.onStart(activity);
    }
    
    @Override
    public void onStop(Activity ctx)
    {
        Sdk.getInstance().onStop(ctx);
        if(request == null)
        {
            Log.d("ZalraTorGame", "onStop---- After sdkDestroy ");
            instance = null;
            return;
        }
        request.onStop(ctx);
    }
    
    @Override
    public void onReStart(Activity ctx)
    {
        Sdk.getInstance().onRestart(ctx);
        if(instance == null)
        {
            Log.d("ZalraTorGame", "instance == null");
            return;
        }
        if(request == null)
        {
            return;
        }
        request.onReStart(ctx);
    }
    
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        // Unlike the resume, start and restart hooks, this one throws when instance is null
        // instead of returning.
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        if(instance == null)
        {
            throw new IllegalStateException("please init instance frist ");
        }
        request.onActivityResult(activity, requestCode, resultCode, data);
    }
    
    /**
     * The host's permission answers, for the SDK's own requests; none before init.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if(request != null)
        {
            request.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    
    @Override
    public void onNewIntent(Activity activity, Intent intent)
    {
        // The Sdk singleton receives only the intent, while the delegate also gets the activity.
        Sdk.getInstance().onNewIntent(intent);
        if(instance == null)
        {
            throw new IllegalStateException("please init instance frist ");
        }
        request.onNewIntent(activity, intent);
    }
    
    @Override
    public void setcurrentmCtx(Activity mCtx)
    {
        if(instance == null)
        {
            throw new IllegalStateException("please init instance frist ");
        }
        // Only the delegate is updated. The parameter shadows the static mCtx field, which keeps
        // the activity stored by init.
        request.setcurrentmCtx(mCtx);
    }
    
    private boolean isApkInstalled(Context context, String packageName)
    { // 参数二：包名
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packs = pm.getInstalledPackages(0);
        for(int i = 0; i < packs.size(); i++)
        {
            PackageInfo p = packs.get(i);
            if(p.packageName.equalsIgnoreCase(packageName))
            {
                return true;
            }
        }
        return false;
    }
    
    private void installShareUtilApk()
    {
        AssetManager assetManager = mCtx.getAssets();
        try
        {
            InputStream is = assetManager.open("Lib_MiwanShareUtil.apk");
            if(is == null)
                return;
            
            String strPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mi/" + "MiwanShareUtil.apk";
            File file = new File(strPath);
            if(file.exists())
                file.delete();
            try
            {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                byte[] temp = new byte[1024];
                int i = 0;
                while((i = is.read(temp)) > 0)
                {
                    fos.write(temp,
                        0,
                        i);
                }
                fos.close();
                is.close();
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
            Intent installIntent = new Intent();
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setAction(Intent.ACTION_VIEW);
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            mCtx.startActivity(installIntent);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    public void loadEmptyData(int type, Response response)
    {
        // The four data loaders pass type and response through unchanged with no guard. They
        // therefore need request set by init and not yet cleared by sdkDestroy.
        request.loadEmptyData(type, response);
    }
    
    @Override
    public void loadData(int type, Response response)
    {
        request.loadData(type, response);
    }
    
    @Override
    public void loadEmptyData2(int type, Response response)
    {
        request.loadEmptyData2(type, response);
    }
    
    @Override
    public void loadData2(int type, Response response)
    {
        request.loadData2(type, response);
    }
    
}
