/*
 * Follows the same flow as JsonCallBack: it extracts the JSON object from a reply, parses it into
 * the given class or into Response, and passes it to the ELSdkManager singleton. Every outcome
 * goes to the ...2 handlers: code 1 to loadData2, and any other code or a transport failure to
 * loadEmptyData2. A failure is reported with code -1, and the failure text from onFailure becomes
 * its message. While activity is null, doForResult returns before delivering anything.
 */
package com.zalrator.game.request;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import cn.shumaguo.net.http.AjaxCallBack;

import com.zalrator.game.frame.ELSdkManager;
import com.zalrator.game.response.Response;
import com.zalrator.game.utils.LogUtil;

@SuppressLint("HandlerLeak")
public class JsonCallBack2<T> extends AjaxCallBack<T> {
    /**
     * Parse target for JsonUtil.read2Object, where null means plain Response; unlike in
     * JsonCallBack, it does not change which handler is called.
     */
    private Class<?> clazz;
    private String key;
    /**
     * Echoed unchanged to loadData2 or loadEmptyData2 so the receiver can tell requests apart;
     * stays 0 unless set by the three-argument constructor.
     */
    private int type;
    /**
     * Stays null with the no-argument constructor, in which case doForResult returns before any
     * delivery.
     */
    private Activity activity;


    public JsonCallBack2() {
    }

    public JsonCallBack2(Context context) {
        this.activity = (Activity) context;
    }


    public JsonCallBack2(Context context, Class<?> clazz) {
        this.clazz = clazz;
        this.activity = (Activity) context;
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public JsonCallBack2(Context context, Class<?> clazz, int type) {

        this.clazz = clazz;
        this.type = type;
        this.activity = (Activity) context;
    }

    /**
     * Values for doForResult's what argument; only SUCCESS leads to parsing, and every other value
     * is treated as a failure.
     */
    private final int SUCCESS = 1;
    private final int ERROR = -1;

    @Override
    public void onSuccess(T t) {
        super.onSuccess(t);
        // t must be non-null here and in dealWithString, because toString is called on it
        // directly.
        LogUtil.log("-------onSuccessData---->json:" + t.toString());
        String msg = dealWithString(t);
        doForResult(SUCCESS, msg, null);
    }


    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        // Calling toString on strMsg throws NullPointerException if it is null, before any result
        // is delivered.
        LogUtil.log("-------onFailureData--------" + strMsg.toString());
        doForResult(ERROR, null, strMsg);
    }


    /**
     * 处理String数据,截取JSON部分
     *
     * @param t
     * @return
     */
    private String dealWithString(T t) {
        String msg = t.toString();
        if (msg != null && msg.contains("{") && msg.contains("}")) {
            // Keeps everything from the first '{' to the last '}' inclusive; for example,
            // ok:{"code":1} followed by a newline becomes {"code":1}. Text without both braces is
            // returned as is.
            msg = msg.substring(msg.indexOf("{"), msg.lastIndexOf("}") + 1);
            msg = TextUtil.string2Json(msg);
        }
        return msg;
    }

    /**
     * msg is read only on success and strMsg only on failure; onSuccess passes a null strMsg and
     * onFailure a null msg.
     */
    public void doForResult(int what, String msg, String strMsg) {
        LogUtil.log("-------JSONResult--------" + what);
        if (activity == null) {
            return;

        }
        if (what != SUCCESS) {
            LogUtil.log("-------JSONResult----2----");
            if (activity == null) {
                return;
            }
            Response res = new Response();
            // A fresh Response always reaches this branch, so failures are reported as code -1.
            if (res.getCode() != 1) {
                res.setCode(-1);
                // Unlike in JsonCallBack, the failure text passed to onFailure becomes the message
                // the receiver sees.
                res.setMessage(strMsg);
                ELSdkManager.getInstace().loadEmptyData2(type, res);
            }
        } else {
            LogUtil.log("-------JSONResult----3----");
            @SuppressWarnings("unused")
            long begin = System.currentTimeMillis();
            // Both branches route the same way and differ only in the class read2Object parses
            // into.
            if (clazz != null) {
                //是有的,进入
                LogUtil.log("-------JSONResult----4----" + msg);
                // read2Object must return a Response or a subclass, or the cast throws
                // ClassCastException.
                Response t = (Response) JsonUtil.read2Object(msg, clazz);
                if (t != null && t.getCode() == 1) {
                    LogUtil.log("-------JSONResult----5----");
                }
                if (t != null) {
                    if (t.getCode() != 1) {
                        if ("".equals(t.getMessage())) {
                        }
                        ELSdkManager.getInstace().loadEmptyData2(type, t);

                    } else {
                        // Exceptions from the handler are printed and swallowed, so they do not
                        // escape into the HTTP callback.
                        try {
                            ELSdkManager.getInstace().loadData2(type, t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            } else {
                //数据解析,没有数据,封装对象是Response
                LogUtil.log("-------JSONResult----6----");
                Response t = (Response) JsonUtil.read2Object(msg, Response.class);
                if (t != null && t.getCode() == 1) {
                    LogUtil.log("-------JSONResult----7----");
                }
                LogUtil.log("-------JSONResult----8----");

                // When read2Object returns null, no handler is called at all.
                if (t != null) {
                    if (t.getCode() != 1) {
                        if ("".equals(t.getMessage())) {
                        }
                        ELSdkManager.getInstace().loadEmptyData2(type, t);

                    } else {
                        try {
                            ELSdkManager.getInstace().loadData2(type, t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }
}
