/*
 * Shows a dialog that asks the player for a real name and ID number, checks them locally, submits
 * them through UserConnectManage, and on success records age and adult status in UserInfoManage
 * before finishing the login. The network callback does not touch the UI itself; it packs the
 * result into a Bundle and posts it to MainHandler on the main looper, and the handler then calls
 * realNameResult. onDestroyView clears and nulls that handler, and the callback checks for null so
 * that a late result is dropped. A side popup explains the rules and closes with its own return
 * button.
 */
package com.zalrator.game.sdk.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrator.game.frame.SdkConnectManage;
import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.gmstore.BaseDialogFragment;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.sdk.DkwGameSdk;
import com.zalrator.game.sdk.callback.DkwLoginCallback;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.info.CallbackResult;
import com.zalrator.game.sdk.info.RealNameInfo;
import com.zalrator.game.sdk.info.UserInfo;
import com.zalrator.game.sdk.internal.DkwInternal;
import com.zalrator.game.sdk.manage.UserInfoManage;
import com.zalrator.game.sdk.utils.LogUtil;
import com.zalrator.game.utils.CustomPopupWindow;
import com.zalrator.game.utils.ResourceIdUtil;

//todo 防沉迷弹窗类

/**
 * 申请实名认证操作
 */
@SuppressLint("ValidFragment")
public class UserFcmDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView tv_rean_name_text02,tv_rean_name_text01,tv_rean_name,realname_list_detail;
    private EditText et_real_name, et_card_id;
    private Button btn_skip_real_name, btn_real_name, btn_real_name_return_to_login;
    private LinearLayout ll_real_name, ll_card_id;
    /**
     * Used only on the success path to close the login view, so setDkwLoginCallback must be called
     * before a verification can succeed.
     */
    private DkwLoginCallback dkwLoginCallback;
    private UserInfo userInfo;
    private DkwSdkCallback loginCallback;
    private CustomPopupWindow customPopupWindow;

    /**
     * Bound to the main looper so that realNameResult, with its toasts and dismiss calls, runs on
     * the UI thread whatever thread delivers the network result.
     */
    private MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
    private static final String HANDLER_REAN_NAME = "rean_name";

    public UserFcmDialog(UserInfo userInfo) {
        // The SDK-wide callback is captured once, when the dialog is constructed; it receives
        // onLoginResult on success and onFail on rejection.
        loginCallback = DkwGameSdk.getInstance().getZySdkCallback();
        this.userInfo = userInfo;
    }

    public void setDkwLoginCallback(DkwLoginCallback dkwLoginCallback) {
        this.dkwLoginCallback = dkwLoginCallback;
    }

    @Override
    public String getLayoutId() {
        return "dkw_fragmet_real_name";
    }

    @Override
    public void initView(View view) {

        // View ids are looked up by resource name at runtime through ResourceIdUtil rather than
        // through generated R constants.
        et_real_name = (EditText) view.findViewById(ResourceIdUtil.getViewId(mContext, "et_real_name"));
        et_card_id = (EditText) view.findViewById(ResourceIdUtil.getViewId(mContext, "et_card_id"));
        btn_real_name = (Button) view.findViewById(ResourceIdUtil.getViewId(mContext, "btn_real_name"));
        btn_skip_real_name = (Button) view.findViewById(ResourceIdUtil.getViewId(mContext, "btn_skip_real_name"));
        btn_real_name_return_to_login = (Button) view.findViewById(ResourceIdUtil.getViewId(mContext, "btn_real_name_return_to_login"));
        tv_rean_name = (TextView) view.findViewById(ResourceIdUtil.getViewId(mContext, "tv_rean_name"));
        tv_rean_name_text01 = (TextView) view.findViewById(ResourceIdUtil.getViewId(mContext, "tv_rean_name_text01"));
        tv_rean_name_text02 = (TextView) view.findViewById(ResourceIdUtil.getViewId(mContext, "tv_rean_name_text02"));
        ll_real_name = (LinearLayout) view.findViewById(ResourceIdUtil.getViewId(mContext, "ll_real_name"));
        ll_card_id = (LinearLayout) view.findViewById(ResourceIdUtil.getViewId(mContext, "ll_card_id"));
        realname_list_detail = (TextView) view.findViewById(ResourceIdUtil.getViewId(mContext, "realname_list_detail"));
        // Only the detail link and the submit button are wired to this fragment's onClick; the
        // other buttons found above get no listener here.
        realname_list_detail.setOnClickListener(this);
        btn_real_name.setOnClickListener(this);
        // Tapping outside does not close the dialog, so the player has to finish verification or
        // leave through the dialog's own controls.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // The ids are resolved by name again here because there are no compile-time constants to
        // switch on.
        if (id == ResourceIdUtil.getViewId(getActivity(), "btn_real_name")) {

            userRealName();
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "realname_list_detail")) {
            showListPop();
        }
    }

    private void showListPop() {

        // The inflated layout is attached through the popup rather than to a parent at inflate
        // time, which is why the root is null and attach is false.
        View contentView = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "dkw_layout_sub_user_explain"), null, false);
        customPopupWindow = CustomPopupWindow.builder().
                contentView(contentView).
                customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View itemView) {
                        Button btn_return = (Button) itemView.findViewById(ResourceIdUtil.getViewId(mContext, "btn_return"));
                        btn_return.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The field is read when the button is clicked, by which point
                                // build() has already assigned it.
                                customPopupWindow.dismiss();
                            }
                        });
                    }
                }).
                isHeightWrap(false).
                isWidthWrap(false).
                isOutsideTouch(false).
                parentView(rootView).
                build();
        customPopupWindow.show();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty name, empty ID, ID
     * length, then name length. Only input that passes all of them is sent to the server.
     */
    private void userRealName() {

        final String cardId = String.valueOf(et_card_id.getText());
        final String realName = String.valueOf(et_real_name.getText());
        UserInfoManage.getInstance().getUserName();


        if (TextUtils.isEmpty(realName)) {
            toast("姓名不可以为空");
            return;
        }

        if (TextUtils.isEmpty(cardId)) {
            toast("身份证号码不可以为空");
            return;
        }

        if (!isCradId(cardId)) {
            toast("请输入正确身份证号码");
            return;
        }

        // The name must be 2 to 4 characters long, so a one-character or five-character entry is
        // rejected before any request is made.
        if (realName.length() < 2 || realName.length() > 4) {
            toast("请输入正确姓名");
            return;
        }

        UserConnectManage.getInstance().userRealName(cardId, realName, new DkwThreadCallback<CallbackResult>() {
            @Override
            public void onResult(CallbackResult result) {

                // the view may already be destroyed and the handler released
                MainHandler handler = mainHandler;
                // The local copy guards against onDestroyView nulling the field between the check
                // and its use.
                if (handler == null) {
                    return;
                }
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putSerializable("reanNameResult", result);
                bundle.putString("cardId", cardId);
                // The type key is what MainHandler switches on; without it the message is ignored.
                bundle.putString("type", HANDLER_REAN_NAME);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Does nothing on a null result. A code of 1 is success and any other code is reported through
     * onFail with 1005 and the server message.
     */
    private void realNameResult(CallbackResult result, String cardId) {

        if (null != result) {
            int code = Integer.parseInt(result.getCode());
            //实名认证成功
            if (code == 1) {
                toast("实名认证成功");

                LogUtil.d("realNameResult" + result.toString());
                int birthYear = 999999;
                if (cardId != null) {
                    // The four characters at indices 6 to 9 of the ID are parsed as the birth
                    // year, and age is this year minus that year.
                    birthYear = Integer.parseInt(cardId.substring(6, 10));
                }
                int nowYear = Integer.parseInt(DkwOrdinaryLoginFragment.getYear());
                RealNameInfo realNameInfo = new RealNameInfo();
                realNameInfo.setReanName(true);
                realNameInfo.setAge(nowYear - birthYear);
                // The same age and flags go to both DkwInternal and UserInfoManage, so both places
                // see the verified state.
                DkwInternal.setRealNameInfo(realNameInfo);
                UserInfoManage.getInstance().setAge(realNameInfo.getAge());
                UserInfoManage.getInstance().setLogin(true);
                UserInfoManage.getInstance().setReanName(true);
                UserInfoManage.getInstance().setIsadult(result.getIsadult());
                UserInfoManage.getInstance().setIsreal(result.getIsreal());

                // An isadult value of 0 starts heartbeat reporting with the current token, user
                // name and the "login" tag.
                if (result.getIsadult() == 0) {

                    SdkConnectManage.getInstance().heartbeatReporting(UserInfoManage.getInstance().getAccessToken(), UserInfoManage.getInstance().getUserName(), "login");
                }
                loginCallback.onLoginResult(userInfo);
                LogUtil.d(" UserInfoManage = " + UserInfoManage.getInstance().toString());
                // The dialog is dismissed before the login view is told to close.
                dismiss();
                dkwLoginCallback.dismissLoginView();

            } else {
                loginCallback.onFail(1005, result.getMsg());
                toast(result.getMsg());
            }
        }
    }

    private void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the length is checked: 15 or 18 characters passes and any other length fails.
     */
    private boolean isCradId(String text) {
        LogUtil.d(text);
        if (text.length() == 15) {
            return true;
        }
        if (text.length() == 18) {
            return true;
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pending result messages are removed and the handler is nulled, so a response that
        // arrives later is dropped by the null check in the callback.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }


    @SuppressLint("HandlerLeak")
    class MainHandler extends Handler {

        MainHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            // Messages with no type string are ignored; a type of HANDLER_REAN_NAME unpacks the
            // result and the ID and passes them on.
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String type = data.getString("type");
            LogUtil.d(" msg.getData() = " + data.toString());
            if (TextUtils.isEmpty(type)) {
                return;
            }

            switch (type) {

                case HANDLER_REAN_NAME:

                    CallbackResult reanNameResult = (CallbackResult) data.getSerializable("reanNameResult");
                    String cardId = data.getString("cardId");
                    realNameResult(reanNameResult, cardId);
                    break;

            }
        }
    }
}
