/*
 * Shows the login dialog, which hosts two child fragments in the fl_login container: an ordinary
 * login fragment on tab 1 and a DkwOtherLoginFragment on tab 2. gotoLoginActivity stores a
 * callback and the real-name flag in static fields, then adds the dialog. onCreateView configures
 * the window and calls initView, which builds both fragments, gives each the shared
 * dkwLoginCallback and adds the ordinary one first. Tab clicks swap fragments through
 * showFragment. The child fragments report back through dkwLoginCallback, whose events become
 * messages on mainHandler so that tab headers change on the main thread.
 */
package com.zalrator.game.sdk.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.game.sdk.bean.LoginBean;
import com.zalrator.game.sdk.callback.DkwLoginCallback;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;

/**
 * 功能：登录窗口
 */

public class DkwLoginView extends DialogFragment implements View.OnClickListener {

    private View               v_quick_login;
    private View               v_ordinary_login;
    private View               v_user_regiest;
    private LinearLayout       ll_quick_login;
    private LinearLayout       ll_ordinary_login;
    private LinearLayout       ll_user_regiest;
    private TextView           tv_ordinary_login;
    private DkwOrdinaryLoginFragment dkwOrdinaryLoginFragment;
    private DkwOtherLoginFragment     otherLoginFragment;
    private TextView           tv_user_regiest;
    private TextView           tv_quick_login;
    private FrameLayout        fl_login;
    private Fragment           mFragment;
    /**
     * Static, so it can be set before the dialog instance exists; each call to gotoLoginActivity
     * overwrites it for every instance.
     */
    private static  DkwSdkCallback loginCallback;

    /**
     * Static because onCreateView and initView read it after the instance is created; when false,
     * the dialog cannot be dismissed with the back key or an outside touch.
     */
    private static boolean mIsShowReanName;   //控制窗口是否显示实名认证提示

    /**
     * Holds 1 or 2 as set by seleteTab, and stays 0 until the first seleteTab call; quickLoginSucc
     * reads it.
     */
    int selectedTab;//记录当前显示的tab

    /*弹出登录界面*/
    public static void gotoLoginActivity(Activity activity, DkwSdkCallback loginCallback, boolean isShowReanName, Bundle bundle) {
        // The statics must be set before the transaction runs, because commit is asynchronous and
        // onCreateView reads mIsShowReanName later.
        DkwLoginView.loginCallback = loginCallback;
        mIsShowReanName = isShowReanName;
        DkwLoginView dkwLoginView = new DkwLoginView();
        // These arguments are forwarded unchanged to the ordinary login fragment in initView.
        if (bundle != null)
            dkwLoginView.setArguments(bundle);
        activity.getFragmentManager().beginTransaction().add(dkwLoginView, "login").commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("==============onCreateView=================");
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setStyle(DialogFragment.STYLE_NO_TITLE, ResourceIdUtil.getStyleId(getActivity(), "dkw_dialog_style"));
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//取消对话框的白色背景
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // When the flag is false, the dialog is locked so that only the login flow itself
        // (dismissLoginView) can close it.
        if (!mIsShowReanName) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            //禁止点击系统返回键盘隐藏界面
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key so the dialog stays open; any other key
                    // is left to default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        View view = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "dkw_login"), container, false);
        // The immersive flags go on the inflated root before initView wires up the tabs.
        hideSystemUI(view);
        initView(view);
        return view;
    }
    /*隐藏状态栏和导航栏*/
    public void hideSystemUI(View view) {
        // The immersive-sticky flag exists only from API 19, so older devices keep the system
        // bars.
        if (Build.VERSION.SDK_INT >= 19) {
            view.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            );
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void initView(View view) {
        tv_quick_login = (TextView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "tv_quick_login"));
        v_quick_login = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "v_quick_login"));
        tv_ordinary_login = (TextView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "tv_ordinary_login"));
        v_ordinary_login = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "v_ordinary_login"));
        tv_user_regiest = (TextView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "tv_user_regiest"));
        v_user_regiest = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "v_user_regiest"));

        fl_login = (FrameLayout) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "fl_login"));

        ll_quick_login = (LinearLayout) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "ll_quick_login"));
        ll_ordinary_login = (LinearLayout) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "ll_ordinary_login"));//"普通登录"
        ll_user_regiest = (LinearLayout) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "ll_user_regiest"));//"用户注册"

        tv_ordinary_login.setOnClickListener(this);
        ll_ordinary_login.setOnClickListener(this);

        ll_user_regiest.setOnClickListener(this);


        // Both child fragments are created on every view creation and share one callback, so
        // events from either reach the same tab logic.
        dkwOrdinaryLoginFragment = new DkwOrdinaryLoginFragment(mIsShowReanName);
        otherLoginFragment = new DkwOtherLoginFragment();
        otherLoginFragment.setDkwLoginCallback(dkwLoginCallback);
        dkwOrdinaryLoginFragment.setDkwLoginCallback(dkwLoginCallback);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();


        // Passes the dialog's arguments (the bundle given to gotoLoginActivity) on to the ordinary
        // login fragment.
        dkwOrdinaryLoginFragment.setArguments(getArguments());
        // The header is set to tab 1 so that it matches the ordinary fragment added just below.
        seleteTab(1);
        transaction.add(ResourceIdUtil.getViewId(getActivity(), "fl_login"), dkwOrdinaryLoginFragment, "dkwOrdinaryLoginFragment").commit();

        // Records the visible fragment, which showFragment hides on the next tab switch.
        mFragment = dkwOrdinaryLoginFragment;

    }



    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("==============onStart=================");
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (getDialog() != null && getDialog().getWindow() != null) {
            //横屏
            if (metrics.widthPixels > metrics.heightPixels) {
                getDialog().getWindow().setLayout((int) ((0.8) * (double) metrics.heightPixels), (int) ((0.8) * (double) metrics.heightPixels));
            } else {//竖屏
                getDialog().getWindow().setLayout((int) ((0.8) * (double) metrics.widthPixels), (int) ((0.8) * (double) metrics.widthPixels));
            }
        }
    }

    /**
     * The parameter shadows the field: this.mFragment is the fragment currently shown, and the
     * parameter is the target. The target is added on first use and shown afterwards.
     */
    private void showFragment(Fragment mFragment, String tag) {
        if (mFragment != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            LogUtil.d("当前显示fragment是否已添加：" + mFragment.isAdded());
            if (mFragment.isAdded())
            {
                LogUtil.v("显示fragment");
                // Hiding the field and showing the parameter happen in one transaction; if both
                // are the same fragment, it simply stays visible.
                fragmentTransaction.hide(this.mFragment).show(mFragment).commit();
            }
            else {//尚未添加时先添加fragment
                LogUtil.d("添加fragment  " + tag);
                fragmentTransaction.hide(this.mFragment).add(ResourceIdUtil.getViewId(getActivity(), "fl_login"), mFragment, tag).commit();
            }
        }
        // The field is updated only after the commit, so the next call hides this fragment; a null
        // target commits nothing but still clears the field.
        this.mFragment = mFragment;
    }

    /**
     * Shared by both child fragments; tab changes are sent as handler messages rather than applied
     * directly.
     */
    private DkwLoginCallback dkwLoginCallback = new DkwLoginCallback() {
        @Override
        public void dismissLoginView() {
            DkwLoginView.this.dismiss();
        }

        @Override
        public void loginSucc() {
            Bundle bundle=new Bundle();
            bundle.putInt("type",HIDE_TAB_TYPE);
            sendHandler(bundle);
        }

        @Override
        public void quickLoginSucc(LoginBean loginBean, String name) {
                // A non-null result hides the tab headers, switches to the ordinary fragment and
                // hands it the login data to log in automatically.
                if (loginBean != null) {
                    Bundle  bundle=new Bundle();
                    bundle.putInt("type",HIDE_TAB_TYPE);
                    sendHandler(bundle);
                    Bundle userLoginData = new Bundle();
                    userLoginData.putSerializable("loginResult", loginBean);
                    userLoginData.putString("userName", name);
                    showFragment(dkwOrdinaryLoginFragment, "dkwOrdinaryLoginFragment");
                    dkwOrdinaryLoginFragment.autoLogin(userLoginData);
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",SELETE_TAB_TYPE);
                    bundle.putInt("position",1);
                    sendHandler(bundle);
                    showFragment(dkwOrdinaryLoginFragment, "dkwOrdinaryLoginFragment");
                }
            // selectedTab is read now, before the queued messages run. In the null case from tab
            // 2, the select-tab-1 message runs first and this hide message then hides every
            // header; the handler ignores position for this type.
            if(selectedTab==2){
                Bundle bundle=new Bundle();
                bundle.putInt("type",HIDE_TAB_TYPE);
                bundle.putInt("position",2);
                sendHandler(bundle);
            }

        }
    };

    /**
     * Message types stored under "type" in the message's data Bundle, not in Message.what.
     */
    private static final int SELETE_TAB_TYPE = 1001;
    private static final int HIDE_TAB_TYPE = 1002;

    @SuppressLint("HandlerLeak")
    public Handler mainHandler=new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A missing key reads as 0, which seleteTab treats as no change.
            int type = msg.getData().getInt("type");
            if (type == SELETE_TAB_TYPE) {
                seleteTab(msg.getData().getInt("position"));
            } else if (type == HIDE_TAB_TYPE) {
                hideTab();
            }
        }
    };


    @Override
    public void onClick(View view) {
            // View ids are looked up by resource name on each click, so ResourceIdUtil must
            // resolve the same names that initView used.
            if (view.getId() == ResourceIdUtil.getViewId(getActivity(), "tv_ordinary_login") || view.getId() == ResourceIdUtil.getViewId(getActivity(), "ll_ordinary_login")) {
                showFragment(dkwOrdinaryLoginFragment, "dkwOrdinaryLoginFragment");
                seleteTab(1);
            }
            if (view.getId() == ResourceIdUtil.getViewId(getActivity(), "ll_user_regiest") || view.getId() == ResourceIdUtil.getViewId(getActivity(), "tv_user_regiest")) {
                showFragment(otherLoginFragment, "dkwOrdinaryLoginFragment");
                seleteTab(2);
            }
    }

    /*1普通登录 2用户注册*/
    public void seleteTab(int position) {
        // Only 1 and 2 restyle the headers; any other value leaves colours, underlines and
        // selectedTab unchanged.
        switch (position) {
            case 1:
                tv_user_regiest.setTextColor(getResources().getColor(ResourceIdUtil.getColorId(getActivity(), "dkw_black")));
                v_user_regiest.setVisibility(View.GONE);
                tv_ordinary_login.setTextColor(getResources().getColor(ResourceIdUtil.getColorId(getActivity(), "dkw_blue")));
                v_ordinary_login.setVisibility(View.VISIBLE);
                selectedTab = 1;
                break;
            case 2:
                tv_user_regiest.setTextColor(getResources().getColor(ResourceIdUtil.getColorId(getActivity(), "dkw_blue")));
                v_user_regiest.setVisibility(View.VISIBLE);
                tv_ordinary_login.setTextColor(getResources().getColor(ResourceIdUtil.getColorId(getActivity(), "dkw_black")));
                v_ordinary_login.setVisibility(View.GONE);
                selectedTab = 2;
                break;
        }
    }

    public void hideTab() {
        // Hides every header, including the quick-login tab that initView never wires to a
        // listener; nothing shown here makes them visible again.
        tv_quick_login.setVisibility(View.GONE);
        v_quick_login.setVisibility(View.GONE);
        tv_ordinary_login.setVisibility(View.GONE);
        v_ordinary_login.setVisibility(View.GONE);

        tv_user_regiest.setVisibility(View.GONE);
        v_user_regiest.setVisibility(View.GONE);
    }

    private  void sendHandler(Bundle bundle){
        // The message goes onto the main looper, so callers on any thread end up touching views on
        // the UI thread.
        Message message = mainHandler.obtainMessage();
        message.setData(bundle);
        mainHandler.sendMessage(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued tab messages so they cannot touch the destroyed views; any sendHandler call
        // after this would find the handler null.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler=null;
    }
}
