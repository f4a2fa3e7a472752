/*
 * Offers a quick login that hands authentication to a separately installed app, then logs in to
 * the game server with what that app returns. The login button checks whether that app's package
 * is installed. If it is, the fragment launches the app's authorize action with this app's package
 * name and request code 12031. If not, it swaps the quick panel for a download panel, which can
 * open a download page in a browser or switch back. onActivityResult reads the returned token and
 * phone, shows the loading dialog and passes them to autoLogin. autoLogin reports the outcome only
 * through the callback given to setDkwLoginCallback.
 */
package com.zalrator.game.sdk.view;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.sdk.bean.LoginBean;
import com.zalrator.game.sdk.callback.DkwLoginCallback;
import com.zalrator.game.sdk.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.List;

public class DkwQuickLoginFragment extends Fragment implements View.OnClickListener{

    private LinearLayout ll_quick;
    private Button btn_box_login;
    private LinearLayout ll_download;
    private Button btn_box_download;
    private TextView tv_return;
    /**
     * Receives each login outcome; while null, outcomes go unreported, though the loading dialog
     * is still dismissed.
     */
    private DkwLoginCallback dkwLoginCallback;
    /**
     * Created in onCreateView, so onActivityResult and autoLogin depend on the view having been
     * created first.
     */
    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "dkw_activity_quick_login"), container, false);
        initView(view);
        loadingDialog = new LoadingDialog(getActivity());
        return view;
    }

    /**
     * Views are resolved by resource name through ResourceIdUtil rather than by generated ids.
     * This fragment listens to both buttons and the return text, and it starts with only the quick
     * panel visible.
     */
    public void initView(View view){
        ll_quick = (LinearLayout)view.findViewById(ResourceIdUtil.getViewId(getActivity(), "ll_quick"));
        btn_box_login = (Button)view.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_box_login"));
        ll_download = (LinearLayout)view.findViewById(ResourceIdUtil.getViewId(getActivity(), "ll_download"));
        btn_box_download = (Button)view.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_box_download"));
        tv_return = (TextView)view.findViewById(ResourceIdUtil.getViewId(getActivity(), "tv_return"));
        btn_box_login.setOnClickListener(this);
        btn_box_download.setOnClickListener(this);
        tv_return.setOnClickListener(this);
        ll_quick.setVisibility(View.VISIBLE);
        ll_download.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Each click looks the ids up again by name and compares them, so each branch matches only
        // the view registered in initView.
        if(v.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_box_login")){
            if(chackBoxIsInstall()){
                Intent intent = new Intent();
                Log.e("quicklogin", "齐天大圣");
                intent.setAction("com.dkw.dkwgames.GameAuthorizeActivity.game");
                intent.setPackage("com.dkw.dkwgames");
                intent.putExtra("packageName", getActivity().getPackageName());
                // 12031 must equal the code checked in onActivityResult; otherwise the returned
                // token would never be handled.
                startActivityForResult(intent, 12031);
            }else {
                // The app is absent, so the download panel replaces the quick panel until
                // tv_return swaps them back.
                ll_quick.setVisibility(View.GONE);
                ll_download.setVisibility(View.VISIBLE);
            }
        }else if(v.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_box_download")) {
            Uri uri = Uri.parse("http://download.example/h5/index.php?m=index&a=gameShare");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            startActivity(intent);
        }else if(v.getId() == ResourceIdUtil.getViewId(getActivity(), "tv_return")){
            ll_quick.setVisibility(View.VISIBLE);
            ll_download.setVisibility(View.GONE);
        }
    }

    /**
     * Walks every installed package, fetched with flags 0, looking for an exact package-name
     * match; a null list counts as not installed.
     */
    private boolean chackBoxIsInstall(){

        List<PackageInfo> list = getActivity().getPackageManager().getInstalledPackages(0);// 获取已安装软件信息

        if(list != null){
            for (int i = 0; i < list.size(); i++) {
                PackageInfo packageInfo = list.get(i);
                if(packageInfo.packageName.equals("com.dkw.dkwgames")){
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent is ignored entirely: no dialog is shown and no callback
        // fires.
        if(requestCode == 12031 && data != null){
            loadingDialog.show();
            String token = data.getStringExtra("token");
            String phone = data.getStringExtra("phone");
            // Logs only whether a token arrived, not the token's value.
            LogUtil.d(" dkwbox return token received = "+!TextUtils.isEmpty(token)+"  phone = "+phone);
            autoLogin(phone, token);
        }
    }

    public void setDkwLoginCallback(DkwLoginCallback dkwLoginCallback){
        this.dkwLoginCallback = dkwLoginCallback;
    }

    /**
     * An empty account or token skips the server call: the dialog is dismissed and the callback
     * gets a null bean plus the account as received, which may itself be empty. Otherwise the
     * login runs with an empty second argument and the current time in milliseconds as a string.
     */
    private void autoLogin(final String account, final String token){
        if(TextUtils.isEmpty(account) || TextUtils.isEmpty(token)){
            loadingDialog.dismiss();
            if(dkwLoginCallback != null){
                dkwLoginCallback.quickLoginSucc(null, account);
            }
            return;
        }
        UserConnectManage.getInstance().autoLogin(account, "", token, String.valueOf(System.currentTimeMillis()), new DkwThreadCallback<LoginBean>(){
            @Override
            public void onResult(LoginBean loginBean) {
                loadingDialog.dismiss();
                if(dkwLoginCallback != null){
                    // Success requires a bean whose data holds both a non-empty token and a
                    // non-empty username. Any other reply is reported with a null bean and a null
                    // account, so callers detect failure by the null bean.
                    if(loginBean !=null && loginBean.getData() != null && !TextUtils.isEmpty(loginBean.getData().getToken()) && !TextUtils.isEmpty(loginBean.getData().getUsername())){
                        dkwLoginCallback.quickLoginSucc(loginBean, account);
                    }else {
                        dkwLoginCallback.quickLoginSucc(null, null);
                        final String errMsg;
                        // A null bean gets the fixed message; otherwise the server's own message
                        // is shown.
                        if(loginBean == null){
                            errMsg = "快捷登录失败";
                        }else {
                            errMsg = loginBean.getMsg();
                        }
                        // onResult runs on a worker thread here, so the Toast is shown on the
                        // main thread, while the fragment is still attached.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
        });
    }
}
