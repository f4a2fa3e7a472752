/*
 * Lets the user rename a sub-account by calling UserConnectManage.subReNmae on a given sub-user
 * id. The constructor inflates the layout into a focusable, full-width PopupWindow. Callers chain
 * setsUserId and setModifyCallback before showWindow, which dims the activity to half alpha; the
 * dismiss listener restores full alpha however the popup closes. The button click checks the
 * input, sends the request and, on result code 15, reports the new name to the callback and closes
 * the popup.
 */
package com.zalrator.game.sdk.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.sdk.info.CallbackResult;
import com.zalrator.game.utils.ResourceIdUtil;

public class DkwModifySubUserNicknameWindow implements View.OnClickListener {
    private PopupWindow  popupWindow;
    private View         windowView;
    private EditText     et_modify_sub_nickname;
    private Activity     activity;
    private ModifyCallback mModifyCallback;
    private String sUserId;

    public DkwModifySubUserNicknameWindow(Activity activity) {
        this.activity = activity;
        // The root view is inflated with no parent, so the popup's own width and height apply.
        windowView = LayoutInflater.from(activity).inflate(ResourceIdUtil.getLayoutId(activity, "dkw_layout_modify_sub_nickname"), null, false);
        et_modify_sub_nickname = (EditText) windowView.findViewById(ResourceIdUtil.getViewId(activity, "et_modify_sub_nickname"));
        Button btn_modify_sub_nickname = (Button) windowView.findViewById(ResourceIdUtil.getViewId(activity, "btn_modify_sub_nickname"));
        btn_modify_sub_nickname.setOnClickListener(this);
        popupWindow = new PopupWindow(windowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the EditText receive the soft keyboard and lets back or an outside
        // touch dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(true);

        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1);
            }
        });
    }

    public DkwModifySubUserNicknameWindow setsUserId(String sUserId) {
        this.sUserId = sUserId;
        return this;
    }

    public DkwModifySubUserNicknameWindow setModifyCallback(ModifyCallback modifyCallback) {
        mModifyCallback = modifyCallback;
        return this;
    }

    public void showWindow() {
        if (windowView != null && popupWindow != null) {
            popupWindow.showAtLocation(windowView, Gravity.CENTER, 0, 0);
            // Dims the host activity's whole window by changing its alpha attribute;
            // setBackgroundAlpha(1) in the dismiss listener undoes this.
            setBackgroundAlpha(0.5f);
        }
    }

    private void setBackgroundAlpha(float alpha) {
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        }
    }

    @Override
    public void onClick(View view) {
        // Length is counted in UTF-16 chars, so "ab" passes and an 11-char name is rejected with a
        // toast.
        final String newNickname = String.valueOf(et_modify_sub_nickname.getText());
        if (TextUtils.isEmpty(newNickname)) {
            Toast.makeText(activity, "修改的昵称不可为空", Toast.LENGTH_SHORT).show();
        } else if (newNickname.length() < 2 || newNickname.length() > 10) {
            Toast.makeText(activity, "请输入2-10个字符的昵称", Toast.LENGTH_SHORT).show();
        } else {
            // The id comes only from setsUserId; without it no request is sent.
            if(TextUtils.isEmpty(sUserId)){
                Toast.makeText(activity, "无法获取小号id，请尝试重新打开窗口", Toast.LENGTH_SHORT).show();
                return;
            }
            UserConnectManage.getInstance().subReNmae(sUserId, newNickname,  new DkwThreadCallback<CallbackResult>() {
                @Override
                public void onResult(CallbackResult result) {
                    // When no callback was set, the result is ignored entirely, with no toast and
                    // the popup left open.
                    if (result != null && mModifyCallback != null) {
                        // 15 表示改名成功
                        if (Integer.parseInt(result.getCode()) == 15) {
                            mModifyCallback.onResult(true, newNickname);
                            Toast.makeText(activity, "修改小号昵称成功", Toast.LENGTH_SHORT).show();
                            popupWindow.dismiss();
                        } else {
                            Toast.makeText(activity, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives true and the new name only after a successful rename; onClick never calls it with
     * false.
     */
    public interface ModifyCallback {
        void onResult(boolean success, String newName);
    }
}
