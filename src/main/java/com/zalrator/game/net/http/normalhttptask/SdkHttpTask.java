/*
 * Runs a single HTTP GET or POST off the main thread through Android's AsyncTask and hands the
 * body to a SdkHttpListener on the main thread. A doPost or doGet overload stores the request
 * settings in fields, resets the retry count and calls execute with the URL. doInBackground reads
 * those fields to send a JSON body, an AjaxParams string or a url-encoded form, and tries up to
 * three times until a body is read. onPostExecute routes the result to onFail or onResponse by
 * mIsFail, onCancelled reports cancellation instead, and both clear the listener afterwards.
 */
package com.zalrator.game.net.http.normalhttptask;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.shumaguo.net.http.AjaxParams;

import com.zalrator.game.net.http.network.NetworkImpl;
import com.zalrator.game.utils.SDKLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;

/**
 * 1. 先执行doGet 或doPost   > 就是调用AsyncTask的execute
 * 2. doInBackground 就是执行真实的Http网络请求
 */
public class SdkHttpTask extends AsyncTask<String, Void, String> {

    /**
     * Attempt limit for doInBackground; mRetryCount counts up from 0, so at most three requests go
     * out (counts 0, 1 and 2).
     */
    private static final int MAX_RETRY_TIME = 3;// http最大请求数
    private Context mContext;
    private SdkHttpListener mListener;
    private int mRetryCount;
    private boolean mIsHttpPost;
    /**
     * When non-null, the POST body is these UTF-8 bytes sent as JSON, and params and
     * mKeyValueArray are ignored.
     */
    private String mjsonStr;
    /**
     * Form fields, used for a POST only when neither mjsonStr nor params is set.
     */
    private ArrayList<NameValuePair> mKeyValueArray;

    /**
     * Shared task that getInstance keeps handing out until it has been executed.
     */
    private static SdkHttpTask instance;

    public SdkHttpTask(Context context) {
        mContext = context;
    }

    /**
     * For example, two calls before any doPost return the same object, while a call after doPost
     * has started it returns a new task.
     */
    public static SdkHttpTask getInstance(Context context) {
        // An AsyncTask runs only once, so a task that has already been started is replaced.
        if (instance == null || instance.getStatus() != Status.PENDING) {
            instance = new SdkHttpTask(context);
        }
        return instance;
    }

    /**
     * AsyncTask allows execute only once per instance, so each task serves a single request and a
     * second doPost or doGet on it throws.
     */
    public void doPost(String url, ArrayList<NameValuePair> keyvalue, SdkHttpListener listener) {
        mListener = listener;
        mIsHttpPost = true;
        mKeyValueArray = keyvalue;
        mRetryCount = 0;
        //调用AsyncTask的execute  会执行doInBackground
        execute(url);
    }

    public void doPost(String url, String jsonStr, SdkHttpListener listener) {
        mListener = listener;
        mIsHttpPost = true;
        mjsonStr = jsonStr;
        mRetryCount = 0;
        execute(url);
    }

    private boolean misbyJson;
    private AjaxParams params;
    /**
     * Set in the background when the server answers with a status other than 200 but still sends a
     * body.
     */
    private boolean mIsFail;

    public void doPost(String url, AjaxParams param, SdkHttpListener listener) {
        mListener = listener;
        mIsHttpPost = true;
        this.params = param;
        mRetryCount = 0;
        execute(url);
    }

    /**
     * mIsHttpPost keeps its default of false here, so the request is sent as a GET.
     */
    public void doGet(SdkHttpListener listener, String url) {
        mRetryCount = 0;
        mListener = listener;
        execute(url);
    }

    @Override
    protected String doInBackground(String... params) {

        // Returns null with no attempt when offline, and onPostExecute then passes null to
        // onResponse.
        if (!NetworkImpl.isNetworkConnected(mContext)) {
            return null;
        }
        HttpClient httpClient = NetworkImpl.getNewHttpClient(mContext);
        if (httpClient == null || TextUtils.isEmpty(params[0])) {
            return null;
        }
        // 取列表中第一个参数为Url
        String url = params[0];

        String response = null;
        // Stops as soon as any body is read, after three attempts, or on cancellation. For
        // example, if the first try throws an IOException, the count becomes 1, and if the second
        // returns 200 with a body, the loop ends with the count at 2.
        while (response == null && mRetryCount < MAX_RETRY_TIME) {
            if (isCancelled()) {
                break;
            }
            try {
                SDKLog.d(SdkHttpTask.this.toString()+"||mRetryCount="+mRetryCount);

                HttpResponse httpResponse = null;
                if (mIsHttpPost) {
                    HttpPost post = new HttpPost(url);
                    if (mjsonStr != null) {
                        post.setHeader("Content-Type", "application/json");
                        ByteArrayEntity entity = null;
                        entity = new ByteArrayEntity(mjsonStr.getBytes("UTF-8"));
                        post.setEntity(entity);
                    } else {
                        post.setHeader("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");

                        SDKLog.d("platfrom request by mKeyValueArray url =" + url);
                        // The AjaxParams overload posts its params as the same url-encoded form.
                        HttpEntity entity = this.params != null ? new StringEntity(this.params.toString(), "utf-8")
                                : new UrlEncodedFormEntity(mKeyValueArray, "utf-8");
                        post.setEntity(entity);
                    }
                    httpResponse = httpClient.execute(post);
                } else {
                    HttpGet get = new HttpGet(url);
                    httpResponse = httpClient.execute(get);
                }
                // If the task is cancelled once execute returns, the body is not read, and the
                // loop then exits at the isCancelled check.
                if (httpResponse != null && !isCancelled()) {
                    int st = httpResponse.getStatusLine().getStatusCode();
                    SDKLog.d(SdkHttpTask.this.toString() + "||st=" + st);
                    // A non-200 status that has a body also ends the loop, because response is no
                    // longer null. Only exceptions, or a response with no entity or no content
                    // stream, lead to another attempt.
                    if (st == 200) {
                        HttpEntity entity = httpResponse.getEntity();
                        if (entity != null) {
                            InputStream in = entity.getContent();
                            if (in != null) {
                                response = convertStreamToString(in);
                            }
                        }
                    }else {
	                    HttpEntity entity = httpResponse.getEntity();
	                    if (entity != null) {
		                    InputStream in = entity.getContent();
		                    if (in != null) {
			                    response = convertStreamToString(in);
			                    // Reported through onFail in onPostExecute, on the main thread.
			                    mIsFail = true;
		                    }
	                    }
                    }
                }
            } catch (SSLHandshakeException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Logged after every attempt, including failed ones where response is still null.
            SDKLog.d("||response=" + response);
            //失败的时候增加重连次数
            mRetryCount++;

        }
        return response;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (mListener != null) {
            SDKLog.d(SdkHttpTask.this.toString() + "||onCancelled");
            // Listener is cleared after this call so it receives no later callback from this task.
            mListener.onCancelled();
            mListener = null;
        }

    }

    /**
     * onPostExecute 执行在主线程
     * AsyncTask 必须执行在主线程里面
     * @param result
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (mListener != null && !isCancelled()) {
            SDKLog.d(SdkHttpTask.this.toString() + "||onResponse");
            // mIsFail is set in the background, so a body from an error status goes to onFail and
            // a 200 body goes to onResponse.
            if (mIsFail) {
                mListener.onFail(result);
            } else {
                mListener.onResponse(result);
            }
            mListener=null;
        }else if (mListener != null) {
            mListener.onResponse(null);
            mListener=null;
        }
    }

    /**
     * To convert the InputStream to String we use the BufferedReader.readLine()
     * method. We iterate until the BufferedReader return null which means
     * there's no more data to read. Each line will appended to a StringBuilder
     * and returned as String.
     */
    private static String convertStreamToString(InputStream is) {

        // Uses the platform default charset, and readLine drops line breaks, so for example a body
        // of "a\nb" becomes "ab".
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // On a read error the text gathered so far is returned.
            e.printStackTrace();
        } finally {
            try {
                // Runs whether reading succeeded or failed, so the response stream is always
                // closed.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

}
