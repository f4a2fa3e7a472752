/*
 * Shows a user-center dialog with the current user name, a close control, a switch-account button
 * and a change-password popup. initView binds the widgets by resource name and wires their clicks,
 * and onResume sizes and places the window by screen orientation. A tap on ppx_layout_my_gift
 * opens the popup, whose submit listener checks the inputs in a fixed order. It then sends the
 * change through UserConnectManage and shows the outcome as a toast on the main thread.
 */
package com.zalrator.game.sdk.view;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrator.game.frame.ELSdkManager;
import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.gmstore.BaseDialogFragment;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.net.http.network.NetworkImpl;
import com.zalrator.game.sdk.info.CallbackResult;
import com.zalrator.game.sdk.manage.UserInfoManage;
import com.zalrator.game.utils.CustomPopupWindow;
import com.zalrator.game.utils.DimensionUtil;
import com.zalrator.game.utils.ResourceIdUtil;

public class UserCenterFragment extends BaseDialogFragment implements View.OnClickListener {

    private ImageView close_view;//关闭用户中心
    private LinearLayout ppx_layout_my_gift; // 打开修改密码弹窗
    private TextView ppx_tv_nickname;
    private Button user_phone_switch;


    /**
     * Set each time the popup opens and cleared in onDestroyView; the popup's close control reads
     * it when tapped.
     */
    private CustomPopupWindow customPopupWindow;

    /**
     * Reassigned by initEditPas on every opening, so the submit listener reads the boxes of the
     * most recently inflated popup.
     */
    private EditText old_pas, new_pas, new_pas_again;



    @Override
    public void initView(View view) {
        close_view = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "user_close"));
        ppx_layout_my_gift = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "ppx_layout_my_gift"));
        ppx_tv_nickname = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "ppx_tv_nickname"));
        user_phone_switch = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "user_phone_switch"));
        // The name is read once, so a later change in UserInfoManage shows only after the view is
        // rebuilt.
        ppx_tv_nickname.setText(UserInfoManage.getInstance().getUserName());

        ppx_layout_my_gift.setOnClickListener(this);
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        user_phone_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ELSdkManager.getInstace().sdkSwitchUser();
                dismiss();
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window size is derived with integer arithmetic. Example: w=1920, h=1080 in landscape
        // gives a 960×1080 window at the bottom left. w=1080, h=2340 in portrait gives a 1080×1560
        // window.
        int w = DimensionUtil.getWidth(getActivity());
        int h = DimensionUtil.getHeight(getActivity());
        // A transparent colour and zero dim remove the default frame and shading; in landscape the
        // background is then replaced with user_center_background. An orientation that is neither
        // landscape nor portrait keeps the window's default size and gravity.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //设置遮罩
        getDialog().getWindow().setDimAmount(0);
        getDialog().setCanceledOnTouchOutside(true);
        int screenOrientation = getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            getDialog().getWindow().setBackgroundDrawableResource(ResourceIdUtil.getDrawableId(getActivity(), "user_center_background"));
            getDialog().getWindow().setLayout(w * 1 / 2, h);
            getDialog().getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);

        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            getDialog().getWindow().setDimAmount(0);
            getDialog().getWindow().setLayout(w, h * 2 / 3);
            getDialog().getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);

        }

    }

    @Override
    public String getLayoutId() {
        return "dkw_activity_personal_center";
    }


    @Override
    public void onClick(View v) {
        // Ids are resolved by name, so the match is an equality test. Only ppx_layout_my_gift
        // registers this listener.
        if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "ppx_layout_my_gift")) {
            showPoupWindow(v);
        }
    }

    /**
     * Inflates a fresh fragment_edit_pas view on every tap and binds it through initEditPas before
     * building the popup, so initPopupView has nothing left to do. The popup is attached to
     * rootView with both wrap options off, and it ignores touches outside it.
     */
    private void showPoupWindow(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "fragment_edit_pas"), null, false);
        initEditPas(contentView);
        customPopupWindow = CustomPopupWindow.builder()
                .contentView(contentView)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                    }
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                //弹出后不响应弹窗之外的事件
                .isOutsideTouch(false)
                .parentView(rootView)
                .build();
        customPopupWindow.show();
    }

    private void initEditPas(View view) {
        final ImageView resetPasswordView;
        TextView submitView;
        resetPasswordView = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "reset_password"));
        old_pas = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "pas_old"));
        new_pas = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "pas_new"));
        new_pas_again = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "pas_new_again"));
        submitView = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "submit"));

        resetPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customPopupWindow.dismiss();
            }
        });


        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == ResourceIdUtil.getViewId(getActivity(), "reset_password")) {
                    dismiss();
                }

                //判断网络部分
                if (!NetworkImpl.isNetworkConnected(getActivity())) {
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Text is trimmed before every test and before sending, so " abc " and "abc" count
                // as the same password.
                if (TextUtils.isEmpty(old_pas.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入原密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(new_pas.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(new_pas_again.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请再次输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // This check compares the repeat with the old password, and the next check
                // requires the repeat to equal the new one; together they also reject new equal to
                // old. Example: old "abc", new "abc", repeat "abc" stops here. Old "abc", new
                // "abc", repeat "xyz" passes here and stops at the mismatch check. Only the two
                // new boxes are cleared.
                if (new_pas_again.getText().toString().trim().equals(old_pas.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "新密码不能与原密码相同，请重新输入", Toast.LENGTH_SHORT).show();
                    new_pas.setText("");
                    new_pas_again.setText("");
                    return;
                }

                if (!new_pas_again.getText().toString().trim().equals(new_pas.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    new_pas.setText("");
                    new_pas_again.setText("");
                    return;
                }

                UserConnectManage.getInstance().reSettingPassword(old_pas.getText().toString().trim(), new_pas.getText().toString().trim(), new DkwThreadCallback<CallbackResult>() {
                    @Override
                    public void onResult(final CallbackResult result) {
                        // The callback runs on the request's thread, and a failed request gives
                        // null, so the toast is shown on the main thread, only for a reply.
                        if (result == null) {
                            return;
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // The reply can arrive after the fragment has been detached, when
                                // getActivity() returns null.
                                if (getActivity() == null) {
                                    return;
                                }
                                // Code "1" counts as success; any other code shows the result's
                                // own message.
                                if (result.getCode().equals("1")) {
                                    Toast.makeText(getActivity(), "修改密码成功", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                });

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next tap after the view is rebuilt builds a new popup.
        customPopupWindow = null;
    }

}
