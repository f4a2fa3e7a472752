/*
 * Shows a small dialog that names the saved account and, after three seconds, either logs in with
 * the stored token or sends the user to the phone login screen. startAutoLogin keeps the host
 * activity in a static field, because gotoLoginActivity needs it after the dialog is gone. The
 * saved user map is loaded in onCreateView and read by the delayed runnable that onResume posts.
 * onPause and the change-user button cancel that runnable, so it cannot fire after the user has
 * left or switched accounts.
 */
package com.zalrator.game.sdk.view;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.game.frame.GetDataImpl;
import com.zalrator.game.listener.OnThirdSdkListener;
import com.zalrator.game.model.Args;
import com.zalrator.game.sdk.DkwGameSdk;
import com.zalrator.game.sdk.callback.DkwSdkCallback;
import com.zalrator.game.sdk.db.DkwSdkSqliteUtils;
import com.zalrator.game.sdk.manage.UserInfoManage;
import com.zalrator.game.sdk.utils.GifUtil;
import com.zalrator.game.sdk.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;
import com.zalrator.game.utils.Utils;

import java.util.HashMap;

/**
 * <p>说明:自动登录界面</p>
 */
public class DkwAutoLoginView extends DialogFragment implements View.OnClickListener {

    /**
     * Static, so it holds the activity from the latest startAutoLogin call and is shared by every
     * instance.
     */
    private static Activity rootActivity;
    private static OnThirdSdkListener mListener;
    private HashMap<String, String> mUserInfo;
    private TextView tv_auto_user;
    private Button btn_change_user;
    private ImageView img_auto_login_loading;
    private DkwSdkCallback loginCallback = DkwGameSdk.getInstance().getZySdkCallback();
    private Handler handler;
    private Runnable runnable;

    /**
     * 显示自动登录界面
     */
    public static void  startAutoLogin(Activity activity) {
        rootActivity = activity;
        DkwAutoLoginView framgent = new DkwAutoLoginView();
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, at the cost of losing it on restore.
        activity.getFragmentManager().beginTransaction().add(framgent, "autoLogin").commitAllowingStateLoss();

    }

    public DkwAutoLoginView() {
        // Bound to the main looper, so the delayed runnable runs on the UI thread whichever thread
        // built the fragment.
        handler = new Handler(Looper.getMainLooper());
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Not cancellable, and the key listener below consumes the back key too, so the only ways
        // out are the delayed login or the change-user button.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键
                    return true;

                }
                return false;
            }
        });

        View view = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "dkw_activity_auto_login"), container, false);

        tv_auto_user = (TextView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "tv_auto_user"));
        btn_change_user = (Button) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_change_user"));
        img_auto_login_loading = (ImageView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "img_auto_login_loading"));
        GifUtil.with(getActivity()).load(ResourceIdUtil.getDrawableId(getActivity(), "loading")).into(img_auto_login_loading);
        btn_change_user.setOnClickListener(this);
        // A null or empty map means no account was saved, and the runnable then opens the login
        // screen instead.
        mUserInfo = DkwSdkSqliteUtils.getInstance().getUserLoginInfo();
        LogUtil.d("mUserInfo"+mUserInfo);
        if (mUserInfo!=null&&mUserInfo.size()>0){
            tv_auto_user.setText(mUserInfo.get("phone"));
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = (int) getResources().getDimension(ResourceIdUtil.getDimenId(getActivity(), "dp_250"));
            params.height = (int) getResources().getDimension(ResourceIdUtil.getDimenId(getActivity(), "dp_110"));
            window.setAttributes(params);

        }

    }

    /*延迟3秒后自动登录,无登录信息则跳转登录界面*/
    @Override
    public void onResume() {
        super.onResume();

            // A new runnable is made on every resume, so returning from the background restarts
            // the full three-second wait.
            runnable = new Runnable() {
            @Override
            public void run() {
                if (mUserInfo!=null&&mUserInfo.size()>0) {
                    autoLogin(mUserInfo);
                } else {
                    gotoLoginActivity(null);
                }

            }
        };
        handler.postDelayed(runnable, 3000);
    }
    /**
     * 自动登录
     * @param userInfo
     */
    private void autoLogin(HashMap<String, String> userInfo ) {
        LogUtil.d("userInfo"+userInfo);
        String userId = userInfo.get("userId");
        String loginToken = userInfo.get("loginToken");

        String gameId = Utils.getMeTaData(getActivity(),"el_game_id");
        String logintime =  userInfo.get("logintime");
        final String phone=userInfo.get("phone");
        // The phone is required as well as the token; if either is empty the stored entry is not
        // used and the login screen opens.
        if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(loginToken)){
            gotoLoginActivity(null);
        }else{
            Args args = new Args();
            args.chl_appid = gameId;
            args.chl_uid = userId;
            args.chl_token = loginToken;
            // Sends the stored id and token to the server and at once marks the user as logged in
            // locally, without waiting here for a reply.
            GetDataImpl.getIntance(getActivity()).submitArgs2Server(args);
            UserInfoManage.getInstance().setUserName(userId);
            UserInfoManage.getInstance().setReanName(true);
            UserInfoManage.getInstance().setAccessToken(loginToken);
            UserInfoManage.getInstance().setLogin(true);
            dismiss();
        }
    }
    /**
     * 跳转手机登陆
     */
    private void gotoLoginActivity(Bundle bundle) {
        // Uses the static host activity because this fragment dismisses itself right after.
        DkwLoginView.gotoLoginActivity(rootActivity,null,false,bundle);

        dismiss();
    }

    @Override
    public void onClick(View v) {
       gotoLoginActivity(null);
        // Deleting the saved login means the next auto-login start finds no account. Removing the
        // pending runnable stops it from logging in with the map already read.
        DkwSdkSqliteUtils.getInstance().deleteUserInfo();
        if (runnable!= null){
            handler.removeCallbacks(runnable);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending login while the dialog is not visible; onResume posts a fresh one.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
