/*
 * Sends SDK requests to the game server and returns the raw response text. doPost builds the URL
 * from a domain, a path and a suffix from GetDataImpl, turns the parameter map into a JSON body,
 * and runs it synchronously on a new OkHttpClient carrying MyRetryInterceptor and a new
 * SimpleCookieJar. getSignParam and buildSignStr produce an MD5 signature over key-sorted
 * parameters plus the configured server key. createPostRequest separately builds a form-encoded
 * POST with custom headers without sending it.
 */
package com.zalrator.game.net;

import android.content.Context;
import android.text.TextUtils;

import com.zalrator.game.frame.GetDataImpl;
import com.zalrator.game.sdk.DkwGameSdk;
import com.zalrator.game.sdk.manage.SdkGameConstantManage;
import com.zalrator.game.sdk.utils.LogUtil;
import com.zalrator.game.sdk.utils.MD5Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpConnectionUtils {
    private static int CONNECT_TIMEOUT = 30000;//连接超时时间
    private static int READ_TIMEOUT = 30000;//读取超时时间
    /**
     * Read once when the class loads, so later changes to the debug flag do not switch the domain
     * doPost uses.
     */
    private static boolean isTest = SdkGameConstantManage.getInstance().isIS_DEBUG();//是否使用测试服务器url地址
    /**
     * Captured at class load, so it holds whatever applicationContext DkwGameSdk had at that
     * moment.
     */
    private static Context context = DkwGameSdk.applicationContext;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * 通过okhttp进行web接口的访问
     */
    public static String doPost(String uri, String urlPathFlag, HashMap<String, Object> map) {
        // Returns the body text on a 2xx status, an empty string on any other status, and null
        // when the call throws an IOException. The URL is plain concatenation with no separators,
        // so for an HttpUrls path ending in '?', such as LOGIN, the getUrl() suffix comes right
        // after the question mark.
        String url = (isTest ? HttpUrls.TEST_DOMAIN_NAME : HttpUrls.DOMAIN_NAME) + uri + GetDataImpl.getIntance(context).getUrl();
        LogUtil.d(urlPathFlag + "网络请求地址：" + url);

        if (map != null) {
            map.putAll(map);
        }

        LogUtil.e("devtest：" + url + map);
        // A new client is built on every call, so the retry count and the cookie list start empty
        // each time and are not shared between doPost calls.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS) //设置连接超时
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)//读取超时
                .addInterceptor(new MyRetryInterceptor())
                .cookieJar(new SimpleCookieJar() )
                .followRedirects(true)
                .build();

        // A null map gives the body {}; otherwise each entry becomes a JSON field named by its
        // key.
        JSONObject jsonObject = map == null ? new JSONObject() : new JSONObject(map);
        String requetsData = jsonObject.toString();
        RequestBody requestBodyJson = RequestBody.create(JSON, requetsData);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBodyJson)
                .build();
        final Call call = client.newCall(request);
        try {
            LogUtil.d("requestJson = " + requetsData);
            // execute() blocks until the response and any interceptor resends finish, so doPost
            // must run off Android's main thread.
            Response response = call.execute();
            String responseJson = response.body().string();//响应体只能读取一次，先取出来
            LogUtil.d("响应体： " + responseJson);
            if (response.isSuccessful()) {// isSuccessful()判断状态码是否在200~300之间。
                LogUtil.d("网络请求成功 ");
                LogUtil.d("request headers" + request.headers());
                return responseJson;
            } else {
                LogUtil.d( "网络请求失败");
                DkwGameSdk.getInstance().getZySdkCallback().onFail(11001, "网络请求失败");
                return "";
            }
        } catch (IOException e) {   // 读取的数据失败
            e.printStackTrace();
            // MyRetryInterceptor resends only on non-2xx responses and lets an IOException from
            // proceed pass straight out, so a timeout gets no resend and doPost ends with null.
            if (e instanceof SocketTimeoutException) {
                LogUtil.d( "超时重连");
            }
        }
        return null;
    }

    /**
     * 签名字符串
     */
    private static String getSignParam( HashMap<String, String> requetsParameter) {
        // Keys sort by String.compareTo, which is case-sensitive with uppercase first. For {b=2,
        // a=1} and server key K the hashed text is a=1b=2K. An unset server key throws
        // NullPointerException before anything is built.
        Comparator<String> comp = new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        };
        // 按照字典升序排列
        Map<String, String> param = new TreeMap<>(comp);
        param.putAll(requetsParameter);

        String token = SdkGameConstantManage.getInstance().getSERVER_KEY();

        if (TextUtils.isEmpty(token)) {
            throw new NullPointerException("token为空，请检查是否已配置了验签参数");
        }
        StringBuilder sb = buildSignStr(param, token);
        return MD5Utils.getMD5(sb.toString());
    }

    /**
     * Joins each key=value pair in the map's iteration order with nothing between pairs, then
     * appends the token; a null value is written as the text null.
     */
    private static StringBuilder buildSignStr(Map<String, String> param, String token) {
        // 初始化构建
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            sb.append(key).append("=").append(value);
        }
        // 日志中不输出密钥
        String unsignedStr = sb.toString();
        sb.append(token);
        LogUtil.e("sign str = " + unsignedStr);
        return sb;
    }
    /**
     * Each params entry becomes a form field and each headerParams entry a header; either argument
     * may be null to skip that part, and repeated header names are kept because
     * Headers.Builder.add appends.
     */
    public static Request createPostRequest(String url, RequestParams params, RequestParams headerParams){
        // 传递的参数
        FormBody.Builder formBody = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                //创建form表单,用来存放向服务器发送的数据
                formBody.add(entry.getKey(), entry.getValue());
            }
        }

        Headers.Builder builderHeaders = new Headers.Builder();
        if(headerParams != null){
            for (Map.Entry<String, String> entry : headerParams.urlParams.entrySet()) {
                //添加请求头
                builderHeaders.add(entry.getKey(),entry.getValue());

            }
        }

        RequestBody body = formBody.build();
        Headers headers = builderHeaders.build();
        //创建post请求对象
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .headers(headers)
                .build();

        return request;
    }

}
