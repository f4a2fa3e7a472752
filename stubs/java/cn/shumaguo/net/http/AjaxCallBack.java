package cn.shumaguo.net.http;

/**
 * Replacement for the unserved cn.shumaguo.net (afinal-style) HTTP callback. HttpManager calls
 * these on the main thread; onSuccess gets the response body as a String.
 */
public abstract class AjaxCallBack<T> {
    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, String strMsg) {
    }
}
