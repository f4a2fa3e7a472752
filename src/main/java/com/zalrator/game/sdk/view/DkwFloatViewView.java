/*
 * Shows the float menu panel as a dialog pinned to the bottom-left or bottom-right edge. While the
 * panel is up, the separate floating button is hidden through FloatManage, and it is shown again
 * when the panel's view is destroyed. showFloatActivity sets the static side flag before showing
 * the panel, and onStart reads that flag to pick gravity, size and the portrait background.
 * FloatViewWebJs exposes methods to page script that check for an installed package, open a URL in
 * another app, toggle the floating button, log out and close the panel. destroyWebView releases
 * mWebView before the button is restored.
 */
package com.zalrator.game.sdk.view;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrator.game.sdk.internal.DkwInternal;
import com.zalrator.game.sdk.manage.FloatManage;
import com.zalrator.game.sdk.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;
import com.zalrator.game.utils.ScreenUtils;

import java.util.List;

/**
 * <p>说明:浮点窗</p>
 */
public class DkwFloatViewView extends DialogFragment implements View.OnClickListener {

    private LinearLayout item_lay, float_item_user_lay, float_item_gift_lay, float_item_server_lay, float_item_close_lay,float_item_custuser;
    private ImageView img_cancel,iv_float;
    private Button btn_float_hide;
    private View rootView;
    /**
     * Static, so the side chosen by the last showFloatActivity call applies to any panel instance.
     */
    private static boolean mIsLeft;
    private RelativeLayout rl_floatView, rl_loading;
    private TextView tv_loading_text;


    /**
     * 浮点窗口viewvisible
     */
    public static void showFloatActivity(Activity activity, boolean isHide) {
        mIsLeft = isHide;
        DkwFloatViewView framgent = new DkwFloatViewView();
        // show only queues the fragment transaction, so the floating button is hidden before the
        // panel actually appears.
        framgent.show(activity.getFragmentManager(), "float");
        FloatManage.getInstance().hideFloatView();
    }


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "float_layout"), container, false);
        // In landscape the system bars are hidden and a custom dialog style is set; in portrait
        // neither happens.
        if (!ScreenUtils.isScreenOriatationPortrait(getActivity())) {
            hideSystemUI(rootView);
            setStyle(DialogFragment.STYLE_NO_TITLE, ResourceIdUtil.getStyleId(getActivity(), "dkw_float_dialog_style"));
        }
        initView();
        return rootView;
    }

    private void initView() {
        // The panel's root is the RelativeLayout that onStart pads and backs in portrait.
        rl_floatView = (RelativeLayout) rootView;
        iv_float = (ImageView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "iv_float"));
        item_lay = (LinearLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "item_lay"));
        float_item_user_lay = (LinearLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "float_item_user_lay"));
        float_item_gift_lay = (LinearLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "float_item_gift_lay"));
        float_item_server_lay = (LinearLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "float_item_server_lay"));
        float_item_close_lay = (LinearLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "float_item_close_lay"));
        float_item_custuser = (LinearLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(),"float_item_custuser"));

    }


    /**
     * 去除状态栏,手机全屏显示
     */
    public void hideSystemUI(View rootView) {
        /*设置Activity全屏显示（隐藏系统导航栏）*/
        if (Build.VERSION.SDK_INT >= 19) {
            // Guarded to API 19 because IMMERSIVE_STICKY was added at that level; older versions
            // keep their bars.
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own drawable give the panel its
            // shape.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            if (mIsLeft) {
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            } else {
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            }
            // Dims the game behind the panel by half.
            params.dimAmount = 0.5f;
            if (!ScreenUtils.isScreenOriatationPortrait(getActivity())) {
                // Landscape uses half the screen width and the full height, e.g. a 1920 by 1080
                // screen gives 960 by 1080.
                params.width = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.5);
                params.height = ScreenUtils.getScreenHight(getActivity());
            } else {
                // Portrait uses 90 percent in each direction, e.g. a 1080 by 1920 screen gives 972
                // by 1728.
                params.width = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.9);
                params.height = (int) (ScreenUtils.getScreenHight(getActivity()) * 0.9);
                rl_floatView.setPadding(0, (int) getResources().getDimension(ResourceIdUtil.getDimenId(getActivity(), "dp_5")), 0, 0);
                // A right-anchored panel uses dkw_float_bg_left, and a left-anchored one uses
                // dkw_float_bg_right.
                if (!mIsLeft){
                    rl_floatView.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "dkw_float_bg_left"));
                }else{
                    rl_floatView.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "dkw_float_bg_right"));
                }

            }
            LogUtil.d("tag", "onStart: " + ScreenUtils.isScreenOriatationPortrait(getActivity()) + " height = " + params.height + " wdith = " + params.width);
            window.setAttributes(params);
        }
    }

    /**
     * webview
     */
    private WebView mWebView;

    private void destroyWebView() {

        // Does nothing while mWebView is null.
        if (mWebView != null) {
            // The view is detached from the layout first, then stopped and cleared, because a
            // WebView must leave the view hierarchy before destroy is called.
            rl_floatView.removeView(mWebView);
            mWebView.stopLoading();
            //释放JavaScript和网页资源,停止网页中的动画、定位等。
            mWebView.getSettings().setJavaScriptEnabled(false);
            //删除所有子视图
            mWebView.removeAllViews();
            // Passing true clears the disk cache as well as the memory cache.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.destroy();
        }
    }


    @Override
    public void onDestroyView() {
        // The web view is released before the floating button comes back.
        destroyWebView();
        FloatManage.getInstance().showFloatView();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if ( v.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_float_hide")) {
            // Records in FloatManage that the floating button should not be shown, before dismiss
            // leads to the showFloatView call in onDestroyView.
            FloatManage.getInstance().setFloatViewIsShow(false);
            dismiss();
        }


    }
    /**
     * 判断是否已安装盒子客户端
     *
     * @return
     */
    private boolean chackBoxIsInstall() {

        // Scans the full installed list for an exact package-name match; on newer Android
        // versions, package visibility rules can limit what this list contains.
        List<PackageInfo> packages = getActivity().getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.dkw.dkwgames")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否已安装QQ
     *
     * @return
     */
    private boolean chackQQIsInstall() {
        // Same scan as chackBoxIsInstall, with a different fixed package name.
        List<PackageInfo> packages = getActivity().getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    private class FloatViewWebJs {
        @JavascriptInterface
        public boolean chackBoxIsInstall() {

            // JavaScript interface calls arrive on a WebView background thread, not on the main
            // thread.
            return DkwFloatViewView.this.chackBoxIsInstall();
        }

        @JavascriptInterface
        public void browserOpenWebUrl(String url) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));//Url 就是你要打开的网址
            intent.setAction(Intent.ACTION_VIEW);
            // Starts only when some installed app can handle the URL, so an unhandled link does
            // nothing instead of throwing.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) { //查看是否有浏览器
                DkwFloatViewView.this.startActivity(intent); //这个就是你想要打开的网页
            }
        }



        @JavascriptInterface
        public void hideFloatView(boolean isHide) {
            LogUtil.d( "隐藏悬浮窗 ishide：" +  isHide);
            // true stores hidden in FloatManage, and false stores shown.
            if (isHide) {
                FloatManage.getInstance().setFloatViewIsShow(false);
            }else{
                FloatManage.getInstance().setFloatViewIsShow(true);
            }
        }
        /**
         * 登出游戏
         */
        @JavascriptInterface
        public void floatLogout() {
            LogUtil.d("悬浮窗退出登录");
            // Logs out through the SDK internals, then closes the panel.
            DkwInternal.floatLogout();
            dismiss();
        }
        //退出悬浮窗
        @JavascriptInterface
        public void dismissFloat(){
            LogUtil.d("退出悬浮窗");
            dismiss();
        }

    }
}
