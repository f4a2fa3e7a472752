/*
 * Phone registration form. The code button asks the server for a verification code for the typed
 * phone. The register button checks the fields and registers, and on success logs the new account
 * in with the same phone and password. It then hands the login reply and phone to the callback set
 * through setDkwLoginCallback. Server replies come back through DkwThreadCallback, and all UI work
 * after them is posted to the main thread through mainHandler. A loading dialog covers the
 * register call and the login that follows it.
 */
package com.zalrator.game.sdk.view;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.sdk.bean.LoginBean;
import com.zalrator.game.sdk.bean.RegisterBean;
import com.zalrator.game.sdk.bean.VeriCodeBean;
import com.zalrator.game.sdk.callback.DkwLoginCallback;
import com.zalrator.game.utils.ResourceIdUtil;

/**
 * 用户注册 tab: phone registration. After a successful registration the new account logs in, and
 * the result goes to the login tab through quickLoginSucc, which finishes the login there.
 */
public class DkwOtherLoginFragment extends Fragment implements View.OnClickListener {

    /**
     * Form fields and buttons, looked up by resource name in onCreateView; they stay null until
     * the view has been created.
     */
    private EditText et_regist_phone;
    private EditText et_regist_verification_code;
    private EditText et_regist_password;
    private Button btn_get_verification_code;
    private Button btn_phone_regist;
    private CheckBox cb_read;
    /**
     * Receives the login reply after a successful registration; set through setDkwLoginCallback,
     * and when it is null the reply is dropped once the dialog closes.
     */
    private DkwLoginCallback dkwLoginCallback;
    private LoadingDialog loadingDialog;
    /**
     * Bound to the main looper when the fragment is constructed, so reply callbacks can post UI
     * work from whatever thread they run on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout and view ids are resolved by name at run time through ResourceIdUtil instead of
        // generated R constants.
        View view = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "dkw_flagment_phone_regist"), container, false);
        et_regist_phone = (EditText) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "et_regist_phone"));
        et_regist_verification_code = (EditText) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "et_regist_verification_code"));
        et_regist_password = (EditText) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "et_regist_password"));
        btn_get_verification_code = (Button) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_get_verification_code"));
        btn_phone_regist = (Button) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_phone_regist"));
        cb_read = (CheckBox) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "cb_read"));
        btn_get_verification_code.setOnClickListener(this);
        btn_phone_regist.setOnClickListener(this);
        loadingDialog = new LoadingDialog(getActivity());
        return view;
    }

    public void setDkwLoginCallback(DkwLoginCallback dkwLoginCallback) {
        this.dkwLoginCallback = dkwLoginCallback;
    }

    @Override
    public void onClick(View v) {
        // The phone is read and checked before the button is identified, so an empty phone blocks
        // both asking for a code and registering.
        final String phone = String.valueOf(et_regist_phone.getText());
        if (TextUtils.isEmpty(phone)) {
            toast("手机号不可为空，请重新输入");
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_get_verification_code")) {
            // The 1 is passed on as given; the reply's message is toasted, or a fixed failure text
            // when the reply is null.
            UserConnectManage.getInstance().getRegisterVerifictionCode(phone, 1, new DkwThreadCallback<VeriCodeBean>() {
                @Override
                public void onResult(final VeriCodeBean bean) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            toast(bean == null ? "获取验证码失败" : bean.getMessage());
                        }
                    });
                }
            });
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_phone_regist")) {
            register(phone);
        }
    }

    /**
     * Checks run in order: verification code, password, then the agreement checkbox; the first one
     * that fails shows its toast and nothing is sent to the server.
     */
    private void register(final String phone) {
        final String password = String.valueOf(et_regist_password.getText());
        String verificationCode = String.valueOf(et_regist_verification_code.getText());
        if (TextUtils.isEmpty(verificationCode)) {
            toast("验证码不可以为空");
        } else if (TextUtils.isEmpty(password)) {
            toast("登录密码不可以为空");
        } else if (!cb_read.isChecked()) {
            toast("请先阅读《用户协议》和《隐私政策》");
        } else {
            // The dialog stays up across the register call and the login after it; each way out
            // dismisses it on the main thread before anything else is shown.
            loadingDialog.show();
            UserConnectManage.getInstance().register(phone, password, verificationCode, 1, new DkwThreadCallback<RegisterBean>() {
                @Override
                public void onResult(final RegisterBean bean) {
                    // Registration counts as done only when the reply exists, its code is 1 and
                    // its data holds a non-empty token; for example, code 1 with an empty token
                    // falls through to the error toast with the server's message.
                    if (bean != null && 1 == bean.getCode() && !TextUtils.isEmpty(bean.getData().getToken())) {
                        // Logs in with the phone as the user name and the password just typed, so
                        // the new account is signed in without retyping.
                        UserConnectManage.getInstance().login(phone, password, new DkwThreadCallback<LoginBean>() {
                            @Override
                            public void onResult(final LoginBean loginBean) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        // The login reply is passed on exactly as it arrived, a
                                        // null reply included, together with the phone.
                                        if (dkwLoginCallback != null) {
                                            dkwLoginCallback.quickLoginSucc(loginBean, phone);
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                                // A null reply has no message of its own, so a fixed error text is
                                // shown instead.
                                toast(bean == null ? "注册错误" : bean.getMessage());
                            }
                        });
                    }
                }
            });
        }
    }

    private void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
