/*
 * Asks for phone-state and external-storage permissions on Android 6.0 and later, and reports the
 * outcome through one CheckPermissionCallback. checkPermission either calls back true at once or
 * asks the system with request code 1. The host activity must pass its permission result on to
 * onRequestPermissionsResult. That method then calls back, asks again, or opens a dialog pointing
 * to this app's settings page when the user has chosen not to be asked again. isMustAuthorize
 * decides whether a denial is reported as false or pursued, and isShowAuthorize, once set, stops
 * any further re-request.
 */
package com.zalrator.game.sdk.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

public class CheckSdkPermissionNew {

    /**
     * When true, a denial is not reported as false; the user is asked again or sent to the
     * settings dialog instead.
     */
    boolean isMustAuthorize = false;
    /**
     * Set once the settings dialog has been shown; nothing in this class resets it, so later
     * denials on the same instance no longer trigger a new request.
     */
    boolean isShowAuthorize = false;
    Activity activity;
    CheckPermissionCallback checkPermissionCallback;
    public CheckSdkPermissionNew(Activity activity, boolean isMustAuthorize, CheckPermissionCallback checkPermissionCallback) {
        super();
        this.activity = activity;
        this.isMustAuthorize = isMustAuthorize;
        this.checkPermissionCallback = checkPermissionCallback;
    }

    /**
     * 检查SDK相关权限
     */
    public void checkPermission(){
        try{
            // Below API 23 permissions are granted at install time, so no runtime request is
            // possible or needed.
            if(Build.VERSION.SDK_INT < 23){
                checkPermissionCallback.callback(true);
                return;
            }
            if(ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ){
                checkPermissionCallback.callback(true);
            }else{
                // The answer arrives in the activity's permission-result callback, which has to
                // forward it to onRequestPermissionsResult here.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }catch (Exception e){
            // Any exception from the checks falls back to asking the user for both permissions.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Only the first result decides, which is READ_PHONE_STATE because it is first in the
        // requested array; an empty result array counts as a denial.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            checkPermissionCallback.callback(true);
        }else{
            if(!isMustAuthorize){ //如果没有权限也可以继续执行后续操作
                checkPermissionCallback.callback(false);
            }else{ //如果必须权限
                // This returns false once the user has ticked "don't ask again", so asking again
                // would show nothing and the user must grant the permission in settings.
                if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE) ){
                    Log.d("",  "玩家点击了 '不在提醒授权提示'需要手动去设置");
                    isShowAuthorize = true;
                    showRquestPermissionAlert();
                }
                // Without this guard the request would repeat even after the settings dialog is
                // up.
                if(!isShowAuthorize){
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        }
    }

    public void showRquestPermissionAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("需要手动授权电话权限和存储权限!");
        builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(activity,"去授权",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS); //获取应用详情页面intent
                // Builds a package: URI for this app so the settings screen opens this app's
                // details page.
                intent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));
                activity.startActivity(intent);
                // The positive button does not call the callback; the caller hears nothing until
                // the permission flow runs again.
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling reports true, so the caller goes on as if the check had passed.
                checkPermissionCallback.callback(true);
            }
        });
        builder.show();
    }


}
