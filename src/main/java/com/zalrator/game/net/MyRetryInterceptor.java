/*
 * Sends the request, then resends it after a 500 ms pause while the response is not 2xx, up to
 * three resends, and returns the last response whatever its status.
 */
package com.zalrator.game.net;

import com.zalrator.game.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能说明：网络请求失败，开启重试
 */

public class  MyRetryInterceptor implements Interceptor {
    /**
     * retryNum is never reset, so the three resends are one budget for the interceptor's whole
     * life, shared by every request through it; doPost builds a fresh interceptor per call.
     */
    private int maxRetryNum = 3;//最大重试次数
    private int retryNum = 0;//当前重试次数
    private long retryInterval = 500;//重试间隔时间

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder().build();
        Response response = chain.proceed(request);
        LogUtil.log("dkwSdkHttp" + String.format("发送请求:%s on %s%n%s%n%s",
                request.url(), chain.connection(), request.headers(), request.body()));
        while (response == null || !response.isSuccessful()) {
            if (retryNum >= maxRetryNum) {
                break;
            }
            try {
                // If the sleep is interrupted the resend goes ahead at once, with the interrupt
                // status left cleared.
                Thread.sleep(retryInterval);
            } catch (InterruptedException e) {
                LogUtil.log("网络尝试请求重连时线程睡眠时出错 " + e.toString());
            }
            LogUtil.log("网络请求重连，" + "第" + retryNum + "次重连");

            // OkHttp refuses to proceed again while the previous response is still open, so it is
            // closed first.
            response.close();
            response = chain.proceed(request);
            retryNum++;
        }

        return response;
    }


}
