/*
 * Wraps one shared HttpManager in a lazily built singleton that posts form-encoded requests. Each
 * request URL is SERVER_URL plus an endpoint constant; most methods also add the GetDataImpl query
 * string. Replies go to a JsonCallBack or JsonCallBack2 that is built with the response class and
 * the caller's requestCode. SERVER_URL is static and is read on every call, so setServerUrl must
 * run before the first request.
 */
package com.zalrator.game.request;

import android.app.Activity;
import android.util.Log;

import cn.shumaguo.net.HttpManager;
import cn.shumaguo.net.http.AjaxParams;

import com.zalrator.game.frame.GetDataImpl;
import com.zalrator.game.response.ActionsResponse;
import com.zalrator.game.response.BanlanceRespose;
import com.zalrator.game.response.InitResponse;
import com.zalrator.game.response.LoginResponse;
import com.zalrator.game.response.PayResponse;
import com.zalrator.game.response.RequestCostRespose;
import com.zalrator.game.response.Response;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

/**
 * 访问sdk服务器的接口封装类</br>
 *
 */
public class Api {
    /**
     * This is the client from HttpManager.getInstance(), set up once in the constructor; every
     * request method posts through it.
     */
    private HttpManager http;
    /**
     * Paths end in '?' so that the GetDataImpl query string can follow them directly.
     */
    public static final String INIT = "/v1/game/init?";
    public static final String LOGIN = "/v1/user/channelLogin?";
    public static final String ROLE_INFO = "/v1/game/upRole?";
    public static final String UPDATE_LOG = "/v1/stat/goErr?";
    public static final String ORDER_INFO = "/v1/order/createOrder?";
    public static final String ORDER_GIFT = "/v1/game/orderGift?";
    public static final String SUBMIT_RESULT = "/v1/order/checkOrder?";
    /**
     * These two are query fragments ending in '&', and they are appended to SERVER_URL with
     * nothing after them.
     */
    public static final String CHECK_BALANCE="a=checkBalance&";
    public static final String REQUEST_COST="a=costDeduction&";

    private static Api api;
    /**
     * If this is still null when a URL is built, string concatenation produces a URL that begins
     * with "null".
     */
    public static String SERVER_URL;

    public static String getServerUrl() {
        return SERVER_URL;
    }

    public static void setServerUrl(String serverUrl) {
        SERVER_URL = serverUrl;
    }


    /**
     * The constructor is private, so instances come only from create(). It sets a timeout of 3000,
     * a fixed user agent, a form-encoded Content-Type header and the factory from
     * getSocketFactory, which may be null.
     */
    private Api() {
        http = HttpManager.getInstance();
        http.configTimeout(3000);
        http.configUserAgent("ZalratorSdk 1.0.0");
        http.addHeader("Content-Type", "application/x-www-form-urlencoded");
        http.configSSLSocketFactory(getSocketFactory());
    }

    /**
     * The first call builds the instance and later calls return the same one, so the client setup
     * runs once.
     */
    public static Api create() {
        if (api == null) {
            api = new Api();
        }
        return api;
    }

    private AjaxParams getParams(Activity activity, AjaxParams ajaxParams) {
        return new AjaxParams();

    }

    /**
     * load(null, null) leaves the default-type KeyStore empty. Any caught exception is printed and
     * leaves sf null, and that null is what the constructor passes to the client.
     */
    private SSLSocketFactoryEx getSocketFactory() {
        SSLSocketFactoryEx sf =null;
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);
            sf = new SSLSocketFactoryEx(trustStore);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sf;
    }

    /**
     * This posts with null params, so only the URL query string carries data.
     */
    public void inti(Activity activity, int requestCode) {
        http.post(getServerUrl()+INIT+ GetDataImpl.getIntance(activity).getUrl(), null, new JsonCallBack<InitResponse>(activity, InitResponse.class, requestCode));
    }


    /**
     * checkToken, checkBanlance and requestCost use JsonCallBack2, and the other posting methods
     * use JsonCallBack. The URL is logged after the post is issued.
     */
    public void checkToken(Activity activity, AjaxParams params, int requestCode) {
        http.post(getServerUrl()+LOGIN+ GetDataImpl.getIntance(activity).getUrl(), params, new JsonCallBack2<LoginResponse>(activity, LoginResponse.class, requestCode) {
        });
        Log.e("dengl------",getServerUrl() + LOGIN + GetDataImpl.getIntance(activity).getUrl());
    }

    public void submitRoleInfo(Activity activity, AjaxParams params, int requestCode) {
        http.post(getServerUrl() + ROLE_INFO + GetDataImpl.getIntance(activity).getUrl(), params, new JsonCallBack<Response>(activity, Response.class, requestCode) {

        });
    }

    public void getOrderInfo(Activity activity, AjaxParams params, int requestCode) {
        http.post(getServerUrl()+ORDER_INFO+ GetDataImpl.getIntance(activity).getUrl(), params, new JsonCallBack<PayResponse>(activity, PayResponse.class, requestCode) {

        });
        // The logged URL leaves out the GetDataImpl query string that the post uses and adds the
        // params instead.
        Log.e("turl_0000",getServerUrl()+ORDER_INFO+ "-----"+params);
    }

    public void getSignInfo(Activity activity, AjaxParams params, int requestCode) {
    }

    public void getorderGift(Activity activity, AjaxParams params, int requestCode) {
        http.post(getServerUrl() + ORDER_GIFT + GetDataImpl.getIntance(activity).getUrl(), params, new JsonCallBack<PayResponse>(activity, PayResponse.class, requestCode) {

        });
        Log.e("turl_0000",getServerUrl()+ORDER_GIFT+GetDataImpl.getIntance(activity).getUrl()+ "-----"+params);
    }

    public void submitChargeResult(Activity activity, AjaxParams params, int requestCode) {
        http.post(getServerUrl()+SUBMIT_RESULT+ GetDataImpl.getIntance(activity).getUrl(), params, new JsonCallBack<ActionsResponse>(activity, ActionsResponse.class, requestCode) {
        });
    }

    public void sendLogToServer(Activity activity, AjaxParams params, int requestCode) {
        http.post(getServerUrl() + UPDATE_LOG + GetDataImpl.getIntance(activity).getUrl(), params, new JsonCallBack<Response>(activity, Response.class, requestCode) {
        });
    }

    public void checkBanlance(Activity activity, AjaxParams params, int requestCode) {
        // This URL has no GetDataImpl suffix, and the request body comes from getParams.
        http.post(getServerUrl() + CHECK_BALANCE, getParams(activity, params), new JsonCallBack2<BanlanceRespose>(activity, BanlanceRespose.class, requestCode) {
        });
    }
    
    public void requestCost(Activity activity, AjaxParams params, int requestCode) {
        http.post(getServerUrl() + REQUEST_COST, getParams(activity, params), new JsonCallBack2<RequestCostRespose>(activity, RequestCostRespose.class, requestCode) {
        });
    }

}
