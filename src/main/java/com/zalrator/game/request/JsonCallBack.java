/*
 * Receives the outcome of an HTTP request made through the AjaxCallBack base. On success it pulls
 * the JSON object text out of the reply and parses it into a Response, or into the class given at
 * construction, then hands it to the ELSdkManager singleton. With a target class, code 1 goes to
 * loadData and other codes go to loadEmptyData; without one, the loadData2 and loadEmptyData2
 * handlers are used. A transport failure becomes a code -1 Response sent to loadEmptyData. While
 * activity is null, doForResult returns early and nothing is delivered.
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
public class JsonCallBack<T> extends AjaxCallBack<T> {
    /**
     * Target type for JsonUtil.read2Object; when null, replies are parsed as plain Response and
     * routed to the ...2 handlers instead.
     */
    private Class<?> clazz;
    private String key;
    /**
     * Request id echoed unchanged to every ELSdkManager handler; stays 0 unless the three-argument
     * constructor is used.
     */
    private int type;
    /**
     * Set only by the Context constructors; the no-argument constructor leaves it null, which
     * stops every delivery in doForResult.
     */
    private Activity activity;
    private int httpTimeOut;

    public JsonCallBack() {
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public JsonCallBack(Context context) {
        this.activity = (Activity) context;
    }


    public JsonCallBack(Context context, Class<?> clazz) {
        this.clazz = clazz;
        this.activity = (Activity) context;
    }

    public JsonCallBack(Context context, Class<?> clazz, int type) {

        this.clazz = clazz;
        this.type = type;
        this.activity = (Activity) context;
    }

    /**
     * Values for doForResult's what argument: onSuccess passes SUCCESS and onFailure passes ERROR,
     * and any value other than SUCCESS takes the failure path.
     */
    private final int SUCCESS = 1;
    private final int ERROR = -1;

    @Override
    public void onSuccess(T t) {
        super.onSuccess(t);

        // The raw reply is cut down to its JSON object before parsing; a reply without both braces
        // is passed on unchanged.
        String msg = dealWithString(t);
        doForResult(SUCCESS, msg, null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        LogUtil.log("-------onFailureData--->t:" + t.toString());

        // Failures carry no reply body, so a null msg is passed and the path goes through the
        // error branch of doForResult.
        doForResult(ERROR, null, strMsg);
    }

    @Override
    public void onLoading(long count, long current) {

        super.onLoading(count, current);
    }


    /**
     * 处理String数据,截取JSON部分
     *
     * @param t
     * @return
     */
    private String dealWithString(T t) {
        // t must be non-null, since toString is called on it before any check.
        String msg = t.toString();
        System.out.println("json-->>" + msg);

        if (msg != null && msg.contains("{") && msg.contains("}")) {
            // Keeps the span from the first '{' to the last '}' inclusive, dropping any wrapper
            // text; for example cb({"code":1}) becomes {"code":1}.
            msg = msg.substring(msg.indexOf("{"), msg.lastIndexOf("}") + 1);
            msg = TextUtil.string2Json(msg);
        }
        return msg;
    }

    /**
     * Any what other than SUCCESS builds a fresh error Response; SUCCESS parses msg and forwards
     * the result by its code. When parsing yields null, no handler is called.
     */
    public void doForResult(int what, String msg, String strMsg) {
        LogUtil.log("-------JSONResult----1----msg:" + msg);
        if (activity == null) {
            return;

        }
        if (what != SUCCESS) {
            LogUtil.log("-------SuccessResult----2----");
            if (activity == null) {
                return;
            }
            Response res = new Response();
            if (res.getCode() != 1) {
                res.setCode(-1);
                res.setMessage(msg);
                ELSdkManager.getInstace().loadEmptyData(type, res);
            }
        } else {
            LogUtil.log("-------JSONResult----3----");
            // With a target class, code 1 goes to loadData and any other code to loadEmptyData;
            // for example, a parsed code of 0 is sent to loadEmptyData(type, t).
            if (clazz != null) {
                //是有的,进入
                LogUtil.log("-------JSONResult----4----" + msg);
                // read2Object must return a Response or a subclass of it, or this cast throws
                // ClassCastException.
                Response t = (Response) JsonUtil.read2Object(msg, clazz);
                if (t != null && t.getCode() == 1) {
                    LogUtil.log("-------SuccessResult----5----");
                }
                if (t != null) {
                    if (t.getCode() != 1) {
                        if ("".equals(t.getMessage())) {
                        }
                        ELSdkManager.getInstace().loadEmptyData(type, t);

                    } else {

                        // Exceptions from the handler are printed and swallowed, so they do not
                        // propagate back into the HTTP callback.
                        try {
                            ELSdkManager.getInstace().loadData(type, t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }
            } else {
                //数据解析,没有数据,封装对象是Response
                LogUtil.log("-------JSONResult----6----");
                // Without a target class, the reply is parsed as a plain Response and routed to
                // loadData2 or loadEmptyData2, the handlers JsonCallBack2 uses.
                Response t = (Response) JsonUtil.read2Object(msg, Response.class);
                if (t != null && t.getCode() == 1) {
                    LogUtil.log("-------JSONResult----7----");
                }
                LogUtil.log("-------JSONResult----8----");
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
