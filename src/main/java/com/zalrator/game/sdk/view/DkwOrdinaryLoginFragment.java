/*
 * Shows a game SDK's login screen and switches among panels of one inflated layout: account login,
 * phone registration, password reset, customer service, sub-account list and editing, real-name
 * verification, a web page and a loading overlay. onClick validates input and calls
 * UserConnectManage with a callback; each callback packs its result into a Bundle tagged with a
 * "type" string and posts it to MainHandler on the main looper, which hands it to the matching
 * result method. A successful login writes session data into UserInfoManage, DkwSdkSqliteUtils and
 * DkwInternal, reports to the static loginCallback and asks dkwLoginCallback to dismiss the view.
 * A java.util.Timer drives the verification-code countdown through TimerHandler, and
 * showLayoutView records the visible panel so onStart can restore it.
 */
package com.zalrator.game.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrator.game.frame.GetDataImpl;
import com.zalrator.game.frame.SdkConnectManage;
import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.model.CallbackInfo;
import com.zalrator.game.sdk.DkwGameSdk;
import com.zalrator.game.sdk.adapter.SubUserAdapter;
import com.zalrator.game.sdk.adapter.UserNamesAdapter;
import com.zalrator.game.sdk.bean.LoginBean;
import com.zalrator.game.sdk.bean.RegisterBean;
import com.zalrator.game.sdk.bean.SubLoginBean;
import com.zalrator.game.sdk.bean.SubRegistBean;
import com.zalrator.game.sdk.bean.VeriCodeBean;
import com.zalrator.game.sdk.callback.DkwLoginCallback;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.db.BoxUserInfo;
import com.zalrator.game.sdk.db.DkwSdkSqliteUtils;
import com.zalrator.game.sdk.info.CallbackResult;
import com.zalrator.game.sdk.info.RealNameInfo;
import com.zalrator.game.sdk.info.UserInfo;
import com.zalrator.game.sdk.internal.DkwInternal;
import com.zalrator.game.sdk.manage.SdkGameConstantManage;
import com.zalrator.game.sdk.manage.UserInfoManage;
import com.zalrator.game.sdk.utils.GifUtil;
import com.zalrator.game.sdk.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Neither constructor touches views. Every view field stays null until onCreateView runs initView,
 * so the panel and result methods need the view to exist first.
 */
public class DkwOrdinaryLoginFragment extends Fragment implements View.OnClickListener {

    /**
     * When true, onStart opens the real-name panel with its return and skip buttons hidden.
     * loginResult sets it when the server reports an unverified account, and realNameResult
     * reports the login and dismisses the view only while it is true.
     */
    private boolean mIsShowReanName;
    private TextView zalrator_text;
    private DkwLoginCallback dkwLoginCallback;
    /**
     * Flipped by each tap on img_show_user_list. The name-list click handler resets it to false
     * after a name is picked.
     */
    private boolean isShowUserList;
    /**
     * Set to false when the sub-user modify callback reuses the add panel to rename a sub-account.
     */
    private boolean isAddSub;

    /**
     * The framework uses this no-argument form when it recreates the fragment, so such an instance
     * starts with mIsShowReanName false.
     */
    public DkwOrdinaryLoginFragment() {
    }

    /**
     * The flag is kept only in a field and is not put in the arguments Bundle, so it does not
     * survive the framework rebuilding the fragment.
     */
    @SuppressLint("ValidFragment")
    public DkwOrdinaryLoginFragment(boolean mIsShowReanName) {
        this.mIsShowReanName = mIsShowReanName;
    }

    private ImageView img_loading;
    private TextView tv_loading_text;
    private Button btn_connect_error;
    private RelativeLayout rl_loading;
    private LinearLayout rl_web;
    private WebView wv;
    private Button btn_wv_ok;
    private RelativeLayout cl_login;
    private EditText et_username;
    private EditText et_password;
    private TextView tv_forget_password;
    private ImageView img_show_user_list;
    private ListView lv_users;
    private Button btn_login;
    private ImageView img_qq_login;
    private ImageView img_wx_login;
    private Button btn_goto_phone_regist;
    private TextView btn_goto_change_password;
    private TextView tv_ordinary_login;
    private RelativeLayout cl_phone_regist;
    private EditText et_regist_phone;
    private EditText et_regist_verification_code;
    private Button btn_get_verification_code;
    private EditText et_regist_password;
    private Button btn_phone_regist;
    private CheckBox cb_read;
    private TextView tv_user_agreement;
    private TextView tv_privacy_policy;
    private Button btn_regist_return_login;
    private Button btn_return_login;
    private RelativeLayout cl_forget_password;
    private EditText et_forget_password_phone;
    private EditText et_forget_password_verification_code;
    private Button btn_forget_password_verification_code;
    private EditText et_new_password;
    private Button btn_forget_password;
    private Button btn_contact_kefu;
    private RelativeLayout cl_kefu;
    private Button btn_kefu_return;
    private TextView tv_kefu_phone_text;
    private TextView tv_contact_kefu_text;
    private LinearLayout cl_sub_user;
    private ListView lv_sub_user;
    private Button btn_return_to_login;
    private TextView tv_sub_user_explain;
    private RelativeLayout cl_add_sub_user;
    private EditText et_add_sub_user;
    private Button btn_add_sub_user;
    private Button btn_return_sub_users;
    private LinearLayout ll_sub_user_explain;
    private Button btn_return;
    private TextView tv_add_sub_text;
    private RelativeLayout cl_real_name;
    private EditText et_real_name;
    private EditText et_card_id;
    private Button btn_real_name;
    private Button btn_skip_real_name;
    private Button btn_real_name_return_to_login;
    private boolean isShowPassword;
    private ImageView img_show_password;
    private boolean isReadText;
    private LoginBean mLoginBean;
    /**
     * Built by loginResult for the main account. It is reused by realNameResult to report the
     * login once verification succeeds, so it must be filled before the real-name panel can
     * complete. Being static, it outlives this fragment instance.
     */
    private static UserInfo userInfo;

    private UserNamesAdapter userNamesAdapter;
    private SubUserAdapter subUserAdapter;
    /**
     * Bound to the main looper. It only carries the 60-second loading timeout posted by
     * showHideLoading.
     */
    private Handler loadHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the timeout most recently posted by showHideLoading(true); hiding the overlay removes
     * this runnable from loadHandler.
     */
    private Runnable loadErrorRunnable;
    private LinearLayout layout_detail;
    private TextView list_detail;
    private TextView realname_list_detail;
    private View mSubUserListFootView;
    /**
     * List index of the sub-account being renamed. The modify callback sets it together with
     * mModitysUserId before the rename panel opens.
     */
    private int mModifyPosition;
    private String mModitysUserId;
    /**
     * The panel most recently passed to showLayoutView. onStart shows it again so the user returns
     * to the same screen after the fragment restarts.
     */
    private View thisShowView;
    /**
     * One-shot switch. When false, the next showLayoutView keeps the text already typed into the
     * fields, and that call sets it back to true.
     */
    private boolean isCleanText = true;

    /**
     * Static and filled lazily from DkwGameSdk on the first onCreateView, so every instance of
     * this fragment reports to the same SDK callback.
     */
    private static DkwSdkCallback loginCallback;
    private static String LOGIN_GAME = "2";
    /**
     * Values of the "type" key in posted bundles. MainHandler's switch picks the result method
     * from them, so a new request type needs both a constant here and a case there.
     */
    private final static String HANDLER_LOGIN = "login";
    private final static String HANDLER_REGISTER = "register";
    private final static String HANDLER_SUB_USER_LOGIN = "sub_user_login";
    private final static String HANDLER_SUB_USER_REGIST = "sub_user_regist";
    private final static String HANDLER_SUB_MODIFY_NICKNAME = "sub_user_modify_nickname";
    private final static String HANDLER_VERIFICATION_CODE = "verification_code";
    private final static String HANDLER_REAN_NAME = "rean_name";
    private final static String HANDLER_FORGET_PASSWORD = "forget_password";
    private final static String HANDLER_GO_BACK = "2";
    /**
     * Operation code sent with a password-reset verification-code request. A registration code
     * request sends 1 instead.
     */
    private static int CHANGER_PASSWORD = 3;
    /**
     * Type tag for the registration verification code. Both MainHandler and TimerHandler use it to
     * pick btn_get_verification_code as the button to update.
     */
    private static String MODILE_REGIRET = "regiest";

    /**
     * Result callbacks post here, so the result methods run on the UI thread and can touch views.
     */
    private MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
    /**
     * Receives one message per countdown tick from the Timer thread and updates the code button on
     * the main looper.
     */
    private TimerHandler timerHandler = new TimerHandler(this);
    private Timer verifyCodeTimer;
    private TimerTask verifyCodeTimerTask;
    /**
     * Seconds left in the verification-code countdown. startVerifyCodeTimer sets it to 120 and
     * TimerHandler counts it down.
     */
    private int timerTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is looked up by name through ResourceIdUtil. initView must run before the
        // view is returned because onStart and every handler use the bound fields.
        View view = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "dkw_activity_login"), container, false);
        initView(view);
        // Fetched only while the shared static is still empty. Later instances keep whichever
        // callback was stored first.
        if (loginCallback == null) {
            loginCallback = DkwGameSdk.getInstance().getZySdkCallback();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("==============onStart=================");
        // autoLogin only queues a message on mainHandler, so the login result is handled after
        // onStart returns. Its reset of mIsShowReanName already affects the panel choice below.
        autoLogin(getArguments());

        // Loads the animated "loading" drawable into the overlay's image on every start.
        GifUtil.with(getActivity()).load(ResourceIdUtil.getDrawableId(getActivity(), "loading")).into(img_loading);
        // Real-name-only mode. The return and skip buttons are hidden so the user can leave this
        // panel only by finishing verification.
        if (mIsShowReanName) {
            showLayoutView(cl_real_name);
            btn_real_name_return_to_login.setVisibility(View.GONE);
            btn_skip_real_name.setVisibility(View.GONE);
        } else if (thisShowView == null) {
            showLayoutView(cl_login);
        }

        // This also runs right after the branches above, because they set thisShowView. For
        // example, on a first start with saved names, cl_login is shown once with text clearing,
        // then shown again with isCleanText false so nothing more is wiped.
        if (thisShowView != null) {
            isCleanText = false;
            showLayoutView(thisShowView);
        }
    }

    /**
     * 自动登录
     */
    public void autoLogin(Bundle bundle) {
        // Expects a serialized LoginBean under "loginResult" and a name under "userName". Both
        // must be present; the pair is then replayed through the same HANDLER_LOGIN path as a
        // manual login, with the name moved to the "username" key that MainHandler reads.
        if (bundle != null) {
            LoginBean loginBean = (LoginBean) bundle.getSerializable("loginResult");
            final String userName = bundle.getString("userName");
            if (loginBean != null && userName != null) {
                Message msg = mainHandler.obtainMessage();
                Bundle loginBundle = new Bundle();
                loginBundle.putSerializable("loginResult", loginBean);
                loginBundle.putString("username", userName);
                loginBundle.putString("type", HANDLER_LOGIN);
                msg.setData(loginBundle);
                mainHandler.sendMessage(msg);
                // Cleared so onStart shows the login panel instead of the real-name panel while
                // the replayed result is processed.
                mIsShowReanName = false;
            }
        }
    }

    @Override
    public void onResume() {
        LogUtil.d("==============onResume=================");
        super.onResume();
    }

    public void initView(View view) {
        // LoginUIModel finds the views in the inflated layout. Each one is copied into this
        // fragment's fields before the name list and listeners are set up, since both use those
        // fields.
        LoginUIModel loginUIModel = new LoginUIModel(getActivity(),view);
        img_loading = loginUIModel.img_loading;
        tv_loading_text = loginUIModel.tv_loading_text;
        btn_connect_error = loginUIModel.btn_connect_error;
        rl_loading = loginUIModel.rl_loading;
        rl_web = loginUIModel.rl_web;
        wv = loginUIModel.wv;
        btn_wv_ok = loginUIModel.btn_wv_ok;
        cl_login = loginUIModel.cl_login;
        et_username = loginUIModel.et_username;
        et_password = loginUIModel.et_password;
        btn_login = loginUIModel.btn_login;
        tv_forget_password = loginUIModel.tv_forget_password;
        img_show_user_list = loginUIModel.img_show_user_list;
        lv_users = loginUIModel.lv_users;
        img_qq_login = loginUIModel.img_qq_login;
        img_wx_login = loginUIModel.img_wx_login;
        btn_goto_phone_regist = loginUIModel.btn_goto_phone_regist;
        btn_goto_change_password = loginUIModel.btn_goto_change_password;
        img_show_password = loginUIModel.img_show_password;
        tv_ordinary_login = loginUIModel.tv_ordinary_login;
        cl_phone_regist = loginUIModel.cl_phone_regist;
        et_regist_phone = loginUIModel.et_regist_phone;
        et_regist_verification_code = loginUIModel.et_regist_verification_code;
        btn_get_verification_code = loginUIModel.btn_get_verification_code;
        et_regist_password = loginUIModel.et_regist_password;
        btn_phone_regist = loginUIModel.btn_phone_regist;
        tv_user_agreement = loginUIModel.tv_user_agreement;
        tv_privacy_policy = loginUIModel.tv_privacy_policy;
        btn_regist_return_login = loginUIModel.btn_regist_return_login;
        cb_read = loginUIModel.cb_read;
        btn_return_login = loginUIModel.btn_return_login;
        cl_forget_password = loginUIModel.cl_forget_password;
        et_forget_password_phone = loginUIModel.et_forget_password_phone;
        et_forget_password_verification_code = loginUIModel.et_forget_password_verification_code;
        btn_forget_password_verification_code = loginUIModel.btn_forget_password_verification_code;
        et_new_password = loginUIModel.et_new_password;
        btn_forget_password = loginUIModel.btn_forget_password;
        btn_contact_kefu = loginUIModel.btn_contact_kefu;
        cl_kefu = loginUIModel.cl_kefu;
        btn_kefu_return = loginUIModel.btn_kefu_return;
        tv_kefu_phone_text = loginUIModel.tv_kefu_phone_text;
        tv_contact_kefu_text = loginUIModel.tv_contact_kefu_text;
        cl_sub_user = loginUIModel.cl_sub_user;
        lv_sub_user = loginUIModel.lv_sub_user;
        btn_return_to_login = loginUIModel.btn_return_to_login;
        tv_sub_user_explain = loginUIModel.tv_sub_user_explain;
        cl_add_sub_user = loginUIModel.cl_add_sub_user;
        et_add_sub_user = loginUIModel.et_add_sub_user;
        btn_add_sub_user = loginUIModel.btn_add_sub_user;
        btn_return_sub_users = loginUIModel.btn_return_sub_users;
        ll_sub_user_explain = loginUIModel.ll_sub_user_explain;
        btn_return = loginUIModel.btn_return;
        tv_add_sub_text = loginUIModel.tv_add_sub_text;
        cl_real_name = loginUIModel.cl_real_name;
        et_real_name = loginUIModel.et_real_name;
        et_card_id = loginUIModel.et_card_id;
        btn_real_name = loginUIModel.btn_real_name;
        btn_skip_real_name = loginUIModel.btn_skip_real_name;
        btn_real_name_return_to_login = loginUIModel.btn_real_name_return_to_login;
        layout_detail = loginUIModel.layout_detail;
        list_detail = loginUIModel.list_detail;
        realname_list_detail = loginUIModel.realname_list_detail;
        initUserNameList();
        initViewOnClickListener();
    }


    /**
     * Fills the login form. If the local database has saved user names, the list adapter gets all
     * of them and the name field gets the entry at index 0. Otherwise the phone and password
     * stored through BoxUserInfo are filled in.
     */
    public void initUserNameList() {
        ArrayList<String> userNames = DkwSdkSqliteUtils.getInstance().getUserNames();
        if (userNames != null && userNames.size() > 0) {
            userNamesAdapter = new UserNamesAdapter(getActivity());
            userNamesAdapter.setUserNames(userNames);
            lv_users.setAdapter(userNamesAdapter);
            lv_users.setOnItemClickListener(userNameOnClickListener);
            String userName = userNames.get(0);
            et_username.setText(userName);
        } else {
            HashMap<String, String> userInfo = BoxUserInfo.getUserInfo(getActivity());
            if (userInfo != null) {
                // Keeps the first showLayoutView from erasing the password that was just filled
                // in.
                isCleanText = false;
                et_username.setText(userInfo.get("phone"));
                et_password.setText(userInfo.get("password"));
            }
        }
    }

    /**
     * Sets up the sub-account list: a footer view, a SubUserAdapter, and a modify callback that
     * turns the add-sub-user panel into a rename panel by changing its title and button text.
     */
    public void initSubUsersList() {

        mSubUserListFootView = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "dkw_item_sub_user_foot"), null, false);
        subUserAdapter = new SubUserAdapter(getActivity());
        lv_sub_user.setAdapter(subUserAdapter);
        lv_sub_user.addFooterView(mSubUserListFootView);
        subUserAdapter.setModifyCallback(new SubUserAdapter.ModifyCallback() {
            @Override
            public void onResult(int position, String subUserId) {
                tv_add_sub_text.setText(getString(ResourceIdUtil.getStringId(getActivity(), "dkw_modify_sub_user_nickname")));
                btn_add_sub_user.setText(getString(ResourceIdUtil.getStringId(getActivity(), "dkw_ok")));
                // Stored for the rename request, which needs both the list index and the
                // server-side sub-user id.
                mModifyPosition = position;
                mModitysUserId = subUserId;
                isAddSub = false;
                showLayoutView(cl_add_sub_user);
            }
        });
    }

    /**
     * Every clickable view routes to onClick, which tells them apart by resource id. A view added
     * to the layout also needs its listener registered here.
     */
    public void initViewOnClickListener() {
        btn_login.setOnClickListener(this);
        btn_goto_change_password.setOnClickListener(this);
        btn_goto_phone_regist.setOnClickListener(this);
        btn_contact_kefu.setOnClickListener(this);
        btn_forget_password.setOnClickListener(this);

        btn_forget_password_verification_code.setOnClickListener(this);
        btn_get_verification_code.setOnClickListener(this);
        btn_kefu_return.setOnClickListener(this);

        btn_phone_regist.setOnClickListener(this);
        btn_return_login.setOnClickListener(this);
        btn_regist_return_login.setOnClickListener(this);
        btn_add_sub_user.setOnClickListener(this);
        btn_return_to_login.setOnClickListener(this);
        btn_return_sub_users.setOnClickListener(this);
        btn_real_name.setOnClickListener(this);
        btn_skip_real_name.setOnClickListener(this);
        btn_real_name_return_to_login.setOnClickListener(this);
        btn_return.setOnClickListener(this);
        btn_wv_ok.setOnClickListener(this);
        btn_connect_error.setOnClickListener(this);

        tv_forget_password.setOnClickListener(this);
        tv_user_agreement.setOnClickListener(this);
        tv_privacy_policy.setOnClickListener(this);
        tv_sub_user_explain.setOnClickListener(this);
        img_show_user_list.setOnClickListener(this);
        img_show_password.setOnClickListener(this);
        realname_list_detail.setOnClickListener(this);

        et_username.setOnFocusChangeListener(onFocusChangeListener);
        et_password.setOnFocusChangeListener(onFocusChangeListener);

        // isReadText mirrors this checkbox. register refuses to send a request until it is
        // checked.
        cb_read.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isReadText = isChecked;
            }
        });
    }

    /**
     * When either login field gains focus while isShowUserList is false, the saved-name dropdown
     * is hidden and the arrow icon is reset to "dkw_down".
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (!isShowUserList) {
                    lv_users.setVisibility(View.GONE);
                    img_show_user_list.setImageResource(ResourceIdUtil.getDrawableId(getActivity(), "dkw_down"));
                    isShowUserList = false;
                }
            }
        }
    };

    /**
     * Copies the tapped saved name into the user-name field, then collapses the dropdown and
     * resets its arrow and flag.
     */
    private AdapterView.OnItemClickListener userNameOnClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (userNamesAdapter != null) {
                et_username.setText(String.valueOf(userNamesAdapter.getItem(position)));
                lv_users.setVisibility(View.GONE);
                img_show_user_list.setImageResource(ResourceIdUtil.getDrawableId(getActivity(), "dkw_down"));
                isShowUserList = false;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Each branch compares the id with one resolved by name through ResourceIdUtil at click
        // time. The first matching branch wins and the rest are skipped.
        int id = v.getId();
        if (id == ResourceIdUtil.getViewId(getActivity(), "btn_login")) {
            // The keyboard is hidden after the request starts, so the loading overlay is not
            // covered by the keyboard.
            login(String.valueOf(et_username.getText()), String.valueOf(et_password.getText()));
            hideSoftKeyboard(getActivity());
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "btn_goto_phone_regist")) {
            tv_ordinary_login.setText("手机注册");
            showLayoutView(cl_phone_regist);
            // Resets the code button label when the registration panel opens, so a label left by
            // an earlier countdown does not stay.
            btn_get_verification_code.setFocusable(true);
            btn_get_verification_code.setText(getResources().getString(ResourceIdUtil.getStringId(getActivity(), "dkw_get_verification_code")));
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "btn_contact_kefu")) {
            tv_contact_kefu_text.setText("tests");
            showLayoutView(cl_kefu);
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "btn_forget_password_verification_code")) { //获取验证码
            String phone = String.valueOf(et_forget_password_phone.getText());
            if (TextUtils.isEmpty(phone)) {
                toast("手机号不可为空，请重新输入");
            } else if (!isPhone(phone)) {
                toast("请输入正确的手机号");
            } else {
                getRegisterVerificationCode(phone, "forgetPassword");
            }
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "btn_forget_password")) {
            forgetPassword();
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "btn_kefu_return")) {
            // Returning from the customer-service panel goes to the password-reset panel, not to
            // login.
            showLayoutView(cl_forget_password);
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "btn_get_verification_code")) {  //获取验证码
            String phone = String.valueOf(et_regist_phone.getText());
            LogUtil.d("phone = " + phone);
            if (TextUtils.isEmpty(phone)) {
                toast("手机号不可为空，请重新输入");
            } else if (!isPhone(phone)) {
                toast("请输入正确的手机号");
            } else {
                // Registration code request; MODILE_REGIRET selects operation 1 and the
                // registration panel's button.
                getRegisterVerificationCode(phone,MODILE_REGIRET);
            }
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "btn_phone_regist")) {
            register();
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "btn_return_login") ||
                id == ResourceIdUtil.getViewId(getActivity(), "btn_regist_return_login") ||
                id == ResourceIdUtil.getViewId(getActivity(), "btn_return_to_login") ||
                id == ResourceIdUtil.getViewId(getActivity(), "btn_real_name_return_to_login")) {
            // All four return buttons land on the login panel. The countdown is stopped so its
            // ticks no longer update a button on a hidden panel.
            showLayoutView(cl_login);
            closeVerifyCodeTimer();
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "btn_return")) {
            showLayoutView(cl_real_name);
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "btn_real_name")) {
            userRealName();
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "list_detail")) {
            showLayoutView(layout_detail);
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "btn_wv_ok")) {
            showLayoutView(cl_phone_regist);
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "tv_forget_password") ||
                id == ResourceIdUtil.getViewId(getActivity(), "btn_goto_change_password")) {
            showLayoutView(cl_forget_password);
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "btn_connect_error")) {
            // Only hides the overlay. The request that was running is not retried.
            rl_loading.setVisibility(View.GONE);
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "tv_user_agreement")) {
            // The user-agreement link and the privacy link both open
            // GetDataImpl.curPlatformInfo.privacy_url in the in-app web panel.
            showWebView(GetDataImpl.curPlatformInfo.privacy_url);
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "tv_privacy_policy")) {
            showWebView(GetDataImpl.curPlatformInfo.privacy_url);
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "realname_list_detail")) {
            showLayoutView(ll_sub_user_explain);
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "img_show_user_list")) {
            // The flag is flipped first. The branch below then sets the list's visibility and the
            // arrow icon from the new value.
            isShowUserList = !isShowUserList;
            if (!isShowUserList) {
                lv_users.setVisibility(View.VISIBLE);
                img_show_user_list.setImageResource(ResourceIdUtil.getDrawableId(getActivity(), "dkw_up"));
            } else {
                lv_users.setVisibility(View.GONE);
                img_show_user_list.setImageResource(ResourceIdUtil.getDrawableId(getActivity(), "dkw_down"));
            }
        } else if (id == ResourceIdUtil.getViewId(getActivity(), "img_show_password")) {
            // isShowPassword records the current state. HideReturnsTransformationMethod shows the
            // password as plain text, PasswordTransformationMethod masks it, and the flag is
            // flipped after the switch.
            if (isShowPassword) {
                img_show_password.setImageResource(ResourceIdUtil.getDrawableId(getActivity(), "dkw_close_eye"));
                et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }else {
                img_show_password.setImageResource(ResourceIdUtil.getDrawableId(getActivity(), "dkw_open_eye"));
                et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            isShowPassword = !isShowPassword;
        }
    }

    /**
     * 是否展示登陆界面的等待动画
     */
    private void showHideLoading(boolean isShow) {
        // Showing posts a timeout of 1000 * 60 = 60000 ms. If no result hides the overlay first,
        // it hides itself and toasts a network error. Hiding removes the pending timeout, so a
        // result arriving in time produces no error toast.
        if (isShow) {
            rl_loading.setVisibility(View.VISIBLE);
            loadErrorRunnable = new Runnable() {
                @Override
                public void run() {
                    showHideLoading(false);
                    toast("网络加载错误，请重试");
                }
            };
            loadHandler.postDelayed(loadErrorRunnable, 1000 * 60);
        } else {
            rl_loading.setVisibility(View.GONE);
            if (loadHandler != null && loadErrorRunnable != null)
                loadHandler.removeCallbacks(loadErrorRunnable);
        }
    }

    /**
     * Hides every panel and the loading overlay, then shows the one requested. Switching panels
     * always removes the overlay, and it also clears input fields unless isCleanText was set false
     * just before.
     */
    private void showLayoutView(View layoutView) {
        thisShowView = layoutView;
        this.rl_loading.setVisibility(View.GONE);
        this.cl_login.setVisibility(View.GONE);
        this.cl_forget_password.setVisibility(View.GONE);
        this.cl_kefu.setVisibility(View.GONE);
        this.cl_phone_regist.setVisibility(View.GONE);
        this.cl_sub_user.setVisibility(View.GONE);
        this.cl_add_sub_user.setVisibility(View.GONE);
        this.cl_real_name.setVisibility(View.GONE);
        this.ll_sub_user_explain.setVisibility(View.GONE);
        this.rl_web.setVisibility(View.GONE);
        this.layout_detail.setVisibility(View.GONE);
        if (isCleanText) clearViewData();
        // Reset after every call, so skipping the clear applies only to one switch.
        isCleanText = true;      // 重置开关
        layoutView.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the password and every field on the other panels, but leaves the user-name field
     * alone so a remembered name survives panel changes. Both code buttons go back to enabled with
     * their default label.
     */
    private void clearViewData() {
        // 登陆界面
        et_password.setText("");
        // 实名认证界面
        et_card_id.setText("");
        et_real_name.setText("");
        // 添加小号界面
        et_add_sub_user.setText("");
        // 忘记密码界面
        et_forget_password_phone.setText("");
        et_forget_password_verification_code.setText("");
        et_new_password.setText("");
        // 手机注册界面
        et_regist_password.setText("");
        et_regist_phone.setText("");
        et_regist_verification_code.setText("");
        // 按钮界面
        btn_get_verification_code.setEnabled(true);
        btn_get_verification_code.setText(getResources().getString(ResourceIdUtil.getStringId(getActivity(),"dkw_get_verification_code")));
        btn_forget_password_verification_code.setEnabled(true);
        btn_forget_password_verification_code.setText(getResources().getString(ResourceIdUtil.getStringId(getActivity(),"dkw_get_verification_code")));
    }

    /**
     * Four-digit current year from the device clock. realNameResult subtracts the birth year from
     * it to get an age.
     */
    public static String getYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 登录游戏
     *
     * @param username 用户名
     * @param password 密码
     */
    private void login(final String username, final String password) {
        // Both fields must be non-empty. The loading overlay stays up until loginResult hides it
        // or the 60-second timeout fires.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            toast("用户名或密码不可为空");
        } else {
            showHideLoading(true);

            UserConnectManage.getInstance().login(username, password, new DkwThreadCallback<LoginBean>() {
                @Override
                public void onResult(LoginBean loginBean) {
                    Message message = mainHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("loginResult", loginBean);
                    LogUtil.d("loginBundle" + loginBean);
                    // The typed name travels with the result because loginResult saves it as the
                    // remembered login name.
                    bundle.putString("username", username);
                    bundle.putString("type", HANDLER_LOGIN);
                    message.setData(bundle);
                    mainHandler.sendMessage(message);
                }
            });
        }
    }

    /***
     * 注册------普通注册（使用手机注册）
     */
    private void register() {
        // Checks run in order and only the first failure is shown: phone, code, password, phone
        // length, then the agreement checkbox. Phone and password are carried to registResult so a
        // successful registration can log in at once.
        final String phone = String.valueOf(et_regist_phone.getText());
        final String password = String.valueOf(et_regist_password.getText());
        String verificationCode = String.valueOf(et_regist_verification_code.getText());
        if (TextUtils.isEmpty(phone)) {
            toast("手机号不可以为空");
        } else if (TextUtils.isEmpty(verificationCode)) {
            toast("验证码不可以为空");
        } else if (TextUtils.isEmpty(password)) {
            toast("登录密码不可以为空");
        } else if (!isPhone(phone)) {
            toast("请输入正确手机号码");
        } else if (!isReadText) {
            toast("请先阅读《用户协议》和《隐私政策》");
        } else {
            showHideLoading(true);
            UserConnectManage.getInstance().register(phone, password, verificationCode, 1, new DkwThreadCallback<RegisterBean>() {
                @Override
                public void onResult(RegisterBean bean) {
                    Message message = mainHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("registResult", bean);
                    bundle.putString("phone", phone);
                    bundle.putString("password", password);
                    bundle.putString("type", HANDLER_REGISTER);
                    message.setData(bundle);
                    mainHandler.sendMessage(message);
                }
            });
        }
    }

    /**
     * 获取短信验证码
     */
    private void getRegisterVerificationCode(final String phone,final String type) {
        // The countdown starts before the request is sent, so the button is disabled immediately.
        // A type other than the two handled here sends nothing. The two checks are independent,
        // but no type can match both.
        if (TextUtils.isEmpty(phone)) {
            toast("手机号码不可为空");
        } else if (!isPhone(phone)) {
            toast("请输入正确手机号码");
        } else {
            LogUtil.d("type = " + type);
            if (MODILE_REGIRET.equals(type)) { // 注册验证
                startVerifyCodeTimer(type);
                UserConnectManage.getInstance().getRegisterVerifictionCode(phone, 1, new DkwThreadCallback<VeriCodeBean>() {
                    @Override
                    public void onResult(VeriCodeBean bean) {
                        Message message = mainHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("verifyCodeResult", bean);
                        bundle.putString("startTimerType", type);
                        bundle.putString("type", HANDLER_VERIFICATION_CODE);
                        message.setData(bundle);
                        mainHandler.sendMessage(message);
                    }
                });
            }
            if ("forgetPassword".equals(type)) {    // 更改密码验证
                int operate = CHANGER_PASSWORD;
                startVerifyCodeTimer(type);
                UserConnectManage.getInstance().getRegisterVerifictionCode(phone, operate, new DkwThreadCallback<VeriCodeBean>() {
                    @Override
                    public void onResult(VeriCodeBean bean) {
                        Message message = mainHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("verifyCodeResult", bean);
                        bundle.putString("startTimerType", type);
                        bundle.putString("type", HANDLER_VERIFICATION_CODE);
                        message.setData(bundle);
                        mainHandler.sendMessage(message);
                    }
                });
            }

        }
    }

    /**
     * 子用户登录
     *
     * @param mainSubBean 子列表bean
     */
    private void subUserLogin(LoginBean.DataBean.MainSubBean mainSubBean) {
        // A null entry means nothing was picked. Otherwise the sub-user id is sent, and the
        // nickname and id travel with the result for subUserLoginResult.
        if (mainSubBean == null) {
            toast("请选择需要进入游戏的小号");
        } else {
            showHideLoading(true);

            UserConnectManage.getInstance().subUserLogin(mainSubBean.getSUserId(), new DkwThreadCallback<SubLoginBean>() {
                @Override
                public void onResult(SubLoginBean bean) {
                    Message message = mainHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("sUserLogin", bean);
                    bundle.putString("sNickName", mainSubBean.getNickName());
                    bundle.putString("sUserId", mainSubBean.getSUserId());
                    bundle.putString("type", HANDLER_SUB_USER_LOGIN);
                    message.setData(bundle);
                    mainHandler.sendMessage(message);
                }
            });
        }
    }

    /***
     * 添加子用户
     * @param token
     */
    private void addSubUser(final String token) {
        // The nickname is trimmed, then must have 2 to 10 characters: "ab" passes and "a" fails.
        // It is compared with the sub-accounts held in mLoginBean, so a login must have stored
        // mLoginBean before this runs.
        final String addSubNickName = String.valueOf(et_add_sub_user.getText()).trim();
        if (TextUtils.isEmpty(addSubNickName)) {
            toast("不可添加昵称为空的小号，请重新输入");
        } else if (addSubNickName.length() < 2 || addSubNickName.length() > 10) {
            toast("请输入2-10个字符的昵称");
        } else {
            List<LoginBean.DataBean.MainSubBean> sub = mLoginBean.getData().getMain_sub();
            for (LoginBean.DataBean.MainSubBean mainSubBean : sub) {
                if (addSubNickName.equals(mainSubBean.getNickName())) {
                    toast("不可以添加已有的小号昵称，请重新输入");
                    // A duplicate name is cleared and the method returns before any request or
                    // overlay.
                    et_add_sub_user.setText("");
                    return;
                }
            }

            showHideLoading(true);
            UserConnectManage.getInstance().subUserRegist(token, addSubNickName, new DkwThreadCallback<SubRegistBean>() {
                @Override
                public void onResult(SubRegistBean subRegistBean) {
                    Message message = mainHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addSubUser", subRegistBean);
                    bundle.putString("sNickName", addSubNickName);
                    bundle.putString("type", HANDLER_SUB_USER_REGIST);
                    message.setData(bundle);
                    mainHandler.sendMessage(message);
                }
            });
        }
    }

    /**
     * 修改小号昵称
     *
     * @param position 修改的条目
     * @param subId    子用户ID
     */
    private void modifySubNickname(final int position, String subId) {
        // The new nickname is not trimmed before the 2-to-10 length check. A null result from the
        // server is dropped here without a message.
        final String newNickname = String.valueOf(et_add_sub_user.getText());
        if (TextUtils.isEmpty(newNickname)) {
            toast("修改的昵称不可为空");
        } else if (newNickname.length() < 2 || newNickname.length() > 10) {
            toast("请输入2-10个字符的昵称");
        } else if (TextUtils.isEmpty(subId)) {
            toast("无法获取小号id，请尝试重新打开窗口");
        } else {
            UserConnectManage.getInstance().subReNmae(subId, newNickname, new DkwThreadCallback<CallbackResult>() {
                @Override
                public void onResult(CallbackResult reanNameResult) {
                    if (reanNameResult != null) {
                        Message message = mainHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", HANDLER_SUB_MODIFY_NICKNAME);
                        bundle.putSerializable("modifyResult", reanNameResult);
                        bundle.putString("newNickname", newNickname);
                        bundle.putInt("modifyPosition", position);
                        message.setData(bundle);
                        mainHandler.sendMessage(message);
                    }
                }
            });
        }
    }

    /***
     * 实名认证
     */
    private void userRealName() {
        // The name must have 2 to 4 characters, and the id number must be 15 or 18 characters
        // long. cardId is carried to realNameResult, which reads the birth year from it.
        final String cardId = String.valueOf(et_card_id.getText());
        final String realName = String.valueOf(et_real_name.getText());
        UserInfoManage.getInstance().getUserName();
        if (TextUtils.isEmpty(realName)) {
            toast("姓名不可以为空");
        } else if (TextUtils.isEmpty(cardId)) {
            toast("身份证号码不可以为空");
        } else if (!isCradId(cardId)) {
            toast("请输入正确身份证号码");
        } else if (realName.length() < 2 || realName.length() > 4) {
            toast("请输入正确姓名");
        } else {
            showHideLoading(true);
            UserConnectManage.getInstance().userRealName(cardId, realName, new DkwThreadCallback<CallbackResult>() {
                @Override
                public void onResult(CallbackResult reanNameResult) {
                    Message message = mainHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("reanNameResult", reanNameResult);
                    bundle.putString("cardId", cardId);
                    bundle.putString("type", HANDLER_REAN_NAME);
                    message.setData(bundle);
                    mainHandler.sendMessage(message);
                }
            });
        }
    }

    /***
     * 忘记密码
     */
    private void forgetPassword() {
        // Phone, format, code and new password are checked in that order. Only the first failure
        // is toasted and no request is sent.
        String phone = String.valueOf(et_forget_password_phone.getText());
        String verificationCode = String.valueOf(et_forget_password_verification_code.getText());
        String newPassword = String.valueOf(et_new_password.getText());
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
        } else if (!isPhone(phone)) {
            toast("请输入正确手机号");
        } else if (TextUtils.isEmpty(verificationCode)) {
            toast("请输入验证码");
        } else if (TextUtils.isEmpty(newPassword)) {
            toast("请输入新密码");
        } else {
            showHideLoading(true);
            UserConnectManage.getInstance().forgetPassword(phone, verificationCode, newPassword, new DkwThreadCallback<CallbackResult>() {
                @Override
                public void onResult(CallbackResult result) {
                    Message message = mainHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("forgetPassword", result);
                    bundle.putString("type", HANDLER_FORGET_PASSWORD);
                    message.setData(bundle);
                    mainHandler.sendMessage(message);
                }
            });
        }
    }

    /**
     * An inner class so it can reach the fragment's fields. It reads the "type" key of each
     * message and hands the other bundle values to the matching result method.
     */
    @SuppressLint("HandlerLeak")
    class MainHandler extends android.os.Handler {
        MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String type = bundle.getString("type");
            LogUtil.d(" msg.getData() = " + bundle.toString());
            // A message without a type is ignored.
            if (TextUtils.isEmpty(type)) {
                return;
            }
            switch (type) {
                case HANDLER_LOGIN:
                    LoginBean loginBean = (LoginBean) bundle.getSerializable("loginResult");
                    LogUtil.d("loginBean" + loginBean);
                    String userName = bundle.getString("username");
                    LogUtil.d("userName" + userName + " loginBean = " + loginBean);
                    loginResult(loginBean, userName);
                    break;
                case HANDLER_REGISTER:
                    String phone = bundle.getString("phone");
                    String password = bundle.getString("password");
                    RegisterBean registerBean = (RegisterBean) bundle.getSerializable("registResult");
                    registResult(registerBean, phone, password);
                    break;
                case HANDLER_SUB_USER_LOGIN:
                    String sNickName = bundle.getString("sNickName");
                    String sUserId = bundle.getString("sUserId");
                    SubLoginBean sUserLogin = (SubLoginBean) bundle.getSerializable("sUserLogin");
                    subUserLoginResult(sUserLogin, sNickName, sUserId);
                    break;
                case HANDLER_SUB_USER_REGIST:
                    String sNickName1 = bundle.getString("sNickName");
                    SubRegistBean subRegistBean = (SubRegistBean) bundle.getSerializable("addSubUser");
                    break;
                case HANDLER_SUB_MODIFY_NICKNAME:
                    CallbackResult reanNameResult = (CallbackResult) bundle.getSerializable("modifyResult");
                    int modifyPosition = bundle.getInt("modifyPosition");
                    String newNickname = bundle.getString("newNickname");
                    if (reanNameResult != null) {
                        // The code arrives as a string and is parsed. A non-numeric code throws
                        // NumberFormatException. Code 15 counts as a successful rename, and any
                        // other code shows the server message.
                        if (Integer.parseInt(reanNameResult.getCode()) == 15) {
                            LogUtil.d("modify position : " + modifyPosition);
                            toast("修改小号昵称成功");
                            if (subUserAdapter != null && mLoginBean != null) {
                                List<LoginBean.DataBean.MainSubBean> mainSubBeans = mLoginBean.getData().getMain_sub();
                                // The index is checked against the current list size before the
                                // nickname is replaced. The adapter then gets the whole list
                                // again.
                                if (modifyPosition < mainSubBeans.size()) {
                                    LoginBean.DataBean.MainSubBean mainSubBean = mainSubBeans.get(modifyPosition);
                                    mainSubBean.setNickName(newNickname);
                                    mainSubBeans.set(modifyPosition, mainSubBean);
                                }
                                LogUtil.d("新的小号列表 " + mainSubBeans.toString());
                                subUserAdapter.setSubBeanList(mainSubBeans);
                            }
                        } else {
                            toast(reanNameResult.getMsg());
                        }
                    }
                    break;
                case HANDLER_VERIFICATION_CODE:
                    VeriCodeBean verifyCodeResult = (VeriCodeBean) bundle.getSerializable("verifyCodeResult");
                    String timerType = bundle.getString("startTimerType");
                    LogUtil.d("startTimerType = " + timerType);
                    if (verifyCodeResult != null) {
                        toast(verifyCodeResult.getMessage());
                        // The server message is toasted in every case. Any code other than 20
                        // re-enables the button chosen by startTimerType, labels it for retry and
                        // stops the countdown.
                        if (20 != verifyCodeResult.getCode()) {
                            Button btn = null;
                            if (MODILE_REGIRET.equals(timerType)){
                                btn = btn_get_verification_code;
                            }else if ("forgetPassword".equals(timerType)){
                                btn = btn_forget_password_verification_code;
                            }
                            btn.setEnabled(true);
                            btn.setText("重新获取");
                            closeVerifyCodeTimer();
                        }
                    }
                    break;

                case HANDLER_REAN_NAME:
                    CallbackResult realNameResult1 = (CallbackResult) bundle.getSerializable("reanNameResult");
                    String cardId = bundle.getString("cardId");
                    realNameResult(realNameResult1, cardId);
                    break;

                case HANDLER_GO_BACK:
                    // Moves the web view back one page in its history.
                    wv.goBack();
                    break;

                case HANDLER_FORGET_PASSWORD:
                    CallbackResult mForgetPassword = (CallbackResult) bundle.getSerializable("forgetPassword");
                    if (mForgetPassword != null) {
                        // Code 1 counts as a successful reset. The user returns to login and the
                        // countdown stops. The server message is toasted either way.
                        if (1 == Integer.parseInt(mForgetPassword.getCode())) {
                            showLayoutView(cl_login);
                            closeVerifyCodeTimer();
                        }
                        toast(mForgetPassword.getMsg());
                    }
                    break;
            }
        }
    }

    /**
     * Static, holding an explicit reference to the fragment. Each message's "type" picks which
     * code button to update, and updates run on the main looper.
     */
    @SuppressLint("HandlerLeak")
    private static class TimerHandler extends android.os.Handler {
        private DkwOrdinaryLoginFragment mDkwLoginView;

        TimerHandler(DkwOrdinaryLoginFragment mDkwLoginView) {
            super(Looper.getMainLooper());
            this.mDkwLoginView = mDkwLoginView;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (bundle != null) {
                String type = bundle.getString("type");
                LogUtil.d(" TimerHandler type = " + type);
                Button btn  = null;
                if (MODILE_REGIRET.equals(type)){
                    btn = mDkwLoginView.btn_get_verification_code;
                }else if ("forgetPassword".equals(type)){
                    btn = mDkwLoginView.btn_forget_password_verification_code;
                }
                // Starting from 120, the first tick shows "120s" and leaves 119. Tick 120 shows
                // "1s" and leaves 0. Tick 121, about 120000 ms after the start, re-enables the
                // button and stops the timer.
                if (mDkwLoginView.timerTime > 0) {
                    btn.setEnabled(false);
                    btn.setText(mDkwLoginView.timerTime + "s");
                    mDkwLoginView.timerTime--;
                } else {
                    btn.setEnabled(true);
                    btn.setText("重新获取");
                    mDkwLoginView.closeVerifyCodeTimer();
                }
            }
        }
    }

    /**
     * 登录结果
     *
     * @param loginBean 结果
     */
    private void loginResult(LoginBean loginBean, String userName) {
        // The overlay is hidden first. A null bean reports failure 10001, the listed error codes
        // only toast the server message, and codes 1 or 5 with a non-empty token are treated as a
        // logged-in account.
        showHideLoading(false);
        if (loginBean == null) {
            loginCallback.onFail(10001, "登录错误");
        } else if (1000 == loginBean.getCode() ||
                1011 == loginBean.getCode() ||
                1001 == loginBean.getCode() ||
                1005 == loginBean.getCode() ||
                1004 == loginBean.getCode()) {
            toast(loginBean.getMsg());

        } else if (1005 == loginBean.getCode()) {
            toast(loginBean.getMsg());
            DkwSdkSqliteUtils.getInstance().deleteUserInfo();
            showLayoutView(cl_login);

        } else if ((1 == loginBean.getCode() || 5 == loginBean.getCode()) && !TextUtils.isEmpty(loginBean.getData().getToken())) {

            // Uid and token are published through GetDataImpl.mCallbackInfo for other parts of the
            // SDK.
            CallbackInfo callbackInfo = new CallbackInfo();
            callbackInfo.uid = loginBean.getData().getUid();
            callbackInfo.token = loginBean.getData().getToken();
            GetDataImpl.mCallbackInfo = callbackInfo;

            userInfo = new UserInfo();
            // The bean's time string is parsed as an int. A non-numeric value throws
            // NumberFormatException.
            userInfo.setLogintime(Integer.parseInt(loginBean.getTime()));
            userInfo.setsUserId(loginBean.getData().getUid());
            userInfo.setsNickName(loginBean.getData().getNickname());
            userInfo.setToken(loginBean.getData().getToken());

            LogUtil.d("login" + loginBean.getData().toString());

            // An unverified account is held in mLoginBean and sent to the real-name panel. Nothing
            // is reported to the game yet; realNameResult finishes the login after verification.
            if (loginBean.getData().getIsreal() == 0) {// 0 未进行实名认证
                mIsShowReanName = true;
                showLayoutView(cl_real_name);   // 实名认证界面
                mLoginBean = loginBean;

            } else {
                if (loginCallback != null) {
                    mIsShowReanName = false;

                    mLoginBean = loginBean;
                    RealNameInfo realNameInfo = new RealNameInfo();
                    // The age comes from UserInfoManage, and the account is marked as verified.
                    realNameInfo.setAge(UserInfoManage.getInstance().getAge());
                    realNameInfo.setReanName(true);
                    DkwInternal.setRealNameInfo(realNameInfo);

                    UserInfoManage.getInstance().setsUserName(userName);
                    // Saving the name lets initUserNameList prefill it on the next open.
                    DkwSdkSqliteUtils.getInstance().saveUserName(userName);

                    DkwSdkSqliteUtils.getInstance().saveUserLoginInfo(loginBean.getData().getUid(),
                            loginBean.getData().getToken(),
                            String.valueOf(loginBean.getData().getTime()),
                            userName);

                    UserInfoManage.getInstance().setAccessToken(loginBean.getData().getToken());
                    UserInfoManage.getInstance().setUserName(loginBean.getData().getUsername());
                    UserInfoManage.getInstance().setLogin(true);
                    UserInfoManage.getInstance().setReanName(true);
                    UserInfoManage.getInstance().setIsreal(loginBean.getData().getIsreal());
                    UserInfoManage.getInstance().setIsadult(loginBean.getData().getIsadult());
                    // An isadult value of 0 starts heartbeat reporting with this token and user
                    // name.
                    if (loginBean.getData().getIsadult() == 0) {
                        SdkConnectManage.getInstance().heartbeatReporting(loginBean.getData().getToken(), loginBean.getData().getUsername(), "login");
                    }

                    // Reports the static userInfo built above to the game's callback.
                    loginCallback.onLoginResult(userInfo);

                } else {
                    toast(loginBean.getMsg());
                    LogUtil.d("登录失败 code = " + loginBean.getCode() + "  msg = " + loginBean.getMsg());
                    loginCallback.onFail(10001, loginBean.getCode() + loginBean.getMsg());
                }
                // Runs for every verified-account result. There is no null check here, so
                // setDkwLoginCallback must have been called before a login finishes.
                dkwLoginCallback.dismissLoginView();
            }

        }

    }

    /**
     * The overlay is hidden. A null bean reports failure 10002, and the listed codes only toast.
     * Code 1 with a token logs in at once with the same phone and password. Other codes report
     * 10002 with the code and message. Empty credentials return to the login panel.
     */
    private void registResult(RegisterBean bean, String phone, String password) {
        showHideLoading(false);
        if (bean == null) {
            loginCallback.onFail(10002, "注册错误");
        } else if (1000 == bean.getCode() ||
                1011 == bean.getCode() ||
                1012 == bean.getCode() ||
                1005 == bean.getCode() ||
                1001 == bean.getCode()||
                1002 == bean.getCode()) {
            toast(bean.getMessage());
        } else if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            if (1 == bean.getCode() && !TextUtils.isEmpty(bean.getData().getToken())) {
                // login shows the overlay again and sends a new request. Its result then goes
                // through loginResult like a typed login.
                login(phone, password);
                closeVerifyCodeTimer();
            } else {
                toast(bean.getMessage());
                loginCallback.onFail(10002, bean.getCode() + bean.getMessage());
            }
        } else {
            showLayoutView(cl_login);
        }
    }

    /**
     * Code "1" is success. The age is the current year minus the four characters at indexes 6 to 9
     * of the id. For example, if those read 1990 and getYear gives Y, the age is Y - 1990. A null
     * id uses 999999 as the year, giving a large negative age.
     */
    private void realNameResult(CallbackResult realNameResult, String cardId) {
        showHideLoading(false);
        if (realNameResult != null) {
            if (Integer.parseInt(realNameResult.getCode()) == 1) {
                toast("实名认证成功");
                LogUtil.d("realNameResult" + realNameResult.toString());

                int age;
                int year;
                int yearNow;
                if (cardId != null) {
                    year = Integer.parseInt(cardId.substring(6, 10));
                } else {
                    year = 999999;
                }
                yearNow = Integer.parseInt(getYear());
                age = yearNow - year;

                RealNameInfo realNameInfo = new RealNameInfo();
                realNameInfo.setReanName(true);
                realNameInfo.setAge(age);
                DkwInternal.setRealNameInfo(realNameInfo);

                // Persists and publishes the account that loginResult stored in mLoginBean, so it
                // must be non-null here. The adult and verified flags come from this result, not
                // from the login bean.
                DkwSdkSqliteUtils.getInstance().saveUserName(mLoginBean.getData().getUsername());
                DkwSdkSqliteUtils.getInstance().saveUserLoginInfo(mLoginBean.getData().getUid(),
                        mLoginBean.getData().getToken(),
                        String.valueOf(mLoginBean.getData().getTime()),
                        mLoginBean.getData().getUsername());

                UserInfoManage.getInstance().setAccessToken(mLoginBean.getData().getToken());
                UserInfoManage.getInstance().setUserName(mLoginBean.getData().getUsername());
                UserInfoManage.getInstance().setLogin(true);
                UserInfoManage.getInstance().setReanName(true);
                UserInfoManage.getInstance().setIsadult(realNameResult.getIsadult());
                UserInfoManage.getInstance().setIsreal(realNameResult.getIsreal());

                if (realNameResult.getIsadult() == 0) {

                    SdkConnectManage.getInstance().heartbeatReporting(mLoginBean.getData().getToken(),
                            mLoginBean.getData().getUsername(),
                            "login");
                }

                LogUtil.d(" UserInfoManage = " + UserInfoManage.getInstance().toString());
                // The game is told about the login and the view is dismissed only in real-name
                // mode, and only while dkwLoginCallback is set.
                if (mIsShowReanName) {
                    if (dkwLoginCallback != null) {
                        loginCallback.onLoginResult(userInfo);
                        dkwLoginCallback.dismissLoginView();
                    }
                }

            } else {
                // A rejected verification reports code 1005 with the server message and stays on
                // the panel.
                loginCallback.onFail(1005, realNameResult.getMsg());
                toast(realNameResult.getMsg());
            }
        }
    }

    /**
     * Success needs code 15 and a non-empty sign. A new local UserInfo hides the static one and is
     * filled from the sub-login result, the SDK server key, and the gender of the main account in
     * mLoginBean.
     */
    private void subUserLoginResult(SubLoginBean subLoginBean, String sNickName, String sUserId) {
        showHideLoading(false);
        if (subLoginBean == null) {
            loginCallback.onFail(1003, "小号登录错误");
        } else if (15 == subLoginBean.getCode() && !TextUtils.isEmpty(subLoginBean.getData().getSign())) {

            UserInfo userInfo = new UserInfo();
            userInfo.setLogintime(subLoginBean.getData().getLogintime());
            userInfo.setServerKey(SdkGameConstantManage.getInstance().getSERVER_KEY());
            userInfo.setSex(mLoginBean.getData().getGender());
            userInfo.setsNickName(sNickName);
            userInfo.setsUserId(sUserId);
            userInfo.setSign(subLoginBean.getData().getSign());

            UserInfoManage.getInstance().setLogin(true);
            if (mLoginBean != null) {
                SdkConnectManage.getInstance().heartbeatReporting(mLoginBean.getData().getToken(),
                        mLoginBean.getData().getUsername(),
                        "login");
            }

            if (loginCallback != null) {

                // The sub-user id is stored as the current user name before the game is told.
                UserInfoManage.getInstance().setsUserName(sUserId);
                loginCallback.onLoginResult(userInfo);
                if (dkwLoginCallback != null) dkwLoginCallback.dismissLoginView();
            }
        } else {
            toast(subLoginBean.getMessage());
            loginCallback.onFail(1003, subLoginBean.getCode() + subLoginBean.getMessage());
        }
    }

    /**
     * Success needs code 15 and a returned sub-user id. The new sub-account is appended to
     * mLoginBean's list and shown by the adapter. Once the list reaches 5 entries, for example 4
     * existing plus the new one, the footer is removed and the view is dismissed.
     */
    private void addSubUserResult(SubRegistBean subRegistBean, String nickName) {
        showHideLoading(false);
        if (subRegistBean == null) {
            toast("小号添加失败，请尝试重新添加");
        } else if (15 == subRegistBean.getCode() && !TextUtils.isEmpty(subRegistBean.getData().getSUserId())) {

            LoginBean.DataBean.MainSubBean subBeanNew = new LoginBean.DataBean.MainSubBean();
            subBeanNew.setSUserId(subRegistBean.getData().getSUserId());
            subBeanNew.setNickName(nickName);

            if (mLoginBean != null) {
                if (subUserAdapter != null) {
                    mLoginBean.getData().getMain_sub().add(subBeanNew);
                    subUserAdapter.setSubBeanList(mLoginBean.getData().getMain_sub());
                    if (mLoginBean.getData().getMain_sub().size() >= 5){
                        lv_sub_user.removeFooterView(mSubUserListFootView);
                        mSubUserListFootView = null;
                    }
                }
            }
            dkwLoginCallback.dismissLoginView();
        } else {
            toast(subRegistBean.getMessage());
        }
    }

    private void startVerifyCodeTimer(final String type) {
        // Any running countdown is stopped first, so each call creates a new Timer and task and
        // resets the count to 120 for the screen that asked.
        closeVerifyCodeTimer();
        if (verifyCodeTimer == null) {
            timerTime = 120;
            verifyCodeTimer = new Timer();
            // The task runs on the Timer's own thread. It only posts the type to timerHandler,
            // which changes the button on the main looper.
            verifyCodeTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString("type",type);
                    Message message = timerHandler.obtainMessage();
                    message.setData(bundle);
                    timerHandler.sendMessage(message);
                }
            };
        }

        // Each call schedules the new task at once and then every 1000 ms, so the button
        // counts down one second per tick.
        verifyCodeTimer.schedule(verifyCodeTimerTask, 0, 1000);
    }

    /**
     * Both objects are cancelled and dropped so the next startVerifyCodeTimer builds new ones,
     * since a cancelled java.util.Timer cannot schedule again. Does nothing when no countdown is
     * running.
     */
    private void closeVerifyCodeTimer() {
        if (verifyCodeTimer != null && verifyCodeTimerTask != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimerTask.cancel();
            verifyCodeTimer = null;
            verifyCodeTimerTask = null;
        }
    }

    /****
     * 判断是否为手机号
     */
    private boolean isPhone(String phone) {
        getString(ResourceIdUtil.getStringId(getActivity(), "dkw_is_phone_regex"));
        // Only the length is checked, so any 11-character string is accepted.
        if (phone.length() == 11) {
            return true;
        } else {
            return false;
        }
    }

    /****
     * 判断是否为身份证号
     */
    private boolean isCradId(String cardId) {

        LogUtil.d(cardId);

        // Accepts any 15- or 18-character string. The characters themselves are not checked.
        if (cardId.length() == 15 || cardId.length() == 18) {
            return true;
        } else {
            return false;

        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard for, so nothing
        // happens.
        View focusView = activity.getCurrentFocus();
        if (focusView != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 展示网页
     *
     * @param url 网页链接
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showWebView(final String url) {
        // Enables JavaScript, DOM storage and wide-viewport overview fitting for the loaded page,
        // then shows the web panel. Its OK button returns to the phone registration panel.
        wv.loadUrl(url);
        WebSettings ws = wv.getSettings();
        ws.setDomStorageEnabled(true);
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setAppCacheEnabled(true);
        wv.canGoBack();
        wv.setWebChromeClient(new WebChromeClient());
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtil.d("request url = " + request.toString());
                // Returning the default result lets the WebView load followed links itself. The
                // request is only logged.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        showLayoutView(rl_web);
    }

    /**
     * 销毁webview
     */
    private void destroyWebView() {
        // Stops loading, disables JavaScript, clears cache and history, then destroys the view.
        // After this wv cannot be used until onCreateView binds a new one.
        if (wv != null) {
            wv.stopLoading();
            wv.getSettings().setJavaScriptEnabled(false);
            wv.removeAllViews();
            wv.clearCache(true);
            wv.clearHistory();
            wv.destroy();
        }
    }

    private void toast(String msg) {
        // Uses the host activity as context, so it needs the fragment to be attached.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void setDkwLoginCallback(DkwLoginCallback dkwLoginCallback) {
        // Used by loginResult, realNameResult, subUserLoginResult and addSubUserResult to close
        // the login UI after success.
        this.dkwLoginCallback = dkwLoginCallback;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("=================onPause====================");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("=================onStop====================");

    }

    @Override
    public void onDestroyView() {
        // The web view is torn down before the fragment's view hierarchy is released.
        destroyWebView();
        LogUtil.d("================onDestroyView==============");
        super.onDestroyView();
    }
}
