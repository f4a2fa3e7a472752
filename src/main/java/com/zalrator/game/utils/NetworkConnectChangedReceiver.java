/*
 * Logs Wi-Fi on/off and Wi-Fi connection changes, and on general connectivity changes both logs
 * and shows a short toast naming the network kind. onReceive tests the intent action against three
 * broadcast actions, each with its own branch, and uses getConnectionType to turn a
 * ConnectivityManager type into the label for the log and toast text.
 */
package com.zalrator.game.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.widget.Toast;

 /** 
  * 监听WIFI,网络 开关状态 变化情况的广播 
  */  
 public class NetworkConnectChangedReceiver extends BroadcastReceiver  
 {  
   
   @Override  
   public void onReceive(Context context, Intent intent)  
   {  
     /** 
      *  监听WIFI的打开与关闭，与WIFI的连接无关 
      */  
     if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {  
       // Falls back to 0 when the intent carries no wifi state extra.
       int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);  
       LogUtil.log("elangwifiState:"+wifiState);  
     }  
     /** 
      * 监听WIFI的连接状态 
      */  
     if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {  
       Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);  
       // The extra may be absent, so the cast and the state check run only when it is present.
       if (null != parcelableExtra) {  
         //获取联网状态的NetWorkInfo对象  
         NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;  
         //获取的State对象则代表着连接成功与否等状态  
         NetworkInfo.State state = networkInfo.getState();  
         //判断网络是否已经连接  
         boolean isConnected = state == NetworkInfo.State.CONNECTED;  
         LogUtil.log("elangisConnected:"+isConnected);
       }  
     }  
     /** 
      * 监听网络连接，包括wifi和移动数据的打开和关闭。 
      */  
     if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {  
       //如果相等的话就说明网络状态发生了变化  
       NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);  
       //有结果返回时  
       if (networkInfo != null) {  
         if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {  
           	// A connected network of any other type produces no log and no toast.
           	if(networkInfo.getType()==ConnectivityManager.TYPE_WIFI || networkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
           		 LogUtil.log("zalrator"+getConnectionType(networkInfo.getType())+"连上");
                     Toast.makeText(context, getConnectionType(networkInfo.getType())+"连接成功", Toast.LENGTH_SHORT).show();
           	}
         } else {  
          // Every state other than connected-and-available lands here, whatever the type; for
          // types other than Wi-Fi or mobile the label is empty, so the toast reads only 断开.
          LogUtil.log("zalrator"+ getConnectionType(networkInfo.getType())+"断开");       
          Toast.makeText(context, getConnectionType(networkInfo.getType())+"断开", Toast.LENGTH_SHORT).show();  
         }  
       }  
   
     }  
   }  
   /**
    * Maps TYPE_MOBILE and TYPE_WIFI to display labels; any other type yields an empty string.
    */
   public String getConnectionType(int type) {  
     String connType = "";  
     if (type == ConnectivityManager.TYPE_MOBILE) {  
       connType = "3G网络数据";  
     } else if (type == ConnectivityManager.TYPE_WIFI) {  
       connType = "WIFI网络";  
     }  
     return connType;  
   }  
 }
