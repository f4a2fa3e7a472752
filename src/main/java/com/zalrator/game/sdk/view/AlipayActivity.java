/*
 * Runs one payment. onCreate reads the order JSON from the launching intent and uses its
 * activityid to choose the gift order request or the normal one. Both requests hand a PayInfo to
 * payTask. payTask checks the server's code, then calls the Alipay SDK's payV2 on a pool thread
 * and posts the result map to handler on the main thread. handler reports success or failure to
 * the game through the SDK callback, restores the float view and closes the activity. mPayInfo is
 * shared between the request callback and handler, which reads its order id from it.
 */
package com.zalrator.game.sdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.request.ThreadPoolManager;
import com.zalrator.game.sdk.DkwGameSdk;
import com.zalrator.game.model.PayResult;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.info.PayInfo;
import com.zalrator.game.sdk.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AlipayActivity extends Activity {

    /**
     * Set by whichever server request answers, before payTask runs; handler later reads the order
     * id from it.
     */
    private PayInfo mPayInfo;

    private static final int RQF_PAY = 1000;
    private String attach;
    private int paytype;
    private int activityid;
    JSONObject data;
    private String fcallbackurl;
    private String orderid;
    private String roleid;
    private String serverid;
    private String productname;
    private String productdesc;
    private int charge_money;
    private static final String TAG = "-----AlipayActivity-----";
    private TextView tv_desc;
    /**
     * Captured once, when the activity object is created, so a callback set on the SDK afterwards
     * is not seen by this instance.
     */
    private DkwSdkCallback dkwSdkCallback = DkwGameSdk.getInstance().getZySdkCallback();
    private Activity instance;

    /**
     * Created on the main thread together with the activity, so handleMessage runs there even
     * though payV2 returns on a pool thread.
     */
    private Handler handler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if( msg.what == RQF_PAY ){
                @SuppressWarnings("unchecked")
                Map<String,String> obj = (Map<String, String>) msg.obj;
                PayResult result = new PayResult( );
                if(obj != null) {
                    String resultInfo = obj.get("resultStatus");
                    String resultStatus = obj.get("resultStatus");
                    LogUtil.d( " resultStatus = " + resultStatus);
                    // Only the status string "9000" counts as success; any other status,
                    // cancellation included, reports false with the same order id.
                    if (resultStatus.equals("9000")) {
                        EventBus.getDefault().post("paysuccess");
                        dkwSdkCallback.onPayResult(true, mPayInfo.getData().getOrderid());
                        finish();
                    }else {
                        dkwSdkCallback.onPayResult(false, mPayInfo.getData().getOrderid());
                        finish();
                    }
                }
                // Reached for every RQF_PAY message, including a null result map, which reports
                // nothing to the callback but still restores the float view and closes.
                DkwGameSdk.getInstance().doShowFloatView(AlipayActivity.this);
                finish();
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIdUtil.getLayoutId(this,"yxf_activity_alipay"));
        instance = this;

        Intent intent = getIntent();
        attach = intent.getStringExtra("ordrInfo");
        paytype = intent.getIntExtra("paytype", 0);
        try {
             // If the JSON is malformed or lacks an activityid key, the exception is caught and
             // activityid keeps its default of 0, so the normal pay path is taken.
             data  = new JSONObject(attach);
             // A value sent as the text "null" is treated like having no activity.
             if(data.getString("activityid")!=null&&!"null".equals(data.getString("activityid"))){
                activityid=Integer.valueOf(data.getString("activityid"));
             }else{
                 activityid = 0;
             }
        }catch (JSONException e){
             e.printStackTrace();
        }
        LogUtil.d("attch"+attach+"activityid"+activityid);
        // A nonzero activity id, e.g. "12", routes to the gift request, which also sends paytype;
        // 0 uses the plain request.
        if (activityid!=0){
            payGift(attach);
        }else{
            pay(attach);
        }
    }
    private void payGift(String orderInfo){
        try {
            UserConnectManage.getInstance().aLiPayGiftType(paytype, orderInfo,new DkwThreadCallback<PayInfo>() {
                @Override
                public void onResult(PayInfo payInfo) {
                    mPayInfo = payInfo;
                    payTask(payInfo);

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Parses the order string only to log it; malformed input is printed and ignored.
     */
    private void initData(String orderInfo){
        try {
            JSONObject jsonObject = new JSONObject(orderInfo);

            LogUtil.d("jsonObject = " + jsonObject);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    public void pay(String orderInfo) {
        try {
            UserConnectManage.getInstance().aLiPayType(orderInfo, new DkwThreadCallback<PayInfo>() {
                @Override
                public void onResult(PayInfo payInfo) {
                    mPayInfo = payInfo;
                    payTask(payInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void payTask(final PayInfo payInfo) {
        try {
            new AsyncTask<Void, Void, PayInfo>() {
                @Override
                protected PayInfo doInBackground(Void... voids) {
                    LogUtil.d("doInBackground = "+payInfo.toString());
                    return payInfo;
                }

                @Override
                protected void onPostExecute(final PayInfo resultCode) {
                    super.onPostExecute(resultCode);
                    // A code other than 1 means the server returned no payable order, so the user
                    // sees a failure toast and the activity closes without a callback.
                    if (resultCode.getCode() == 1){
                        ThreadPoolManager.getInstance().addTask(new Runnable () {

                            @Override
                            public void run() {
                                PayTask aliPay = new PayTask(AlipayActivity.this);
                                LogUtil.d("alipay payinfo = " + resultCode.getData().getPayinfo());
                                // payV2 blocks until the Alipay flow returns, which is why it runs
                                // on a pool thread; the true argument asks the SDK to show its
                                // loading indicator.
                                Map<String, String> result = aliPay.payV2(resultCode.getData().getPayinfo(), true);
                                LogUtil.d("result = " + result);

                                Message msg = new Message();
                                msg.what = RQF_PAY;
                                msg.obj = result;
                                // Hands the result map to handler, switching back to the main
                                // thread.
                                handler.sendMessage(msg);
                            }
                        });
                    } else{
                        Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }.execute();
        } catch (Exception e) {
            // Only exceptions thrown while building or starting the task land here, not ones
            // thrown later on the pool thread.
            e.printStackTrace();
            Toast.makeText(instance, "支付失败"+e, Toast.LENGTH_SHORT).show();
            DkwGameSdk.getInstance().doShowFloatView(this);
            finish();
        }

    }

    /**
     * 生成商户订单号
     */
    private String getOutTradeNo() {

        Random random = new Random();
        // nextInt(9999) yields 0 to 9998; taking it mod 9000 and adding 1000 keeps it at four
        // digits, e.g. 9500 becomes 500 and then 1500.
        int rannum = random.nextInt(9999) % (9999 - 1000 + 1) + 1000;
        // Joins the current millisecond time and the four digits as text, so numbers sort by time
        // and end in a random tail.
        String bizno = System.currentTimeMillis() + "" + rannum;

        return bizno;
    }
}
