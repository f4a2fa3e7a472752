/*
 * Shows a full-screen dialog that lists goods fetched for a start and end time, with a close
 * button and a button that opens SponsorshipPortraltFragment. gotoGMStore is the entry point: it
 * takes the shared fragment from newInstance and either adds it with the times as arguments, so
 * that onCreateView reads them and requests the data, or, when the fragment is already added,
 * stores the times and requests the data directly. Either way the fragment passes itself as the
 * GamePopupListener, and onSuccess_game_popup fills the grid. onDestroy clears the shared
 * instance, so the next call builds a fresh fragment.
 */
package com.zalrator.game.gmstore.adaptation;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalrator.game.gmstore.GMStoreView;
import com.zalrator.game.gmstore.adapter.XshdAdapter;
import com.zalrator.game.gmstore.biz.Biz;
import com.zalrator.game.gmstore.dao.GamePopup;
import com.zalrator.game.gmstore.listener.GamePopupListener;
import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.gmstore.utils.RudenessScreenHelper;
import com.zalrator.game.utils.ResourceIdUtil;
import com.zalrator.game.utils.ScreenUtils;

import java.util.List;

public class GlobalPopupFragment extends DialogFragment implements View.OnClickListener,GamePopupListener {

    /**
     * Single shared fragment returned by newInstance, so every gotoGMStore call reuses the same
     * object and its fields until it is destroyed.
     */
    private static GlobalPopupFragment instance;
    private GridView global_pop_gridview;
    private ImageView gm_store_xglb_desc_bg;
    private View rootView;
    private ImageView glob_colse;
    private Button btn_global_pop;
    private XshdAdapter mAdapter;
    List<GamePopup.DataBean.GoodslistBean> gData;
    /**
     * The time range last requested, taken from the arguments or written directly by gotoGMStore.
     */
    int startTime, endTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base Fragment implementation returns no view, so this branch normally inflates the
        // layout, which is looked up by name at runtime.
        if (rootView == null) {
            rootView = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_gm_glbal_popup_fragment"), container, false);
            // Scale the layout to a 750-unit design width
            RudenessScreenHelper.resetDensity(getActivity(),750);
            hideSystemUI(rootView);
        }
        // The views and click listeners are bound before the request is sent, because the success
        // callback writes to global_pop_gridview.
        initView(rootView);


        // Arguments are present only when the fragment was added through the first branch of
        // gotoGMStore; getInt yields 0 for a missing key.
        if (getArguments() != null) {
            startTime = getArguments().getInt("startTime");
            endTime = getArguments().getInt("endTime");


            Biz.getInstance().getGamePopupactivityTow(getActivity(),startTime,endTime, this);
        }

        return rootView;
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode.
     *
     * @param view
     */
    public void hideSystemUI(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // For the Android 4.4
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Both times are passed unchanged to Biz.getGamePopupactivityTow on either path, so repeated
     * calls refresh the same popup instead of stacking new ones.
     */
    public static void gotoGMStore(Activity activity, int startTime, int endTime) {
        GlobalPopupFragment fragment = GlobalPopupFragment.newInstance();

        Bundle bundle = new Bundle();
        bundle.putInt("startTime", startTime);
        bundle.putInt("endTime", endTime);
        // When the shared instance is already attached, the new window is requested directly
        // instead of being added again.
        if (!fragment.isAdded()) {
            // Arguments are attached only on the path that has not added the fragment yet, and
            // onCreateView reads them back.
            fragment.setArguments(bundle);
            // Adding the fragment with a tag and no container makes the DialogFragment show as its
            // own dialog window, not inside a layout.
            activity.getFragmentManager().beginTransaction().add(fragment, "GlobalPopupFragment").commit();
        } else {
            fragment.startTime = startTime;
            fragment.endTime = endTime;
            Biz.getInstance().getGamePopupactivityTow(activity, startTime, endTime, fragment);
        }
    }

    /**
     * Creates the shared fragment lazily. The second null check inside the lock on
     * GMStoreView.class keeps a caller that waited on the lock from replacing an instance created
     * in the meantime.
     */
    public static GlobalPopupFragment newInstance() {
        if (instance == null) {
            synchronized (GMStoreView.class) {
                if (instance == null) {
                    instance = new GlobalPopupFragment();
                }
            }
        }
        return instance;
    }

    private void initView(View view) {
        glob_colse = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "glob_colse"));
        gm_store_xglb_desc_bg = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_store_xglb_desc_bg"));
        global_pop_gridview = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "global_pop_gridview"));
        btn_global_pop = view.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_global_pop"));


        // post defers the resize until the view is attached, so getLayoutParams returns the
        // RelativeLayout params the cast needs. The width is the value from printResolution minus
        // 200dp; if that value is 1080 and dp2px gives 600, the width is 480.
        gm_store_xglb_desc_bg.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) gm_store_xglb_desc_bg.getLayoutParams();
                int width = DensityTool.printResolution(getActivity());
                lp.width = width - DensityTool.dp2px(getActivity(), 200);
                gm_store_xglb_desc_bg.setLayoutParams(lp);
            }
        });


        // Same deferred resize as above, but with only 150dp taken off, so the grid is 50dp wider
        // than the description background.
        global_pop_gridview.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) global_pop_gridview.getLayoutParams();
                int width = DensityTool.printResolution(getActivity());
                lp.width = width - DensityTool.dp2px(getActivity(), 150);
                global_pop_gridview.setLayoutParams(lp);
            }
        });


        glob_colse.setOnClickListener(this);
        btn_global_pop.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart. A transparent background removes the default dialog frame,
        // and the window is sized to the full screen width and height, centred with no vertical
        // offset.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.y = 0;
            params.width = ScreenUtils.getScreenWidth(getActivity());
            params.height = ScreenUtils.getScreenHight(getActivity());
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared reference is cleared only if it still points at this fragment.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View v) {

        // View ids are resolved by name at runtime, so they are compared through getViewId and not
        // through R constants.
        if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "glob_colse")) {
            dismiss();
        } else if (v.getId() ==ResourceIdUtil.getViewId(getActivity(), "btn_global_pop")) {
            // The sponsorship screen is opened from this fragment's activity before this popup
            // dismisses itself.
            SponsorshipPortraltFragment.gotoGMStore(getActivity());
            dismiss();
        }
    }

    @Override
    public void onSuccess_game_popup(GamePopup.DataBean mData) {

        // Each response builds a new adapter around its goods list, which replaces whatever the
        // grid showed before.
        mAdapter=new XshdAdapter(getActivity(),mData.getGoodslist());
        global_pop_gridview.setAdapter(mAdapter);
    }

    @Override
    public void onSuccess_game_error(int code) {
        // Error codes are only logged; the branch just records whether the dialog was on screen at
        // the time.
        if (getDialog() != null && getDialog().isShowing()) {
            Log.e("aaaa","-----------");
        } else {
            Log.e("aaaa","-------1----");
        }
    }
}
