/*
 * Shows a full-screen store dialog with four tabs, each a view inflated once in initView and
 * swapped into sp_p_layout_bg when its button is clicked. A tab click records the tab number in
 * zzxsLibao and asks Biz for that tab's data; the reply comes back through one of the listener
 * callbacks, which fills the tab's views and sets the shared gift box gm_mflb_right. Gift and
 * claim requests store their reply in a field and post to the main thread, where the check
 * Runnable attached by the click reads it and opens a popup or a toast. Purchases build an
 * ELPayInfo from the game's role info and hand it to ELSdkManager, and a "paysuccess" EventBus
 * message reloads the open tab. The fourth tab runs a tap state machine in isOnclick, with a
 * TimeTaskHelp countdown that ends in a reward popup.
 */
package com.zalrator.game.gmstore.adaptation;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrator.game.frame.ELSdkManager;
import com.zalrator.game.frame.ZalraTorManager;
import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.gmstore.GMStoreView;
import com.zalrator.game.gmstore.adapter.GifAdapter;
import com.zalrator.game.gmstore.adapter.LimitTimePortraAdapter;
import com.zalrator.game.gmstore.adapter.SponseGifAdapter;
import com.zalrator.game.gmstore.adapter.SponseItemAdapter;
import com.zalrator.game.gmstore.adapter.SponsorshipWxdcGridApater;
import com.zalrator.game.gmstore.adapter.XglbAdapter;
import com.zalrator.game.gmstore.bean.GiftBean;
import com.zalrator.game.gmstore.bean.LimitTimeData;
import com.zalrator.game.gmstore.bean.SponseGiftBean;
import com.zalrator.game.gmstore.bean.ZanZuBean;
import com.zalrator.game.gmstore.biz.Biz;
import com.zalrator.game.gmstore.dao.WxdcGridItemBean;
import com.zalrator.game.gmstore.dao.XglbBean;
import com.zalrator.game.gmstore.listener.SponsorshipWxscData;
import com.zalrator.game.gmstore.listener.XglbListener;
import com.zalrator.game.gmstore.listener.xslbListener;
import com.zalrator.game.gmstore.listener.zzbListener;
import com.zalrator.game.gmstore.utils.AnimationUtil;
import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.gmstore.utils.TimeTaskHelp;
import com.zalrator.game.gmstore.view.CustomGridView;
import com.zalrator.game.gmstore.view.WxscPopDownReward;
import com.zalrator.game.gmstore.view.WxscPopDownTimer;
import com.zalrator.game.gmstore.view.WxscPopObtainOnclicknub;
import com.zalrator.game.gmstore.weidget.DateUtils;
import com.zalrator.game.gmstore.weidget.PeterTimeCountRefresh;
import com.zalrator.game.gmstore.weidget.PeterZZTimeCountRefreshTow;
import com.zalrator.game.gmstore.weidget.StrokeTextView;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.utils.CustomPopupWindow;
import com.zalrator.game.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;
import com.zalrator.game.utils.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements one listener interface per data source, so `this` can be passed to Biz, the gift
 * popups and the timer as the callback for every tab.
 */
public class SponsorshipPortraltFragment extends DialogFragment implements View.OnClickListener, xslbListener, zzbListener, SponsorshipWxscData, WxscPopObtainOnclicknub.WxscPopObtaioListener, TimeTaskHelp.OnTimeChangeListener, XglbListener {
    private RelativeLayout btn_xslib, btn_zzlb, btn_wxdc, zzli_layout, btn_xglb;
    private TextView text_zzlb, text_xslb, xslb_intro, zzlb_intro, xslb_fu_title, xslb_time, zzlb_fu_title, text_wxsc_count, zzlb_time;
    private ImageView gm_mflb_right, port_gm_store_close, zzlb_imgview_isnull, xslb_imgview_isnull, img_wxsc_add_count, gm_store_wxsc_lj_logo;
    private CustomGridView wxsc_grid;
    private LinearLayout mfdjs_linearlayout;
    private Typeface tf;
    private FrameLayout layout_view, sp_p_layout_bg;
    private LimitTimePortraAdapter limitedTimePackageAdapter;
    private GridView zzlb_grid, xslb_grid;
    private StrokeTextView zzlb_get_button, buton_isbuy;
    /**
     * Open tab: 1, 2, 3 or 4, set by each tab click in onClick. A gm_mflb_right click maps it to
     * the free-gift type 1, 2, 10 or 11, and a paysuccess event reloads only tabs 1 to 3.
     */
    private int zzxsLibao = 1;
    /**
     * Last stored free-gift reply. requsetFreeGiftData clears it before each request, and the
     * reply callback sets it only when the reply has data and a code other than 1000.
     */
    private GiftBean FreegiftBean;
    /**
     * Set by onSuccessZZLB. The buy button, requestSponseGift and getPayinfo all read it, so they
     * need at least one reply for the second tab to have arrived.
     */
    ZanZuBean mZZData;
    private SponseGiftBean sponseGiftBean;
    /**
     * Checks attached by the gift and claim clicks. The request methods clear them, and the posted
     * reply runnable reads, clears and runs them once.
     */
    private Runnable freeGiftCheck, sponseGiftCheck;
    /**
     * A new helper is made on every click of the fourth tab, with this fragment as its listener.
     * The confirm popup starts it with 5 when the combo phase begins.
     */
    private TimeTaskHelp timeTaskHelp;
    /**
     * Each popup field keeps only the latest instance, and onClick dismisses every non-null one
     * before it handles any click.
     */
    private CustomPopupWindow customPopupWindow;
    CustomPopupWindow customPopupWindowTwo, wxdcPopwindow;
    /**
     * The view from the latest onClick. Every popup and the reward and timer windows use it as
     * their anchor, so none can be shown before the first click.
     */
    View showView;
    private View layout_xslb, layout_zzlb, layout_wxdc, layout_xglb;
    /**
     * Singleton slot filled by newInstance. The same fragment, with its fields, is reused each
     * time the store opens.
     */
    private static SponsorshipPortraltFragment instance;
    private static Activity mActivity;
    SponseItemAdapter sponseItemAdapter;
    /**
     * DoubleHit counts the valid taps made in the combo phase and is passed to the reward popup
     * and then reset. Click_num is the server's count from the last fourth-tab reply. click_id is
     * the id of the last tapped grid item.
     */
    int DoubleHit = 0, Click_num = 0,click_id;
    private ProgressBar update_progress;
    private ListView xglb_list;
    private TextView xglb_fu_title, xglb_intro;
    SponsorshipWxdcGridApater spWxdcAdapter;
    private int max_click;
    /**
     * Holds `this` so that the anonymous click handlers in the claim popup can pass the fragment
     * to Biz as the listener.
     */
    zzbListener mLister;
    /**
     * True only while isOnclick is 3. It is passed to AnimationUtil on every touch of the fourth
     * tab's grid.
     */
    boolean isAnimation = false;
    WxscPopObtainOnclicknub mWxscPopObtain;
    /**
     * Activity id from the last fourth-tab reply. It is passed to the obtain-count and reward
     * popups.
     */
    private int activity_id;
    WxscPopDownTimer pop;
    /**
     * Tap state of the fourth tab. 0 is idle, and a grid tap opens the confirm popup. 2 means the
     * timer popup is showing. 3 is the combo phase, where taps raise DoubleHit. 1 means the reward
     * popup is showing. In states 1 and 2, grid taps do nothing.
     */
    int isOnclick = 0;
    /**
     * Countdown for the first tab's end time, which mTextTime replaces. timer2 is the second tab's
     * countdown, which mTextTime2 replaces.
     */
    PeterTimeCountRefresh timer;
    PeterZZTimeCountRefreshTow timer2;
    WxscPopDownReward mWxscPopReward;
    /**
     * Set true when the helper reports "0" and false when it reports "5".
     */
    boolean countDown = false;
    XglbAdapter mxglbAdapter;


    /**
     * android.app.Fragment's onCreateView returns null unless a subclass overrides it, so in
     * practice the layout is inflated here. initView runs on every view creation, so a reused
     * singleton gets fresh tab views each time.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_activity_sponsonrship"), container, false);
            hideSystemUI(rootView);//隐藏状态栏
        }
        initView(rootView);


        return rootView;
    }

    /**
     * Root of the dialog's layout. It is kept from onCreateView and passed to initView.
     */
    private View rootView;


    //隐藏状态栏
    public void hideSystemUI(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View
                    .SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    /**
     * The activity is kept in a static field. The fragment is added only when the singleton is not
     * already attached, so a second call while the store is open adds nothing. The first
     * transaction carries no operations, and the second adds the fragment without a container
     * under the tag "storeView", so it shows as a dialog.
     */
    public static void gotoGMStore(Activity activity) {
        mActivity = activity;
        SponsorshipPortraltFragment fragment = SponsorshipPortraltFragment.newInstance();
        if (!fragment.isAdded()) {
            activity.getFragmentManager().beginTransaction()
                    .commitAllowingStateLoss();
            activity.getFragmentManager().beginTransaction().add(fragment, "storeView")
                    .commit();
        }
    }


    /**
     * Double-checked creation locked on GMStoreView.class. Every call after the first returns the
     * same object, so timers, beans and isOnclick carry over between openings, and initView resets
     * only the views and zzxsLibao.
     */
    public static SponsorshipPortraltFragment newInstance() {//单利模式
        if (instance == null) {
            synchronized (GMStoreView.class) {
                if (instance == null) {
                    instance = new SponsorshipPortraltFragment();
                }
            }
        }
        return instance;
    }

    /**
     * Order matters here. All views must be found before getXSLBData is sent, because its callback
     * writes into xslb_* views. layout_xslb goes into the container first because xslb is the
     * default tab, so zzxsLibao is set back to 1 for a reopened store.
     */
    private void initView(View rootView) {
        mLister = this;
        sp_p_layout_bg = (FrameLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "sp_p_layout_bg"));
        btn_xslib = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_xslib"));
        btn_zzlb = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_zzlb"));
        btn_wxdc = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_wxdc"));
        text_zzlb = (TextView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "text_zzlb"));
        text_xslb = (TextView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "text_xslb"));
        gm_mflb_right = (ImageView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_mflb_right"));
        port_gm_store_close = (ImageView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "port_gm_store_closetow"));
        btn_xglb = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_xglb"));

        // Tab layouts are inflated with no parent and held in fields, so a tab switch only
        // detaches one and attaches another. Their state, such as adapters and texts, survives the
        // switch.
        layout_xslb = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_gm_item_sponsorship_xslb"), null, false);
        xslb_grid = (GridView) layout_xslb.findViewById(ResourceIdUtil.getViewId(getActivity(), "xslb_grid"));
        xslb_fu_title = (TextView) layout_xslb.findViewById(ResourceIdUtil.getViewId(getActivity(), "xslb_fu_title"));
        xslb_imgview_isnull = (ImageView) layout_xslb.findViewById(ResourceIdUtil.getViewId(getActivity(), "xslb_imgview_isnull"));

        xslb_intro = (TextView) layout_xslb.findViewById(ResourceIdUtil.getViewId(getActivity(), "xslb_intro"));
        xslb_time = (TextView) layout_xslb.findViewById(ResourceIdUtil.getViewId(getActivity(), "xslb_time"));

        btn_xslib.setOnClickListener(this);
        btn_zzlb.setOnClickListener(this);
        btn_wxdc.setOnClickListener(this);
        btn_xglb.setOnClickListener(this);
        gm_mflb_right.setOnClickListener(this);

        port_gm_store_close.setOnClickListener(this);


        // Font loaded from assets once per view creation. It is handed to the adapters of the
        // first two tabs.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font4.TTF");

        layout_zzlb = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_gm_item_sponsorship_zzlb"), null, false);
        zzli_layout = (RelativeLayout) layout_zzlb.findViewById(ResourceIdUtil.getViewId(getActivity(), "zzli_layout"));
        mfdjs_linearlayout = (LinearLayout) layout_zzlb.findViewById(ResourceIdUtil.getViewId(getActivity(), "mfdjs_linearlayout"));
        zzlb_imgview_isnull = (ImageView) layout_zzlb.findViewById(ResourceIdUtil.getViewId(getActivity(), "zzlb_imgview_isnull"));
        zzlb_fu_title = (TextView) layout_zzlb.findViewById(ResourceIdUtil.getViewId(getActivity(), "zzlb_fu_title"));
        zzlb_intro = (TextView) layout_zzlb.findViewById(ResourceIdUtil.getViewId(getActivity(), "zzlb_intro"));
        zzlb_grid = (GridView) layout_zzlb.findViewById(ResourceIdUtil.getViewId(getActivity(), "zzlb_grid"));
        zzlb_time = (TextView) layout_zzlb.findViewById(ResourceIdUtil.getViewId(getActivity(), "zzlb_time"));
        zzlb_get_button = (StrokeTextView) layout_zzlb.findViewById(ResourceIdUtil.getViewId(getActivity(), "zzlb_get_button"));
        buton_isbuy = (StrokeTextView) layout_zzlb.findViewById(ResourceIdUtil.getViewId(getActivity(), "buton_isbuy"));

        zzlb_get_button.setOnClickListener(this);
        buton_isbuy.setOnClickListener(this);
        // The fourth tab's views are found here, but its grid adapter and touch listener are set
        // only when onSuccessWxscDate arrives.
        layout_wxdc = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_gm_item_sponsorship_wxdc"), null, false);
        wxsc_grid = (CustomGridView) layout_wxdc.findViewById(ResourceIdUtil.getViewId(getActivity(), "wxsc_grid"));
        img_wxsc_add_count = (ImageView) layout_wxdc.findViewById(ResourceIdUtil.getViewId(getActivity(), "img_wxsc_add_count"));
        text_wxsc_count = (TextView) layout_wxdc.findViewById(ResourceIdUtil.getViewId(getActivity(), "text_wxsc_count"));
        update_progress = (ProgressBar) layout_wxdc.findViewById(ResourceIdUtil.getViewId(getActivity(), "update_progress"));
        gm_store_wxsc_lj_logo = (ImageView) layout_wxdc.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_store_wxsc_lj_logo"));
        img_wxsc_add_count.setOnClickListener(this);
        zzxsLibao = 1;
        sp_p_layout_bg.addView(layout_xslb);
        layout_xglb = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_gm_item_sponsorship_xglb"), null, false);
        xglb_fu_title = (TextView) layout_xglb.findViewById(ResourceIdUtil.getViewId(getActivity(), "xglb_fu_title"));
        xglb_intro = (TextView) layout_xglb.findViewById(ResourceIdUtil.getViewId(getActivity(), "xglb_intro"));
        xglb_list = (ListView) layout_xglb.findViewById(ResourceIdUtil.getViewId(getActivity(), "xglb_list"));
        Biz.getInstance().getXSLBData(getActivity(), this);
        // Only on a screen of exactly 540 by 960 px is the gift box made 50 dp square with a 32 dp
        // bottom margin. All other sizes keep the layout's values.
        if (DensityTool.getScressWidth(getActivity()) == 540 && DensityTool.getScresHeight(getActivity()) == 960) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gm_mflb_right.getLayoutParams();
            layoutParams.bottomMargin = DensityTool.dp2px(getActivity(), 32);
            layoutParams.height = DensityTool.dp2px(getActivity(), 50);
            layoutParams.width = DensityTool.dp2px(getActivity(), 50);

        }
    }

    /**
     * Any click first closes every open popup. Closing the timer popup also puts the tap state
     * back to 0, so clicking elsewhere during the timer leaves the combo. Views are matched by
     * resolving their resource name through ResourceIdUtil.
     */
    @Override
    public void onClick(View v) {
        showView = v;
        if (pop != null) {
            pop.dismiss();
            isOnclick = 0;
        }
        if (mWxscPopObtain != null) {
            mWxscPopObtain.dismiss();
        }
        if (mWxscPopReward != null) {
            mWxscPopReward.dismiss();
        }
        if (wxdcPopwindow != null) {
            wxdcPopwindow.dismiss();
        }
        if (customPopupWindow != null) {
            customPopupWindow.dismiss();
        }
        if (customPopupWindowTwo != null) {
            customPopupWindowTwo.dismiss();
        }
        // Every tab branch follows the same order: clear the container, set the tab background,
        // mark only its own button as checked, record zzxsLibao, attach its view, then request
        // data. The reply then lands in the matching callback while the view is attached.
        if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_xslib")) {
            sp_p_layout_bg.removeAllViews();
            sp_p_layout_bg.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_store_bg2"));

            btn_xslib.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_checked"));
            btn_zzlb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_xglb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_wxdc.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));

            zzxsLibao = 1;
            sp_p_layout_bg.addView(layout_xslb);
            Biz.getInstance().getXSLBData(getActivity(), this);
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_zzlb")) {
            zzxsLibao = 2;
            sp_p_layout_bg.removeAllViews();
            sp_p_layout_bg.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_store_bg2"));

            btn_zzlb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_checked"));
            btn_xslib.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_xglb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_wxdc.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            sp_p_layout_bg.addView(layout_zzlb);
            Biz.getInstance().getZZLBData(getActivity(), this);
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_xglb")) {
            zzxsLibao = 3;
            sp_p_layout_bg.removeAllViews();
            sp_p_layout_bg.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_store_bg2"));

            btn_zzlb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_xslib.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_wxdc.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_xglb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_checked"));
           sp_p_layout_bg.addView(layout_xglb);
            Biz.getInstance().GETPURCHASELIMITACTLIST(this);


        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_wxdc")) {
            // The fourth tab also resets the tap state to 0 and swaps in a new TimeTaskHelp. A
            // countdown started by an earlier helper no longer has this fragment as its listener
            // unless it still holds the old reference.
            timeTaskHelp = new TimeTaskHelp();
            timeTaskHelp.setOnTimeChangeListener(this);
            zzxsLibao = 4;
            isOnclick = 0;
            sp_p_layout_bg.removeAllViews();
            sp_p_layout_bg.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_store_wxsc_bg"));
            btn_zzlb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_xslib.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_xglb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_wxdc.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_checked"));
            sp_p_layout_bg.addView(layout_wxdc);
            Biz.getInstance().getainfinitepayactivity(getActivity(), this);
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "img_wxsc_add_count")) {
            mWxscPopObtain = new WxscPopObtainOnclicknub(getActivity(), activity_id, this);
            mWxscPopObtain.showAtLocation(showView, Gravity.CENTER, 0, 0);
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "port_gm_store_closetow")) {
            this.dismiss();
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_mflb_right")) {
            if (zzxsLibao == 1) {
                // Assigning freeGiftCheck after the request is sent still works, because the
                // reply's runnable is posted to the main looper and cannot run until this click
                // handler has returned.
                requsetFreeGiftData(1);

                // The request is asynchronous, and this check runs once the reply has arrived.
                // If the reply carried no usable gift list, FreegiftBean is null and only the log
                // line runs.
                freeGiftCheck = new Runnable() {
                    @Override
                    public void run() {
                        if (FreegiftBean != null && FreegiftBean.getData().getGoodslist() != null) {
                            if (FreegiftBean.getCode() == 1000) {
                                Toast.makeText(getActivity(), FreegiftBean.getMsg(), Toast.LENGTH_LONG).show();
                            } else {
                                showPoupView(FreegiftBean.getData().getGoodslist());
                            }
                        } else {
                            LogUtil.log("gift数据为空");
                        }

                    }
                };

            } else if (zzxsLibao == 2) {
                // Same flow as tab 1, but this check tests only getData() before it passes the
                // goods list to showPoupView.
                requsetFreeGiftData(2);
                freeGiftCheck = new Runnable() {
                    @Override
                    public void run() {
                        if (FreegiftBean != null && FreegiftBean.getData() != null) {
                            if (FreegiftBean.getCode() == 1000) {
                                Toast.makeText(getActivity(), FreegiftBean.getMsg(), Toast.LENGTH_LONG).show();
                            } else {
                                showPoupView(FreegiftBean.getData().getGoodslist());
                            }
                        } else {
                            LogUtil.log("gift数据为空");
                        }

                    }
                };

            } else if (zzxsLibao == 3) {
                requsetFreeGiftData(10);
                freeGiftCheck = new Runnable() {
                    @Override
                    public void run() {
                        if (FreegiftBean != null && FreegiftBean.getData() != null) {
                            if (FreegiftBean.getCode() == 1000) {
                                Toast.makeText(getActivity(), FreegiftBean.getMsg(), Toast.LENGTH_LONG).show();
                            } else {
                                showPoupView(FreegiftBean.getData().getGoodslist());
                            }
                        } else {
                            LogUtil.log("gift数据为空");
                        }

                    }
                };
            } else if (zzxsLibao == 4) {
                requsetFreeGiftData(11);
                freeGiftCheck = new Runnable() {
                    @Override
                    public void run() {
                        if (FreegiftBean != null && FreegiftBean.getData() != null) {
                            if (FreegiftBean.getCode() == 1000) {
                                Toast.makeText(getActivity(), FreegiftBean.getMsg(), Toast.LENGTH_LONG).show();
                            } else {
                                showPoupView(FreegiftBean.getData().getGoodslist());
                            }
                        } else {
                            LogUtil.log("gift数据为空");
                        }

                    }
                };
            }

        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "zzlb_get_button")) {
            // The claim request needs mZZData to be set. The check below is attached after the
            // send, for the same main-looper reason as the gift box.
            requestSponseGift();
            // Runs once the reply has arrived and reads the sponseGiftBean from that reply.
            sponseGiftCheck = new Runnable() {
                @Override
                public void run() {
                    if (sponseGiftBean != null && sponseGiftBean.getData() != null) {
                        if (sponseGiftBean.getCode() == 1000) {
                            Toast.makeText(getActivity(), sponseGiftBean.getMsg(), Toast.LENGTH_LONG).show();
                        } else {
                            showSponsePoupVie(sponseGiftBean.getData().getGoodslist());
                        }
                    } else if (sponseGiftBean != null) {
                        Toast.makeText(getActivity(), sponseGiftBean.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            };

        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "buton_isbuy")) {
            // Buys the first root item of the last second-tab reply. This needs onSuccessZZLB to
            // have run with a non-empty rootlist.
            ELSdkManager.getInstace().pay(getPayinfo(mZZData.getData().getRootlist().get(0)));
        }
    }

    /**
     * Full-screen popup sized to the screen in px and anchored to the last clicked view. Outside
     * touches do not close it, so only its own two controls do. initData fills it while it is
     * built.
     */
    public void showPoupView(final List<GiftBean.GiftData.Goodslist> goodLists) {
        View view = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_gm_prop_dialog_gift"), null, false);

        customPopupWindowTwo = CustomPopupWindow.builder().contentView(view).customListener(new CustomPopupWindow.CustomPopupWindowListener() {
            @Override
            public void initPopupView(View contentView) {
                initData(contentView, goodLists);
            }
        }).isHeightWrap(false).isWidthWrap(false).isOutsideTouch(false).parentView(showView).h(DensityTool.getScresHeight(getActivity())).w(DensityTool.getScressWidth(getActivity())).build();

        customPopupWindowTwo.show();

    }

    /**
     * 300 by 300 dp popup for the claim reply. Its contents are filled by initSponseGiftData with
     * the goods list from sponseGiftBean.
     */
    private void showSponsePoupVie(final List<SponseGiftBean.SponseGiftData.Goodslist> Sponsegoodslist) {
        View view = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_gm_prop_dialog_gift"), null, false);

        customPopupWindow = CustomPopupWindow.builder().contentView(view).customListener(new CustomPopupWindow.CustomPopupWindowListener() {
            @Override
            public void initPopupView(View contentView) {
                initSponseGiftData(contentView, Sponsegoodslist);
            }
        }).isHeightWrap(false).isWidthWrap(false).isOutsideTouch(false).parentView(showView).w(DensityTool.dp2px(getActivity(), 300)).h(DensityTool.dp2px(getActivity(), 300)).build();

        customPopupWindow.show();
    }

    /**
     * Reads the title from sponseGiftBean, so it must run while that bean is still set. Both
     * controls act the same way: they mark the claim button with the fixed text, disable it, close
     * the popup and refetch the second tab's data through mLister, so that the server's state
     * replaces the local one.
     */
    private void initSponseGiftData(View view, final List<SponseGiftBean.SponseGiftData.Goodslist> list) {
        TextView sponTitle = (TextView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "gift_title"));
        sponTitle.setText(sponseGiftBean.getData().getTitle());
        final Button giftBtn = (Button) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "gift_btn"));
        ImageView closeImg = (ImageView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "prop_close"));
        GridView gridView = (GridView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "giftgridView"));


        gridView.setAdapter(new SponseGifAdapter(getActivity(), list));

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customPopupWindow != null) {
                    zzlb_get_button.setText("已领取");
                    zzlb_get_button.setClickable(false);
                    customPopupWindow.dismiss();
                }
                Biz.getInstance().getZZLBData(getActivity(),mLister);
            }
        });
        giftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customPopupWindow != null) {
                    zzlb_get_button.setText("已领取");
                    zzlb_get_button.setClickable(false);
                    customPopupWindow.dismiss();
                }
                Biz.getInstance().getZZLBData(getActivity(),mLister);
            }
        });

    }

    /**
     * Clears the bean and any pending check before sending, so the check the caller attaches
     * afterwards reads this request's reply. The type number picks which tab's gift is asked for.
     */
    private void requsetFreeGiftData(int toKenType) {
        FreegiftBean = null;
        freeGiftCheck = null;
        UserConnectManage.getInstance().GetFreeGiftData(toKenType, ZalraTorManager.sdkgameinfo, new DkwThreadCallback<GiftBean>() {
            @Override
            public void onResult(GiftBean result) {
                // Only a result with data and a code other than 1000 is stored. A null result, a
                // result without data, or a code 1000 result leaves FreegiftBean null.
                if (result != null && result.getData() != null) {
                    if (result.getCode() == 1000) {
                        // Code 1000 shows the server's message at once and stores nothing, so the
                        // posted check then takes its null branch.
                        Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        FreegiftBean = result;
                    }

                }
                // The check is read and run on the main thread, after the click that set it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Reading and clearing the field before running it makes each attached
                        // check run at most once, even if a later reply posts again.
                        Runnable check = freeGiftCheck;
                        freeGiftCheck = null;
                        if (check != null) {
                            check.run();
                        }
                    }
                });


            }
        });
    }

    /**
     * Fills the first tab from the reply and restarts its countdown from the end time. hasgift 0
     * greys out and disables the gift box, and any other value enables it. A new adapter is built
     * on every reply, so the grid always shows the latest data.
     */
    @Override
    public void onSuccessXSLB(LimitTimeData data) {
        xslb_fu_title.setText(data.getData().getTitle());
        xslb_intro.setText(data.getData().getIntro());
        mTextTime(DensityTool.getDateToString(data.getData().getEndtime()));
        if (data.getData().getHasgift() == 0) {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box1"));
            gm_mflb_right.setClickable(false);
        } else {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box3"));
            gm_mflb_right.setClickable(true);
        }
        limitedTimePackageAdapter = new LimitTimePortraAdapter(getActivity(), data, tf);
        xslb_grid.setAdapter(limitedTimePackageAdapter);
    }

    /**
     * Only error 1031 changes the view, by showing the empty-state image. Any other error code
     * leaves the tab as it was.
     */
    @Override
    public void onXSLBerror(int error) {
        if (error == 1031) {
            xslb_imgview_isnull.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Cancels the previous countdown first, so only one timer writes to xslb_time. It ticks every
     * 1000 ms, and each tick writes the formatted time left. The finish listener is empty, so the
     * last tick's text stays shown.
     */
    private void mTextTime(long time) {
        xslb_time.setText("");
        if (timer != null)
            timer.cancel();
        timer = new PeterTimeCountRefresh(time, 1000);
        timer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long leftTimeInMilliseconds) {
                String time = DateUtils.formatTime(leftTimeInMilliseconds);
                xslb_time.setText("倒计时 ：" + time);
            }
        });
        timer.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
            }
        });
        timer.start();
    }


    /**
     * Undoes what the view's lifetime set up: the EventBus registration from onStart and both
     * countdowns. The helper's listener is swapped for a no-op, so a later tick cannot change the
     * views or open a reward popup after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timer != null)
            timer.cancel();
        if (timer2 != null)
            timer2.cancel();
        if (timeTaskHelp != null) {
            timeTaskHelp.setOnTimeChangeListener(new TimeTaskHelp.OnTimeChangeListener() {
                @Override
                public void onTimeChange(String time) {
                }

                @Override
                public void onTimeCompletion() {
                }
            });
        }
    }

    /**
     * Runs on the main thread for every String posted on the default bus. Only "paysuccess" acts,
     * and it reloads the open tab if that tab is 1, 2 or 3. The fourth tab is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        if (message.equals("paysuccess")) {
            if (zzxsLibao == 1) {
                Biz.getInstance().getXSLBData(getActivity(), this);
            } else if (zzxsLibao == 2) {
                Biz.getInstance().getZZLBData(getActivity(), this);
            } else if (zzxsLibao == 3) {
                Biz.getInstance().GETPURCHASELIMITACTLIST(this);
            }
        }
    }


    /**
     * The title comes from FreegiftBean, which the caller's check has already confirmed is non-null.
     * Closing the popup either way disables the free-gift box locally, and nothing is fetched
     * again.
     */
    private void initData(View view, final List<GiftBean.GiftData.Goodslist> list) {
        TextView sponTitle = (TextView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "gift_title"));
        sponTitle.setText(FreegiftBean.getData().getTitle());
        final Button giftBtn = (Button) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "gift_btn"));
        ImageView closeImg = (ImageView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "prop_close"));
        GridView gridView = (GridView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "giftgridView"));
        // Unlike the claim popup, closing this one does not refetch the tab, so the box stays
        // disabled until the next data reply sets it again.
        gridView.setAdapter(new GifAdapter(getActivity(), list));
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customPopupWindowTwo != null) {
                    gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box1"));
                    gm_mflb_right.setClickable(false);
                    customPopupWindowTwo.dismiss();
                }
            }
        });
        giftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customPopupWindowTwo != null) {
                    gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box1"));
                    gm_mflb_right.setClickable(false);
                    customPopupWindowTwo.dismiss();
                }
            }
        });

    }


    /**
     * Stores the reply for the later buy and claim actions, then fills the second tab. Every state
     * check reads rootlist.get(0), so a reply with an empty rootlist fails here, before any button
     * is set.
     */
    @Override
    public void onSuccessZZLB(ZanZuBean data) {
        mZZData = data;
        zzlb_fu_title.setText(data.getData().getTitle());
        zzlb_intro.setText(data.getData().getIntro());
        mTextTime2(DensityTool.getDateToString(data.getData().getEndtime()));
        sponseItemAdapter = new SponseItemAdapter(getActivity(), data.getData().getSublist(), tf);
        zzlb_grid.setAdapter(sponseItemAdapter);
        if (data.getData().getHasgift() == 0) {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box1"));
            gm_mflb_right.setClickable(false);
        } else {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box3"));
            gm_mflb_right.setClickable(true);
        }

        // The four blocks cover isbuy and isreceive each being 0 or 1. Bought and received shows
        // the disabled claim text. Bought and not received shows the enabled free-claim button.
        // Not bought shows the countdown and the buy button whatever isreceive is. For example,
        // isbuy 1 and isreceive 0 matches only the second block.
        if (data.getData().getRootlist().get(0).getIsreceive() == 1 && data.getData().getRootlist().get(0).getIsbuy() == 1) {
            zzlb_get_button.setText("已领取");
            zzlb_get_button.setClickable(false);
            zzlb_get_button.setVisibility(View.VISIBLE);
            zzlb_time.setVisibility(View.GONE);
            buton_isbuy.setVisibility(View.GONE);
            btn_zzlb.setVisibility(View.VISIBLE);
        }
        if (data.getData().getRootlist().get(0).getIsbuy() == 1 && data.getData().getRootlist().get(0).getIsreceive() == 0) {
            zzlb_get_button.setText("免费领取");
            zzlb_get_button.setClickable(true);
            zzlb_get_button.setVisibility(View.VISIBLE);
            zzlb_time.setVisibility(View.GONE);
            buton_isbuy.setVisibility(View.GONE);
            btn_zzlb.setVisibility(View.VISIBLE);
        }
        if (data.getData().getRootlist().get(0).getIsbuy() == 0 && data.getData().getRootlist().get(0).getIsreceive() == 1) {
            zzlb_get_button.setText("免费领取");
            zzlb_get_button.setClickable(false);
            zzlb_get_button.setVisibility(View.GONE);
            zzlb_time.setVisibility(View.VISIBLE);
            buton_isbuy.setVisibility(View.VISIBLE);
            buton_isbuy.setText("购买领取");
            btn_zzlb.setVisibility(View.VISIBLE);
        }

        if (data.getData().getRootlist().get(0).getIsreceive() == 0 && data.getData().getRootlist().get(0).getIsbuy() == 0) {
            zzlb_get_button.setText("免费领取");
            zzlb_get_button.setVisibility(View.GONE);
            zzlb_get_button.setClickable(false);
            zzlb_time.setVisibility(View.VISIBLE);
            buton_isbuy.setVisibility(View.VISIBLE);
            buton_isbuy.setText("购买领取");
            btn_zzlb.setVisibility(View.VISIBLE);
        }


        Log.e("asasd", DensityTool.getDateToString(data.getData().getEndtime()) + "");
        // When getDateTo returns false for the end time, the purchase state is overridden and only
        // isreceive decides. For example, isbuy 0 and isreceive 0 first shows the buy button, and
        // this block then hides it and shows an enabled free-claim button.
        if (!DensityTool.getDateTo(data.getData().getEndtime())) {
            if (data.getData().getRootlist().get(0).getIsreceive() == 1) {
                zzlb_get_button.setText("已领取");
                zzlb_get_button.setClickable(false);
                zzlb_get_button.setVisibility(View.VISIBLE);
                zzlb_time.setVisibility(View.GONE);
                buton_isbuy.setVisibility(View.GONE);
                btn_zzlb.setVisibility(View.VISIBLE);
            } else {
                zzlb_get_button.setText("免费领取");
                zzlb_get_button.setClickable(true);
                zzlb_get_button.setVisibility(View.VISIBLE);
                zzlb_time.setVisibility(View.GONE);
                btn_zzlb.setVisibility(View.VISIBLE);
                buton_isbuy.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Only code "1031" acts. It hides the tab's content, its countdown row and the tab's own
     * button, and shows the empty image with a fixed intro text.
     */
    @Override
    public void onError(String code) {
        if (code.equals("1031")) {
            zzli_layout.setVisibility(View.GONE);
            zzlb_imgview_isnull.setVisibility(View.VISIBLE);
            mfdjs_linearlayout.setVisibility(View.GONE);
            zzlb_intro.setText("活动暂未开放");
            btn_zzlb.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels any earlier second-tab countdown, then ticks every 1000 ms, writing the formatted
     * time left into zzlb_time. The finish listener is empty.
     */
    private void mTextTime2(long time) {
        xslb_time.setText("");
        if (timer2 != null)
            timer2.cancel();
        timer2 = new PeterZZTimeCountRefreshTow(time, 1000);
        timer2.setOnTimerProgressListener(new PeterZZTimeCountRefreshTow.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long leftTimeInMilliseconds) {
                String time = DateUtils.formatTime(leftTimeInMilliseconds);
                zzlb_time.setText("倒计时 ：" + time);
            }
        });
        timer2.setOnTimerFinishListener(new PeterZZTimeCountRefreshTow.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
            }
        });
        timer2.start();
    }

    /**
     * Sends the activity id of the last second-tab reply, and the check attached by the click runs
     * on the main thread once the reply is stored.
     */
    private void requestSponseGift() {
        // Needs mZZData from onSuccessZZLB. A null reply is ignored, so sponseGiftBean stays
        // null.
        sponseGiftBean = null;
        sponseGiftCheck = null;
        UserConnectManage.getInstance().GetGiftData(mZZData.getData().getActivityid(), ZalraTorManager.sdkgameinfo, new DkwThreadCallback<SponseGiftBean>() {
            @Override
            public void onResult(SponseGiftBean result) {
                if (result != null) {
                    sponseGiftBean = result;
                }
                // The check is read and run on the main thread, after the click that set it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Runnable check = sponseGiftCheck;
                        sponseGiftCheck = null;
                        if (check != null) {
                            check.run();
                        }
                    }
                });
            }
        });
    }


    /**
     * Builds the order for the second tab's buy button from the root item and the current role
     * info. The amount is parsed from the price string, so "6" gives 6.0f, while a non-numeric
     * price throws NumberFormatException. The order id is the current time in milliseconds, and
     * acttype 2 is sent with the activity id of mZZData.
     */
    private ELPayInfo getPayinfo(ZanZuBean.SponseData.Rootlist payDatas) {
        String s = String.valueOf(payDatas.getGoodsid());
        ELPayInfo payInfo = new ELPayInfo();
        RoleInfos gameRoleInfo = ZalraTorManager.getGameRoleInfo();
        payInfo.setServer_id(gameRoleInfo.getServer_id());

        payInfo.setAmount(Float.parseFloat(payDatas.getPrice()));//设置支付金额
        payInfo.setRole_id(gameRoleInfo.getRole_id());
        payInfo.setRole_name(gameRoleInfo.getRole_name());
        payInfo.setServer_name(gameRoleInfo.getServer_name());
        payInfo.setRole_balance(gameRoleInfo.getRole_balance());
        payInfo.setRole_level(gameRoleInfo.getRole_level());
        payInfo.setVip_level(gameRoleInfo.getVip_level());
        payInfo.setParty_name(gameRoleInfo.getParty_name());
        payInfo.setCp_orderid(String.valueOf(System.currentTimeMillis()));
        payInfo.setGoods_id(s);
        payInfo.setGoods_name(payDatas.getGoodsname());
        payInfo.setGoods_num(String.valueOf(payDatas.getGoodsnum()));
        payInfo.setGoods_desc(payDatas.getGoodsname());
        payInfo.setChl_uid(gameRoleInfo.getChl_uid());
        payInfo.setActtype(2);
        payInfo.setActivityid(String.valueOf(mZZData.getData().getActivityid()));
        return payInfo;
    }

    /**
     * onStart runs on each start, so registration is guarded by isRegistered. The window gets a
     * transparent background and is centred at the full screen size, which covers the whole screen
     * together with hideSystemUI.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.y = 0;
            params.width = ScreenUtils.getScreenWidth(getActivity());
            params.height = ScreenUtils.getScreenHight(getActivity());
            com.zalrator.game.sdk.utils.LogUtil.d("tag", "onStart: " + ScreenUtils.isScreenOriatationPortrait(getActivity()) + " height = " + params.height + " wdith = " + params.width);
            window.setAttributes(params);
        }
    }


    /**
     * Fills the fourth tab and keeps max_click, Click_num and activity_id for the popups. The
     * progress bar's maximum is 100, so each combo tap moves it 1 step: three taps show 3 of 100.
     * The touch listener is replaced on every reply and captures that reply's data.
     */
    @Override
    public void onSuccessWxscDate(final WxdcGridItemBean.DataBean data) {
        if (data.getHasgift() == 0) {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box1"));
            gm_mflb_right.setClickable(false);
        } else {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box3"));
            gm_mflb_right.setClickable(true);
        }
        spWxdcAdapter = new SponsorshipWxdcGridApater(getActivity(), data.getShow());
        wxsc_grid.setAdapter(spWxdcAdapter);
        max_click = data.getMax_click();
        update_progress.setMax(100);
        Click_num = data.getClick_num();
        activity_id = data.getActivity_id();
        text_wxsc_count.setText("" + data.getClick_num() + "");

        wxsc_grid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isOnclick == 3) {
                    isAnimation = true;
                } else {
                    isAnimation = false;
                }
                // AnimationUtil gets every touch event and the logo view. The down and up child
                // indices it records are compared below.
                AnimationUtil.AnimationAlgorithm(v, event, gm_store_wxsc_lj_logo, getActivity(), isAnimation);
                // A tap counts only when AnimationUtil reports the same child index for down and
                // up and that item's click is 1. In state 0 it opens the confirm popup, and in
                // state 3 it adds 1 to DoubleHit and shows the logo. Both return paths give true,
                // so the grid consumes every touch.
                if (AnimationUtil.downChildViewId == AnimationUtil.upChildViewId) {
                    if (data.getShow().get(AnimationUtil.downChildViewId).getClick() == 1) {
                        click_id =data.getShow().get(AnimationUtil.downChildViewId).getId();
                        if (isOnclick == 0) {
                            showSponseWxsc();
                        } else if (isOnclick == 3) {
                            DoubleHit += 1;
                            gm_store_wxsc_lj_logo.setVisibility(View.VISIBLE);
                            update_progress.setProgress(DoubleHit);
                        }
                    }
                    return true;

                }
                return true;
            }
        });
    }

    /**
     * 300 by 300 dp confirm popup, anchored to the last clicked view and filled by initSponseWxdc.
     */
    private void showSponseWxsc() {
        View view = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_gm_prop_wxdc"), null, false);
        wxdcPopwindow = CustomPopupWindow.builder().contentView(view).customListener(new CustomPopupWindow.CustomPopupWindowListener() {
            @Override
            public void initPopupView(View contentView) {
                initSponseWxdc(contentView);
            }
        }).isHeightWrap(false).isWidthWrap(false).isOutsideTouch(false).parentView(showView).w(DensityTool.dp2px(getActivity(), 300)).h(DensityTool.dp2px(getActivity(), 300)).build();
        wxdcPopwindow.show();
    }


    /**
     * Two of the views just close the popup and return to state 0. The bottom view either starts
     * the timer or, with no clicks left, opens the obtain-count popup. The confirm popup is
     * dismissed in either case.
     */
    private void initSponseWxdc(View view) {
        ImageView pop_wxsc_ime_conc = (ImageView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "pop_wxsc_ime_conc"));
        ImageView pop_wxsc_qx = (ImageView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "pop_wxsc_qx"));
        ImageView img_bottom = (ImageView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "img_bottom"));
        pop_wxsc_ime_conc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxdcPopwindow.dismiss();
                isOnclick = 0;
            }
        });
        img_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With clicks left, the timer popup puts the state at 2. When its dispose reports
                // false, the state becomes 3 and the helper counts down from 5, which needs the
                // helper made by the fourth tab's click.
                if (Click_num > 0) {
                    pop = new WxscPopDownTimer(getActivity(), 300, 300, new WxscPopDownTimer.IPopuWindowListener() {
                        @Override
                        public void dispose(boolean finish) {
                            if (!finish) {
                                isOnclick = 3;
                                timeTaskHelp.startTimeHaveEnd(5);
                            }
                        }
                    });
                    isOnclick = 2;
                    pop.showAtLocation(showView, Gravity.CENTER, 0, 0);
                } else {

                    mWxscPopObtain = new WxscPopObtainOnclicknub(getActivity(), activity_id, SponsorshipPortraltFragment.this);
                    mWxscPopObtain.showAtLocation(showView, Gravity.CENTER, 0, 0);
                }
                wxdcPopwindow.dismiss();
            }
        });
        pop_wxsc_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxdcPopwindow.dismiss();
                isOnclick = 0;
            }
        });
    }


    /**
     * A successful obtain refetches the fourth tab, so Click_num and the grid come from the server
     * again.
     */
    @Override
    public void onSuccessWxscPopObtaio(int mActivity_id) {
        Log.e("tamhx", mActivity_id + "--");
        Biz.getInstance().getainfinitepayactivity(getActivity(), this);
    }

    /**
     * Closing the obtain-count popup returns the grid to the idle state, so the next tap opens the
     * confirm popup.
     */
    @Override
    public void onSuccessColse() {
        isOnclick = 0;
    }

    /**
     * Matches the helper's text exactly. "0" marks the countdown as running. The "5" branch, which
     * matches the 5 given to startTimeHaveEnd, ends the combo: it hides the logo, clears the bar,
     * blocks taps with state 1 and opens the reward popup with the activity id, tap count and last
     * item id. DoubleHit is reset only after it has been passed, so five taps send 5. Closing the
     * reward returns to state 0 and refetches.
     */
    @Override
    public void onTimeChange(String time) {
        if (TextUtils.equals("0", time)) {
            countDown = true;
        } else if (TextUtils.equals("5", time)) {
            countDown = false;
            gm_store_wxsc_lj_logo.setVisibility(View.GONE);
            update_progress.setProgress(0);
            isOnclick = 1;
            mWxscPopReward = new WxscPopDownReward(getActivity(), activity_id, DoubleHit,click_id, new WxscPopDownReward.WxscPopRewardListener() {
                @Override
                public void onSuccessRewardColse() {
                    isOnclick = 0;
                    Biz.getInstance().getainfinitepayactivity(getActivity(), SponsorshipPortraltFragment.this);
                }
            });
            DoubleHit = 0;
            mWxscPopReward.showAtLocation(showView, Gravity.CENTER, 0, 0);
        }


    }


    /**
     * This tab sets the gift box from is_receive, where 1 disables it, rather than from hasgift as
     * the other tabs do. Each row's pay callback gives a position that indexes activity_list, and
     * the order uses that item and its own activity id.
     */
    @Override
    public void onSuccess_xglb(final XglbBean.DataBean mxglbBean) {

        if (mxglbBean.getIs_receive() == 1) {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box1"));
            gm_mflb_right.setClickable(false);
        } else {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box3"));
            gm_mflb_right.setClickable(true);
        }
        xglb_fu_title.setText(mxglbBean.getName());
        xglb_intro.setText(mxglbBean.getIntro());

        mxglbAdapter = new XglbAdapter(getActivity(), mxglbBean.getActivity_list(), new XglbAdapter.XGLBItemPayListener() {
            @Override
            public void onSuccessXGLBItem(int positionID) {
                ELSdkManager.getInstace().pay(getPayXGLB(mxglbBean.getActivity_list().get(positionID), mxglbBean.getActivity_list().get(positionID).getActivity_id()));
            }
        });
        xglb_list.setAdapter(mxglbAdapter);


    }

    /**
     * Same role fields as getPayinfo, but the goods come from the root goods fields of one list
     * item. acttype is 10, and the activity id is taken from the argument. The price is parsed
     * with Float.parseFloat, so a non-numeric price throws.
     */
    private ELPayInfo getPayXGLB(XglbBean.DataBean.ActivityListBean mPayInfoBean, int mActivity_id) {
        String s = String.valueOf(mPayInfoBean.getRoot_goods_id());
        ELPayInfo payInfo = new ELPayInfo();
        RoleInfos gameRoleInfo = ZalraTorManager.getGameRoleInfo();
        payInfo.setServer_id(gameRoleInfo.getServer_id());

        payInfo.setAmount(Float.parseFloat(mPayInfoBean.getPrice()));//设置支付金额
        payInfo.setRole_id(gameRoleInfo.getRole_id());
        payInfo.setRole_name(gameRoleInfo.getRole_name());
        payInfo.setServer_name(gameRoleInfo.getServer_name());
        payInfo.setRole_balance(gameRoleInfo.getRole_balance());
        payInfo.setRole_level(gameRoleInfo.getRole_level());
        payInfo.setVip_level(gameRoleInfo.getVip_level());
        payInfo.setParty_name(gameRoleInfo.getParty_name());
        payInfo.setCp_orderid(String.valueOf(System.currentTimeMillis()));
        payInfo.setGoods_id(s);
        payInfo.setGoods_name(mPayInfoBean.getRoot_goods_name());
        payInfo.setGoods_num(String.valueOf(mPayInfoBean.getRoot_goods_num()));
        payInfo.setGoods_desc(mPayInfoBean.getRoot_goods_desc());
        payInfo.setChl_uid(gameRoleInfo.getChl_uid());
        payInfo.setActtype(10);
        payInfo.setActivityid(mActivity_id + "");
        return payInfo;
    }

    /**
     * Left empty; the end of the combo countdown is handled by the "5" branch of onTimeChange.
     */
    @Override
    public void onTimeCompletion() {
    }

}
