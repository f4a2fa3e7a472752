/*
 * Static helpers: a connectivity check that hands off to NetWorkUtil.isNetworkAvailable, and a
 * factory that returns a fresh default Apache HttpClient on each call.
 */
package com.zalrator.game.net.http.network;

import android.content.Context;

import com.zalrator.game.request.NetWorkUtil;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;

public class NetworkImpl {

    public static boolean isNetworkConnected(Context context) {
        return NetWorkUtil.isNetworkAvailable(context);
    }

    public static HttpClient getNewHttpClient(Context context) {
        return HttpClients.createDefault();
    }
}
