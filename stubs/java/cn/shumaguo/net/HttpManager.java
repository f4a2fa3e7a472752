package cn.shumaguo.net;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.conn.ssl.SSLSocketFactory;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.shumaguo.net.http.AjaxCallBack;
import cn.shumaguo.net.http.AjaxParams;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement for the unserved cn.shumaguo.net (afinal-style) HttpManager: an asynchronous form
 * POST over okhttp, with the callbacks on the main thread and the body given to onSuccess as a
 * String (onFailure on an I/O error or a non-2xx answer). The Apache SSLSocketFactory is kept
 * for the callers' sake but unused: okhttp checks certificates itself.
 */
public class HttpManager {
    private static HttpManager instance;
    private OkHttpClient client = new OkHttpClient();
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private String userAgent;

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public void configTimeout(int timeout) {
        client = client.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS).build();
    }

    public void configUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void addHeader(String header, String value) {
        headers.put(header, value);
    }

    public void configSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
    }

    public <T> void post(String url, AjaxParams params, final AjaxCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request.Builder request = new Request.Builder();
        try {
            request.url(url);
        } catch (IllegalArgumentException e) {
            fail(main, callBack, e, e.toString());
            return;
        }
        for (Map.Entry<String, String> h : headers.entrySet()) {
            request.header(h.getKey(), h.getValue());
        }
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        request.post(params != null ? params.getEntity() : new FormBody.Builder().build());
        callBack.onStart();
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(main, callBack, e, e.toString());
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body() != null ? response.body().string() : "";
                response.close();
                if (!response.isSuccessful()) {
                    fail(main, callBack, new IOException("HTTP " + code), "HTTP " + code + " " + body);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess((T) body);
                    }
                });
            }
        });
    }

    private static <T> void fail(Handler main, final AjaxCallBack<T> callBack, final Throwable t, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(t, msg);
            }
        });
    }
}
