/*
 * Runs a full-screen dialog with four tab pages that share one content frame. Choosing a tab swaps
 * in its pre-inflated page, marks its button checked, sets zzxsLibao and asks Biz for that tab's
 * data. The data comes back through the listener methods implemented here, and each reply fills
 * its page and decides whether the gm_mflb_right gift box is clickable. Gift requests and paid
 * items start network or SDK calls: gift replies open popups through one-shot Runnables posted to
 * the main thread, and a "paysuccess" EventBus message reloads the current tab. The btn_wxdc tab
 * runs a tap streak whose stage is kept in isOnclick, and one shared instance is kept in a static
 * field.
 */
package com.zalrator.game.gmstore.adaptation;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
 * Direction：折扣礼包弹窗
 */
public class NewzklbFragment extends DialogFragment implements View.OnClickListener, xslbListener, TimeTaskHelp.OnTimeChangeListener,zzbListener,XglbListener,SponsorshipWxscData ,WxscPopObtainOnclicknub.WxscPopObtaioListener{
    /**
     * Shared instance handed out by newInstance. onDestroy clears it only when the fragment being
     * destroyed is this same object, so an older fragment's teardown cannot drop a newer one.
     */
    private static NewzklbFragment instance;
    private RelativeLayout root_layout;
    private ImageView port_gm_store_close;
    private View rootView;
    /**
     * Tab buttons. Each tab click sets its own button to the checked drawable and the other three
     * to the unchecked drawable.
     */
    private RelativeLayout btn_xslib, btn_zzlb,btn_wxdc,btn_xglb;
    /**
     * Frame that holds one tab page at a time. initCreate adds the btn_xslib page, and every tab
     * click empties the frame before adding its own page.
     */
    private FrameLayout sp_p_layout_bg;
    /**
     * Pages inflated once in initCreate and reused on every tab switch, so their text, widgets and
     * adapters keep whatever was last set until new data arrives.
     */
    private View rootXSLB_View,rootZZLB_View,rootXGLB_VIEW,rootWXSC_VIEW;
    private ImageView zklb_title_bg, gm_mflb_right, zklb_title_bg_zzlb,zklb_title_bg_xglb,wxsc_title_bg_xglb;
    private TextView xslb_fu_title, xslb_intro, zzlb_fu_title, zzlb_intro,xglb_intro,xglb_fu_title,wxsc_fu_title,wxsc_info;
    private RelativeLayout zzlb_title_rlayout;
    private Button zzlb_buton_isbuy;
    /**
     * Current tab: 1 for btn_xslib, 2 for btn_zzlb, 3 for btn_xglb, 4 for btn_wxdc. It selects the
     * gift type requested from gm_mflb_right and which data onGetMessage reloads. It starts at 1,
     * matching the page that initCreate adds first.
     */
    private int zzxsLibao = 1;
    private GridView zzlb_grid, xslb_grid;
    private ListView xglb_list;
    CustomGridView wxsc_grid;
    private Typeface tf;
    /**
     * Latest btn_zzlb reply, set in onSuccessZZLB. The buy button's click, getPayinfo and
     * requestSponseGift all read its first root item or activity id, so they rely on a reply
     * having arrived.
     */
    ZanZuBean mZZData;
    private SponseGiftBean sponseGiftBean;
    private CustomPopupWindow customPopupWindow;
    CustomPopupWindow customPopupWindowTwo;
    /**
     * Last free gift reply that passed the checks in requsetFreeGiftData. Only a result with
     * non-null data and a code other than 1000 is ever assigned here, and initData reads its
     * title.
     */
    private GiftBean FreegiftBean;
    /**
     * One-shot actions assigned by onClick just after a request starts. The request's main-thread
     * post runs them and then clears them.
     */
    private Runnable freeGiftShow;
    private Runnable sponseGiftShow;
    LimitTimePortraAdapter limitedTimePackageAdapter;
    SponseItemAdapter sponseItemAdapter;
    SponsorshipWxdcGridApater spWxdcAdapter;
    /**
     * Set to this in onCreateView so that anonymous listeners, where this means the listener
     * itself, can still pass the fragment to Biz.
     */
    zzbListener mLister;
    /**
     * Reset by every onSuccessZZLB and set true only in its getDateTo override branch. While it is
     * true, the buy button claims instead of paying, even for an item that is not bought.
     */
    private boolean iszzlb = false;
    private int max_click;
    XglbAdapter mxglbAdapter;
    private TextView text_wxsc_count;
    private ImageView img_wxsc_add_count;
    /**
     * Activity id from the last btn_wxdc reply. It is passed to the add-count popup and the reward
     * popup.
     */
    private int activity_id;
    //赞助界面gridview的点击次数
    int DoubleHit=0;
    //服务器返回的点击次数
    int Click_num=0;
    //点击状态（0：默认，1：弹出获得界面，2：点中奖品标示，3：图标上在红包点击标示）
    int isOnclick=0;
    private ProgressBar update_progress;
    /**
     * Timer that reports to this fragment through onTimeChange. initSponseWxdc starts it with 5,
     * and onTimeChange ends the tap streak when it reports "5".
     */
    private TimeTaskHelp timeTaskHelp;
    WxscPopDownTimer pop;
    WxscPopDownReward mWxscPopReward;
    boolean isAnimation = false;
    /**
     * Id of the last grid item tapped whose click flag is 1. It is handed to the reward popup
     * together with DoubleHit.
     */
    int click_id;
    boolean countDown = false;
    WxscPopObtainOnclicknub mWxscPopObtain;
    /**
     * Last view passed to onClick. Every popup uses it as its anchor, so popups opened from the
     * grid touch path anchor to whatever was clicked before, such as the btn_wxdc button.
     */
    View showView;
    CustomPopupWindow wxdcPopwindow;
    private ImageView gm_store_wxsc_lj_logo;


    /**
     * Builds the dialog content. The layout is inflated when the superclass supplies no view, and
     * initCreate wires the pages and listeners and starts the first data load. The outer layout is
     * then resized in a posted step, and the timer is created.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //隐藏标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "new_zklb_main"), container, false);
        }
        Log.e("----", DensityTool.getScressWidth(getActivity()) + "-----" + DensityTool.getScresHeight(getActivity()));
        // Font shared by the btn_xslib and btn_zzlb adapters. It is loaded once per view creation.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font4.TTF");
        initCreate(rootView);
        mLister=this;
        root_layout = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "root_layout"));
        // Posting defers the resize until the view is attached and holds layout params from its
        // parent. The cast needs that parent to be a RelativeLayout.
        root_layout.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) root_layout.getLayoutParams();
                //主界面宽度
                if (DensityTool.getScressWidth(getActivity()) > 720) {
                    layoutParams.width = DensityTool.getScressWidth(getActivity()) - 250;
                } else {
                    layoutParams.width = DensityTool.getScressWidth(getActivity()) - 150;
                }
                //主界面高度
                if (DensityTool.getScresHeight(getActivity()) > 2100) {
                    layoutParams.height = (DensityTool.getScresHeight(getActivity()) / 2) + 450;
                } else if (DensityTool.getScresHeight(getActivity()) > 1600) {
                    layoutParams.height = (DensityTool.getScresHeight(getActivity()) / 2) + 350;
                } else {
                    layoutParams.height = (DensityTool.getScresHeight(getActivity()) / 2) + 150;
                }
                root_layout.setLayoutParams(layoutParams);
            }
        });
        // A new timer is made on each view creation, and this fragment is its listener.
        timeTaskHelp=new TimeTaskHelp();
        timeTaskHelp.setOnTimeChangeListener(this);
        return rootView;
    }

    /**
     * Adds the shared instance to the activity's fragment manager under the tag "TurntableView".
     * When that instance is already added, the call does nothing.
     */
    public static void gotoGMStore(Activity activity) {
        NewzklbFragment turntableView = NewzklbFragment.newInstance();
        if (!turntableView.isAdded()) {
            activity.getFragmentManager().beginTransaction().add(turntableView, "TurntableView").commit();
        }
    }

    /**
     * Lazy creation with a second null check inside a lock on GMStoreView.class. The same object
     * is returned until onDestroy clears the field.
     */
    public static NewzklbFragment newInstance() {
        if (instance == null) {
            synchronized (GMStoreView.class) {
                if (instance == null) {
                    instance = new NewzklbFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, so registration happens
        // only when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The window gets a transparent background and the full screen width and ScreenUtils
        // height. Only root_layout's own drawing shows, and it is sized within that area.
        Window window = getDialog().getWindow();
        if (window != null) {
            //去掉window默认的背景
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //获取window的布局参数
            WindowManager.LayoutParams params = window.getAttributes();
            int width = DensityTool.getScressWidth(getActivity());
            int hight = ScreenUtils.getScreenHight(getActivity());
            params.width = width;
            params.height = hight;
            window.setAttributes(params);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart. While the dialog is stopped, "paysuccess"
        // messages are not delivered here, so a payment that finishes then does not refresh the
        // tab.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Resolves every widget by name through ResourceIdUtil, inflates the four tab pages and shows
     * the btn_xslib page. It then wires the click listeners, sizes each page's title image and
     * requests the btn_xslib data. Every lookup here needs getActivity() to be non-null.
     */
    private void initCreate(View rootView) {
        //主界面关闭按钮
        port_gm_store_close = (ImageView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "port_gm_store_closetow"));
        sp_p_layout_bg = (FrameLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "sp_p_layout_bg"));
        port_gm_store_close.setOnClickListener(this);
        //限时礼包，自助礼包，微信赞助，限购礼包四个标签
        btn_xslib = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_xslib"));
        btn_zzlb = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_zzlb"));
        btn_wxdc = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_wxdc"));
        btn_xglb =(RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "btn_xglb"));
        //右侧免费礼包
        gm_mflb_right = (ImageView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_mflb_right"));

        //限时礼包
        rootXSLB_View = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "zklb_item_xslb_view"), null, false);
        zklb_title_bg = (ImageView) rootXSLB_View.findViewById(ResourceIdUtil.getViewId(getActivity(), "zklb_title_bg"));
        xslb_fu_title = (TextView) rootXSLB_View.findViewById(ResourceIdUtil.getViewId(getActivity(), "xslb_fu_title"));
        xslb_intro = (TextView) rootXSLB_View.findViewById(ResourceIdUtil.getViewId(getActivity(), "xslb_intro"));
        xslb_grid = (GridView) rootXSLB_View.findViewById(ResourceIdUtil.getViewId(getActivity(), "xslb_grid"));

        //自助礼包
        rootZZLB_View = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "zklb_item_zzlb_view"), null, false);
        zzlb_title_rlayout = (RelativeLayout) rootZZLB_View.findViewById(ResourceIdUtil.getViewId(getActivity(), "zzlb_title_rlayout"));
        zklb_title_bg_zzlb = (ImageView) rootZZLB_View.findViewById(ResourceIdUtil.getViewId(getActivity(), "zklb_title_bg_zzlb"));
        zzlb_fu_title = (TextView) rootZZLB_View.findViewById(ResourceIdUtil.getViewId(getActivity(), "zzlb_fu_title"));
        zzlb_intro = (TextView) rootZZLB_View.findViewById(ResourceIdUtil.getViewId(getActivity(), "zzlb_intro"));
        zzlb_buton_isbuy = (Button) rootZZLB_View.findViewById(ResourceIdUtil.getViewId(getActivity(), "zzlb_buton_isbuy"));
        zzlb_grid = (GridView) rootZZLB_View.findViewById(ResourceIdUtil.getViewId(getActivity(), "zzlb_grid"));


        //限购礼包
        rootXGLB_VIEW= LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "zklb_item_xglb_view"), null, false);
        zklb_title_bg_xglb=(ImageView) rootXGLB_VIEW.findViewById(ResourceIdUtil.getViewId(getActivity(), "zklb_title_bg_xglb"));
        xglb_fu_title=(TextView) rootXGLB_VIEW.findViewById(ResourceIdUtil.getViewId(getActivity(), "xglb_fu_title"));
        xglb_intro=(TextView) rootXGLB_VIEW.findViewById(ResourceIdUtil.getViewId(getActivity(), "xglb_intro"));
        xglb_list=(ListView) rootXGLB_VIEW.findViewById(ResourceIdUtil.getViewId(getActivity(), "xglb_list"));


        //微信赞助
        rootWXSC_VIEW= LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "zklb_item_wxsc_view"), null, false);
        wxsc_title_bg_xglb=(ImageView) rootWXSC_VIEW.findViewById(ResourceIdUtil.getViewId(getActivity(), "wxsc_title_bg_xglb"));
        update_progress=(ProgressBar) rootWXSC_VIEW.findViewById(ResourceIdUtil.getViewId(getActivity(), "update_progress"));
        wxsc_grid =(CustomGridView) rootWXSC_VIEW.findViewById(ResourceIdUtil.getViewId(getActivity(), "wxsc_grid"));
        text_wxsc_count =(TextView) rootWXSC_VIEW.findViewById(ResourceIdUtil.getViewId(getActivity(), "text_wxsc_count"));
        img_wxsc_add_count=(ImageView) rootWXSC_VIEW.findViewById(ResourceIdUtil.getViewId(getActivity(), "img_wxsc_add_count"));
        gm_store_wxsc_lj_logo=(ImageView) rootWXSC_VIEW.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_store_wxsc_lj_logo"));
        // img_wxsc_add_count is handled in onClick, which opens the add-count popup for
        // activity_id.
        img_wxsc_add_count.setOnClickListener(this);
        //默认是限时礼包
        sp_p_layout_bg.addView(rootXSLB_View);
        //按钮事件
        btn_xslib.setOnClickListener(this);
        btn_zzlb.setOnClickListener(this);
        btn_wxdc.setOnClickListener(this);
        btn_xglb.setOnClickListener(this);
        gm_mflb_right.setOnClickListener(this);
        zzlb_buton_isbuy.setOnClickListener(this);
        //根据屏幕宽度动态设置头部宽度  屏幕大于720减200  小于等于720减130
        zklb_title_bg.post(new Runnable() {
            @Override
            public void run() {

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zklb_title_bg.getLayoutParams();
                //头部宽度
                if (DensityTool.getScressWidth(getActivity()) > 720) {
                    layoutParams.width =( DensityTool.getScressWidth(getActivity()) - 200)/ 2;
                } else {
                    layoutParams.width = (DensityTool.getScressWidth(getActivity()) - 130)/ 2;
                }
                zklb_title_bg.setLayoutParams(layoutParams);
            }
        });
        //根据屏幕宽度动态设置头部宽度
        zklb_title_bg_zzlb.post(new Runnable() {
            @Override
            public void run() {

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zklb_title_bg_zzlb.getLayoutParams();
                //头部宽度
                if (DensityTool.getScressWidth(getActivity()) > 720) {
                    layoutParams.width =(DensityTool.getScressWidth(getActivity()) - 200)/ 2;
                } else {
                    layoutParams.width = (DensityTool.getScressWidth(getActivity()) - 130)/ 2;
                }
                zklb_title_bg_zzlb.setLayoutParams(layoutParams);
            }
        });
        //根据屏幕宽度动态设置头部宽度
        zklb_title_bg_xglb.post(new Runnable() {
            @Override
            public void run() {

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zklb_title_bg_xglb.getLayoutParams();
                //头部宽度
                if (DensityTool.getScressWidth(getActivity()) > 720) {
                    layoutParams.width =(DensityTool.getScressWidth(getActivity()) - 200)/ 2;
                } else {
                    layoutParams.width = (DensityTool.getScressWidth(getActivity()) - 130)/ 2;
                }
                zklb_title_bg_xglb.setLayoutParams(layoutParams);
            }
        });
        //根据屏幕宽度动态设置头部宽度
        wxsc_title_bg_xglb.post(new Runnable() {
            @Override
            public void run() {

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wxsc_title_bg_xglb.getLayoutParams();
                //头部宽度
                if (DensityTool.getScressWidth(getActivity()) > 720) {
                    layoutParams.width =(DensityTool.getScressWidth(getActivity()) - 200)/ 2;
                } else {
                    layoutParams.width = (DensityTool.getScressWidth(getActivity()) - 130)/ 2;
                }
                wxsc_title_bg_xglb.setLayoutParams(layoutParams);
            }
        });
        // First load for the default tab. The reply arrives in onSuccessXSLB.
        Biz.getInstance().getXSLBData(getActivity(),this);
    }
    /**
     * Compares the clicked view's id with ids resolved by name on each click. The view is stored
     * in showView first, so any popup opened from here, or later from the grid, anchors to it.
     */
    @Override
    public void onClick(View view) {
        showView=view;
        if (view.getId() == ResourceIdUtil.getViewId(getActivity(), "port_gm_store_closetow")) {
            //关闭界面
            dismiss();
        } else if (view.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_xslib")) {
            //限时礼包
            sp_p_layout_bg.removeAllViews();
            zzxsLibao = 1;
            btn_xslib.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_checked"));
            btn_zzlb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_xglb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_wxdc.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
             // Data is reloaded each time the tab is chosen, so the page shows the latest reply.
             Biz.getInstance().getXSLBData(getActivity(),this);
            sp_p_layout_bg.addView(rootXSLB_View);

        } else if (view.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_zzlb")) {
            //自助礼包
            sp_p_layout_bg.removeAllViews();
            zzxsLibao = 2;
            btn_zzlb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_checked"));
            btn_xslib.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_xglb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_wxdc.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            sp_p_layout_bg.addView(rootZZLB_View);
            // The reply goes to onSuccessZZLB, which refreshes mZZData before the buy button is
            // used again.
            Biz.getInstance().getZZLBData(getActivity(),this);

        }else if(view.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_wxdc")){
            //微信赞助
            zzxsLibao = 4;
            sp_p_layout_bg.removeAllViews();
            btn_zzlb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_xslib.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_xglb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_wxdc.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_checked"));
            sp_p_layout_bg.addView(rootWXSC_VIEW);
            // The reply goes to onSuccessWxscDate, which refreshes Click_num and activity_id and
            // reinstalls the grid's touch handling.
            Biz.getInstance().getainfinitepayactivity(getActivity(),this);
        }
            else if(view.getId() == ResourceIdUtil.getViewId(getActivity(), "btn_xglb")){
            //限购礼包
            zzxsLibao = 3;
            sp_p_layout_bg.removeAllViews();
            btn_zzlb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_xslib.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_wxdc.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_unchecked"));
            btn_xglb.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "port_gm_super_discount_common_button_checked"));
            sp_p_layout_bg.addView(rootXGLB_VIEW);
            // The reply goes to onSuccess_xglb.
            Biz.getInstance().GETPURCHASELIMITACTLIST(this);

        } else if (view.getId() == ResourceIdUtil.getViewId(getActivity(), "zzlb_buton_isbuy")) {
            // Payment happens only when the first root item is not bought and iszzlb is false. For
            // example, isbuy 0 with iszzlb false pays; isbuy 1 claims; isbuy 0 with iszzlb true
            // claims. A finished payment comes back as "paysuccess" to onGetMessage.
            if (mZZData.getData().getRootlist().get(0).getIsbuy() == 0 && !iszzlb) {
                //购买或者免费需要先购买  需要购买
                ELSdkManager.getInstace().pay(getPayinfo(mZZData.getData().getRootlist().get(0)));
            } else {
                //免费（赠送）领取
                requestSponseGift();
                // The claim request is asynchronous. The popup below runs once its reply has
                // been stored in sponseGiftBean; a null result shows nothing.
                sponseGiftShow = new Runnable() {
                    @Override
                    public void run() {
                        if (sponseGiftBean != null && sponseGiftBean.getData() != null) {
                            showSponsePoupVie(sponseGiftBean.getData().getGoodslist());
                        } else if (sponseGiftBean != null) {
                            Toast.makeText(getActivity(), sponseGiftBean.getMsg(), Toast.LENGTH_LONG).show();

                        }
                    }
                };
            }
        }else if(view.getId() == ResourceIdUtil.getViewId(getActivity(), "img_wxsc_add_count")){
            //微信赞助添加次数
            mWxscPopObtain=new WxscPopObtainOnclicknub(getActivity(),activity_id,this);
            mWxscPopObtain.showAtLocation(showView, Gravity.CENTER,0,0);
        }
        else if (view.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_mflb_right")) {
            //赠送 需要判断是哪个页面的赠送（1：限时 2：自助 3：限购 4：微信赞助）
            if (zzxsLibao == 1) {
                //限时礼包点击请求礼包（参数1）
                requsetFreeGiftData(1);
                // requsetFreeGiftData stores FreegiftBean from a callback, which then runs this
                // check on the new reply.
                freeGiftShow = new Runnable() {
                    @Override
                    public void run() {
                        // getData() is non-null whenever FreegiftBean is, because
                        // requsetFreeGiftData stores only replies that have data.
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
                //自助礼包点击请求礼包（参数2）
                requsetFreeGiftData(2);
                freeGiftShow = new Runnable() {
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
            else if(zzxsLibao == 3){
                requsetFreeGiftData(10);
                freeGiftShow = new Runnable() {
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
            else if (zzxsLibao == 4){
                requsetFreeGiftData(11);
                freeGiftShow = new Runnable() {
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
        }
    }

    //免费赠送礼包界面
    public void showPoupView(List<GiftBean.GiftData.Goodslist> goodLists) {
        View view = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_gm_prop_dialog_gift"), null, false);
        customPopupWindowTwo = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        initData(contentView, goodLists);
                    }
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .isOutsideTouch(false)
                .parentView(showView)
                .h(DensityTool.getScresHeight(getActivity()))
                .w(DensityTool.getScressWidth(getActivity()))
                .build();
        customPopupWindowTwo.show();
    }

    //赠送礼包弹窗的数据与事件
    private void initData(View contentView, List<GiftBean.GiftData.Goodslist> list) {
        TextView texGifttTitle = (TextView) contentView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gift_title"));
        texGifttTitle.setText(FreegiftBean.getData().getTitle());
        Button textViewAccount = (Button) contentView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gift_btn"));
        ImageView prop_close = (ImageView) contentView.findViewById(ResourceIdUtil.getViewId(getActivity(), "prop_close"));
        GridView gridGift = (GridView) contentView.findViewById(ResourceIdUtil.getViewId(getActivity(), "giftgridView"));
        GifAdapter gifAdapter = new GifAdapter(getActivity(), list);
        gridGift.setAdapter(gifAdapter);
        prop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customPopupWindowTwo != null) {
                    gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(),"gm_store_box1"));
                    gm_mflb_right.setClickable(false);
                    customPopupWindowTwo.dismiss();
                }
            }
        });
        //确定按钮的事件
        textViewAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customPopupWindowTwo != null) {
                    gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(),"gm_store_box1"));
                    gm_mflb_right.setClickable(false);
                    customPopupWindowTwo.dismiss();
                }
            }
        });
    }

    //限时使用参数gift类型1，自助使用参数gifttype=2
    private void requsetFreeGiftData(int zzLibaoType) {
        UserConnectManage.getInstance().GetFreeGiftData(zzLibaoType, ZalraTorManager.sdkgameinfo, new DkwThreadCallback<GiftBean>() {
            @Override
            public void onResult(final GiftBean result) {
                if (result != null && result.getData() != null) {
                    if (result.getCode() == 1000) {
                        Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_LONG).show();
                    } else {
                        FreegiftBean = result;
                    }
                }
                // The popup is read and run on the main thread, after the click that set it, and
                // only for a reply that was stored.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The reference comparison ties the popup to this reply. If an older gift
                        // is stored and this reply was not kept, the two differ and nothing opens.
                        // A null reply while no gift has been stored yet compares equal (null ==
                        // null), so the Runnable runs and only logs.
                        if (freeGiftShow != null && FreegiftBean == result) {
                            freeGiftShow.run();
                        }
                        // Clearing after every reply stops a later reply from reusing this click's
                        // action.
                        freeGiftShow = null;
                    }
                });
            }
        });
    }
    //自助新增gift
    private void showSponsePoupVie(List<SponseGiftBean.SponseGiftData.Goodslist> Sponsegoodslist) {
        View view = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_gm_prop_dialog_gift"), null, false);
        customPopupWindow = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        initSponseGiftData(contentView, Sponsegoodslist);
                    }
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .isOutsideTouch(false)
                .parentView(showView)
                .w(DensityTool.dp2px(getActivity(), 300))
                .h(DensityTool.dp2px(getActivity(), 300))
                .build();
        customPopupWindow.show();
    }

    /**
     * The title comes from sponseGiftBean, the reply whose goods list is shown. Both buttons set
     * the buy button to the text and unclickable state that onSuccessZZLB uses when isbuy and
     * isreceive are both 1. They then reload the btn_zzlb data, and the reload runs even when
     * customPopupWindow is null.
     */
    private void initSponseGiftData(View view, List<SponseGiftBean.SponseGiftData.Goodslist> Sponsegoodslist) {
        TextView texGifttTitle = (TextView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "gift_title"));
        texGifttTitle.setText(sponseGiftBean.getData().getTitle());
        Button textViewAccount = (Button) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "gift_btn"));
        ImageView prop_close = (ImageView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "prop_close"));
        GridView gridGift = (GridView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "giftgridView"));
        SponseGifAdapter gifAdapter = new SponseGifAdapter(getActivity(), Sponsegoodslist);
        gridGift.setAdapter(gifAdapter);
        prop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (customPopupWindow != null) {
                    zzlb_buton_isbuy.setText("已领取");
                    zzlb_buton_isbuy.setClickable(false);
                    customPopupWindow.dismiss();
                }
                //回调
                Biz.getInstance().getZZLBData(getActivity(),mLister);
            }
        });
        //确定按钮的事件
        textViewAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customPopupWindow != null) {
                    zzlb_buton_isbuy.setText("已领取");
                    zzlb_buton_isbuy.setClickable(false);
                    customPopupWindow.dismiss();
                }
                //回调
                Biz.getInstance().getZZLBData(getActivity(),mLister);
            }
        });
    }
    //自助gift
    private void requestSponseGift() {
        UserConnectManage.getInstance().GetGiftData(mZZData.getData().getActivityid(), ZalraTorManager.sdkgameinfo, new DkwThreadCallback<SponseGiftBean>() {
            @Override
            public void onResult(final SponseGiftBean result) {
                if (result != null) {
                    sponseGiftBean = result;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (sponseGiftShow != null && sponseGiftBean == result) {
                            sponseGiftShow.run();
                        }
                        sponseGiftShow = null;
                    }
                });
            }
        });
    }

    /**
     * 限时礼包
     **/
    @Override
    public void onSuccessXSLB(LimitTimeData limitTimeData) {
        xslb_fu_title.setText(limitTimeData.getData().getTitle());
        xslb_intro.setText(limitTimeData.getData().getIntro());
        if (limitTimeData.getData().getHasgift() == 0) {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(),"gm_store_box1"));
            gm_mflb_right.setClickable(false);
        } else {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(),"gm_store_box3"));
            gm_mflb_right.setClickable(true);
        }
        limitedTimePackageAdapter = new LimitTimePortraAdapter(getActivity(),limitTimeData,tf);
        xslb_grid.setAdapter(limitedTimePackageAdapter);
    }

    /**
     * A failed load leaves the page showing its previous data.
     */
    @Override
    public void onXSLBerror(int code) {

    }

    /**
     * 自助礼包数据
     **/
    @Override
    public void onSuccessZZLB(ZanZuBean mZZMData) {
        // Reset first so that, for this reply, only the override below can set it.
        iszzlb = false;
        zzlb_fu_title.setText(mZZMData.getData().getTitle());
        zzlb_intro.setText(mZZMData.getData().getIntro());
        // Stored before the button is made visible and clickable, because the button's click reads
        // mZZData.
        mZZData = mZZMData;
        zzlb_buton_isbuy.setVisibility(View.VISIBLE);
        if (mZZMData.getData().getHasgift() == 0) {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(),"gm_store_box1"));
            gm_mflb_right.setClickable(false);
        } else {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(),"gm_store_box3"));
            gm_mflb_right.setClickable(true);
        }

        // The four flag cases: received and bought gives the claimed text, not clickable; bought
        // but not received gives the free-claim text, clickable; received but not bought gives the
        // free-claim text, not clickable; neither gives the buy text, clickable. Values other than
        // 0 and 1 match no case and leave the button as it was.
        if (mZZMData.getData().getRootlist().get(0).getIsreceive() == 1 && mZZMData.getData().getRootlist().get(0).getIsbuy() == 1) {
            zzlb_buton_isbuy.setText("已领取");
            zzlb_buton_isbuy.setClickable(false);

        } else if (mZZMData.getData().getRootlist().get(0).getIsbuy() == 1 && mZZMData.getData().getRootlist().get(0).getIsreceive() == 0) {

            zzlb_buton_isbuy.setText("免费领取");
            zzlb_buton_isbuy.setClickable(true);
        } else if (mZZMData.getData().getRootlist().get(0).getIsbuy() == 0 && mZZMData.getData().getRootlist().get(0).getIsreceive() == 1) {

            zzlb_buton_isbuy.setText("免费领取");
            zzlb_buton_isbuy.setClickable(false);

        } else if (mZZMData.getData().getRootlist().get(0).getIsreceive() == 0 && mZZMData.getData().getRootlist().get(0).getIsbuy() == 0) {
            zzlb_buton_isbuy.setText("购买领取");
            zzlb_buton_isbuy.setClickable(true);
        }
        Log.e("asasd", "" + DensityTool.getDateToString(mZZMData.getData().getEndtime()));
        // When getDateTo returns false for the end time, this override replaces the table above. A
        // received item becomes claimed and unclickable. Otherwise the button offers the free
        // claim and iszzlb turns true, so isbuy 0 with isreceive 0 moves from the buy text to a
        // claim without payment.
        if (!DensityTool.getDateTo(mZZMData.getData().getEndtime())) {
            if (mZZMData.getData().getRootlist().get(0).getIsreceive() == 1) {
                zzlb_buton_isbuy.setText("已领取");
                zzlb_buton_isbuy.setClickable(false);

            } else {
                zzlb_buton_isbuy.setText("免费领取");
                zzlb_buton_isbuy.setClickable(true);
                iszzlb = true;
            }
        }
        // The grid lists the reply's sublist, while the button acts only on the first root item.
        sponseItemAdapter = new SponseItemAdapter(getActivity(), mZZMData.getData().getSublist(),tf);
        zzlb_grid.setAdapter(sponseItemAdapter);
    }

    /**
     * Builds the payment for the btn_zzlb root item, with role fields from
     * ZalraTorManager.getGameRoleInfo(), activity type 2 and the activity id from mZZData.
     * Float.parseFloat throws NumberFormatException for a non-numeric price and
     * NullPointerException for a null price. The goods name is sent as the description too.
     */
    private ELPayInfo getPayinfo(ZanZuBean.SponseData.Rootlist data) {
        String goodId = String.valueOf(data.getGoodsid());
        ELPayInfo info = new ELPayInfo();
        RoleInfos roleInfos = ZalraTorManager.getGameRoleInfo();
        info.setServer_id(roleInfos.getServer_id());
        info.setAmount(Float.parseFloat(data.getPrice()));
        info.setRole_id(roleInfos.getRole_id());
        info.setRole_name(roleInfos.getRole_name());
        info.setServer_name(roleInfos.getServer_name());
        info.setRole_balance(roleInfos.getRole_balance());
        info.setRole_level(roleInfos.getRole_level());
        info.setVip_level(roleInfos.getVip_level());
        info.setParty_name(roleInfos.getParty_name());
        // The order id is the current time in milliseconds written as a decimal string.
        info.setCp_orderid(String.valueOf(System.currentTimeMillis()));
        info.setGoods_id(goodId);
        info.setGoods_name(data.getGoodsname());
        info.setGoods_num(String.valueOf(data.getGoodsnum()));
        info.setGoods_desc(data.getGoodsname());
        info.setChl_uid(roleInfos.getChl_uid());
        info.setActtype(2);//活动类型
        info.setActivityid(String.valueOf(mZZData.getData().getActivityid()));//活动Id
        return info;
    }
    /**支付成功后更新礼包数据*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        if (message.equals("paysuccess")) {
            if (zzxsLibao==1){
                Biz.getInstance().getXSLBData(getActivity(), this);
            }else if (zzxsLibao==2){
                Biz.getInstance().getZZLBData(getActivity(),this);
            }else if(zzxsLibao==3){
                Biz.getInstance().GETPURCHASELIMITACTLIST(this);
            }
        }
    }

    @Override
    public void onSuccess_xglb(final XglbBean.DataBean mxglbBean) {
        if (mxglbBean.getIs_receive()==1){
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(),"gm_store_box1"));
            gm_mflb_right.setClickable(false);
        }else {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(),"gm_store_box3"));
            gm_mflb_right.setClickable(true);
        }
        xglb_fu_title.setText(mxglbBean.getName());
        xglb_intro.setText(mxglbBean.getIntro());
        mxglbAdapter=new XglbAdapter(getActivity(),mxglbBean.getActivity_list(),new XglbAdapter.XGLBItemPayListener() {
            @Override
            public void onSuccessXGLBItem(int position) {
                ELSdkManager.getInstace().pay(getPayXGLB( mxglbBean.getActivity_list().get(position),mxglbBean.getActivity_list().get(position).getActivity_id()));
            }
        });
        xglb_list.setAdapter(mxglbAdapter);
    }
    /**
     * Same role fields and price parsing as getPayinfo. The goods values come from the row's root
     * goods fields, the activity type is 10, and the given id is sent as the activity id string.
     */
    private ELPayInfo getPayXGLB(XglbBean.DataBean.ActivityListBean data,int id) {
        String goodId = String.valueOf(data.getRoot_goods_id());
        ELPayInfo info = new ELPayInfo();
        RoleInfos roleInfos = ZalraTorManager.getGameRoleInfo();
        info.setServer_id(roleInfos.getServer_id());
        Log.e("tttt",""+data.getPrice());
        info.setAmount(Float.parseFloat(data.getPrice()));
        info.setRole_id(roleInfos.getRole_id());
        info.setRole_name(roleInfos.getRole_name());
        info.setServer_name(roleInfos.getServer_name());
        info.setRole_balance(roleInfos.getRole_balance());
        info.setRole_level(roleInfos.getRole_level());
        info.setVip_level(roleInfos.getVip_level());
        info.setParty_name(roleInfos.getParty_name());
        info.setCp_orderid(String.valueOf(System.currentTimeMillis()));
        info.setGoods_id(goodId);
        info.setGoods_name(data.getRoot_goods_name());
        info.setGoods_num(String.valueOf(data.getRoot_goods_num()));
        info.setGoods_desc(data.getRoot_goods_desc());
        info.setChl_uid(roleInfos.getChl_uid());
        info.setActtype(10);//活动类型
        info.setActivityid(""+id);//活动Id
        return info;
    }

    /**
     * 微信赞助数据
     **/
    @Override
    public void onSuccessWxscDate(final WxdcGridItemBean.DataBean itemBean) {
        if (itemBean.getHasgift() == 0) {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box1"));
            gm_mflb_right.setClickable(false);
        } else {
            gm_mflb_right.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box3"));
            gm_mflb_right.setClickable(true);
        }
        spWxdcAdapter = new SponsorshipWxdcGridApater(getActivity(),itemBean.getShow());
        wxsc_grid.setAdapter(spWxdcAdapter);
        max_click = itemBean.getMax_click();
        update_progress.setMax(100);
        Click_num = itemBean.getClick_num();
        activity_id = itemBean.getActivity_id();
        //点击数
        text_wxsc_count.setText(""+itemBean.getClick_num());
        //点击事件
        wxsc_grid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //连击状态下开启动画
                if (isOnclick==3){
                    isAnimation=true;
                }else {
                    isAnimation=false;
                }
                //动画方法
                AnimationUtil.AnimationAlgorithm(v, event,gm_store_wxsc_lj_logo, getActivity(),isAnimation);
                // AnimationAlgorithm sets the two static ids. downChildViewId is then used as an
                // index into the show list, so it must be a position within that list. The
                // comparison runs on every touch event the grid receives.
                if (AnimationUtil.downChildViewId == AnimationUtil.upChildViewId) {
                    //在整个控件中抬手与按下为同一个控件时，执行点击
                    if (itemBean.getShow().get(AnimationUtil.downChildViewId).getClick() == 1) {
                        click_id=itemBean.getShow().get(AnimationUtil.downChildViewId).getId();
                        // Stage 0 opens the confirmation popup and stage 3 counts the tap. Stages
                        // 1 and 2 ignore taps while the reward or countdown popup is open.
                        if (isOnclick==0){
                            showSponseWxsc();
                        }else if (isOnclick==3) {
                            DoubleHit = DoubleHit + 1;
                            gm_store_wxsc_lj_logo.setVisibility(View.VISIBLE);
                            update_progress.setProgress(DoubleHit);
                        }
                    }
                }

                return true;
            }
        });
    }

    /**
     * Opens the 300 by 300 dp confirmation popup anchored at showView. initSponseWxdc wires it.
     */
    private void showSponseWxsc() {
        View view = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_gm_prop_wxdc"), null, false);
        wxdcPopwindow = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        initSponseWxdc(contentView);
                    }
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .isOutsideTouch(false)
                .parentView(showView)
                .w(DensityTool.dp2px(getActivity(), 300))
                .h(DensityTool.dp2px(getActivity(), 300))
                .build();
        wxdcPopwindow .show();
    }

    /**
     * Wires the confirmation popup. The two close buttons return isOnclick to 0. img_bottom either
     * starts the countdown or, with no taps left, opens the add-count popup; the confirmation
     * popup is dismissed in both cases.
     */
    private void initSponseWxdc(View view) {
        ImageView pop_wxsc_ime_conc = (ImageView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "pop_wxsc_ime_conc"));
        ImageView pop_wxsc_qx = (ImageView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "pop_wxsc_qx"));
        ImageView img_bottom = (ImageView) view.findViewById(ResourceIdUtil.getViewId(getActivity(), "img_bottom"));
        img_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Click_num comes from the last btn_wxdc reply. A value above 0 starts the
                // countdown popup; 0 or below opens the add-count popup instead.
                if (Click_num> 0) {
                    //弹出倒计时
                    pop= new WxscPopDownTimer(getActivity(), 300, 300, new WxscPopDownTimer.IPopuWindowListener() {
                        @Override
                        public void dispose(boolean isCancel) {
                            // Only a dispose that is not cancelled moves the streak to stage 3 and
                            // starts the timer with 5.
                            if (isCancel==false){
                                isOnclick=3;
                                timeTaskHelp.startTimeHaveEnd(5);
                            }
                        }
                    });
                    // Set to 2 while the countdown popup is open, so grid taps are ignored until
                    // it is disposed.
                    isOnclick=2;
                    pop.showAtLocation(showView, Gravity.CENTER, 0, 0);
                }else {
                    //增加次数
                    mWxscPopObtain=new WxscPopObtainOnclicknub(getActivity(),activity_id,NewzklbFragment.this);
                    mWxscPopObtain.showAtLocation(showView, Gravity.CENTER,0,0);
                }
                wxdcPopwindow .dismiss();
            }
        });
        pop_wxsc_ime_conc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxdcPopwindow .dismiss();
                isOnclick=0;
            }
        });
        pop_wxsc_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxdcPopwindow .dismiss();
                isOnclick=0;
            }
        });
    }
    //免费领取次数
    @Override
    public void onSuccessWxscPopObtaio(int status) {
        Biz.getInstance().getainfinitepayactivity(getActivity(),this);

    }
    //倒计时判断
    @Override
    public void onTimeChange(String time) {
        if (TextUtils.equals("0",time)){
            countDown=true;
        }
        if (TextUtils.equals("5",time)){
            // Once the fragment is detached, getActivity() is null. Returning here keeps a popup
            // from being built without a context.
            if (getActivity() == null) {
                return;
            }
            countDown=false;
            gm_store_wxsc_lj_logo.setVisibility(View.GONE);
            update_progress.setProgress(0);
            // Stage 1 lasts while the reward popup is open. Its close callback sets stage 0 and
            // reloads the tab.
            isOnclick=1;
            mWxscPopReward=new WxscPopDownReward(getActivity(), activity_id,DoubleHit,click_id,new WxscPopDownReward.WxscPopRewardListener() {
                @Override
                public void onSuccessRewardColse() {
                    isOnclick=0;
                    Biz.getInstance().getainfinitepayactivity(getActivity(),NewzklbFragment.this);
                }
            });
            // Reset after the popup's constructor has received the count; an int is passed by
            // value, so the popup keeps it. For example, 12 counted taps go to the popup, and
            // DoubleHit starts again from 0.
            DoubleHit=0;
            mWxscPopReward.showAtLocation(showView, Gravity.CENTER,0,0);
        }

    }

    @Override
    public void onTimeCompletion() {

    }

    /**
     * A failed load reported here leaves the pages unchanged.
     */
    @Override
    public void onError(String errorData) {

    }

    @Override
    public void onSuccessColse() {

    }
}
