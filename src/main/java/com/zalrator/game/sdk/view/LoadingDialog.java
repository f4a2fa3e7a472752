/*
 * A loading dialog that cannot be cancelled by the user and closes itself after a timeout.
 * onCreate inflates the layout by resource name, loads the animated loading drawable into the
 * image and places the text below it. onStart centres the window and sizes it for the current
 * orientation. show starts a Handler timer that calls dismiss after time milliseconds, and dismiss
 * cancels that timer, so an early dismiss leaves no pending call.
 */
package com.zalrator.game.sdk.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrator.game.sdk.utils.GifUtil;
import com.zalrator.game.sdk.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;
import com.zalrator.game.utils.ScreenUtils;

public class LoadingDialog extends Dialog{

    public ImageView img_loading;
    public TextView tv_loading_text;
    public Button btn_connect_error;
    public RelativeLayout rl_loading;

    private Handler handler;
    /**
     * Auto-dismiss delay in milliseconds: 15000 unless the two-argument constructor supplies
     * another value.
     */
    private long time = 15000L;
    private Activity mActivity;

    public LoadingDialog(@NonNull Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    public LoadingDialog(@NonNull Activity activity, long time) {
        super(activity);
        this.time = time;
       this.mActivity = activity;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIdUtil.getLayoutId(mActivity, "dkw_layout_loading"));
        img_loading = (ImageView)findViewById(ResourceIdUtil.getViewId(mActivity, "img_loading"));
        tv_loading_text = (TextView) findViewById(ResourceIdUtil.getViewId(mActivity, "tv_loading_text"));
        btn_connect_error = (Button)findViewById(ResourceIdUtil.getViewId(mActivity, "btn_connect_error"));
        rl_loading = (RelativeLayout) findViewById(ResourceIdUtil.getViewId(mActivity, "rl_loading"));
       GifUtil.with(mActivity).load(ResourceIdUtil.getDrawableId(mActivity,"loading")).into(img_loading);
        ScreenUtils.addRuleByView(tv_loading_text, RelativeLayout.BELOW, ResourceIdUtil.getViewId(mActivity, "img_loading"));
        getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        // With both cancel options off, back presses and outside touches do not close the dialog;
        // only dismiss or the timeout closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if(window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity=Gravity.CENTER;//设置对话框居中显示
            // Portrait uses 80% of the width and 50% of the height; landscape uses 45% and 90%.
            // For a screen reported as 1080 by 1920 in portrait, that gives 864 by 960, with the
            // int cast dropping any fraction.
            if(ScreenUtils.isScreenOriatationPortrait(mActivity)){
                params.width =(int)(ScreenUtils.getScreenWidth(mActivity)*0.8);
                params.height =(int)(ScreenUtils.getScreenHight(mActivity)*0.5);
            }else {
                params.height =(int)(ScreenUtils.getScreenHight(mActivity)*0.9);
                params.width =(int)(ScreenUtils.getScreenWidth(mActivity)*0.45);
            }
            LogUtil.d("tag","onStart: "+ScreenUtils.isScreenOriatationPortrait(mActivity)+" height = "+params.height+" wdith = "+params.width);
            window.setAttributes(params);
        }
    }

    @Override
    public void show() {
        try{
            // Nothing is shown and no timer starts when the owning activity is finishing.
            if(mActivity.isFinishing()){
                return;
            }
            super.show();
            // new Handler() binds to the calling thread's looper, so show must run on a thread
            // that has one, normally the main thread.
            handler = new Handler();
            handler.postDelayed(new Runnable(){
                @Override
                public void run() {
                    dismiss();
                }
            }, time);
        }catch (Throwable e){

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(handler != null){
            // Removing every pending callback cancels the auto-dismiss, so it cannot fire later
            // against a dialog shown again.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }
}
