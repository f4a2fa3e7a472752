/*
 * Shows a dialog with four tabs of gift and wheel activities. Each tab click records the tab in
 * TurntablePoson (1 to 4), swaps that tab's page, inflated once, into sp_view, and asks Biz for
 * the tab's data with this fragment as the listener. The reply callbacks fill the page and keep
 * the returned beans in fields, which later clicks read. For both wheels, a data reply starts a
 * worker thread that downloads prize icons once into lists on Constants, then posts to mHandler,
 * which builds the wheel view. A spin's prize reply rotates the wheel to the won slot. String
 * events from EventBus trigger refreshes and claims.
 */
package com.zalrator.game.gmstore.adaptation;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrator.game.constants.Constants;
import com.zalrator.game.frame.ELSdkManager;
import com.zalrator.game.frame.ZalraTorManager;
import com.zalrator.game.gmstore.adapter.TurnZZtwExhibitionaAdapter;
import com.zalrator.game.gmstore.adapter.ZYGLeftListviewAdapter;
import com.zalrator.game.gmstore.bean.FlzpBean;
import com.zalrator.game.gmstore.bean.FlzpPrizeBean;
import com.zalrator.game.gmstore.bean.ZygLeftBean;
import com.zalrator.game.gmstore.bean.ZygOneBean;
import com.zalrator.game.gmstore.bean.ZygRigthBean;
import com.zalrator.game.gmstore.biz.Biz;
import com.zalrator.game.gmstore.dao.CjzpDataBean;
import com.zalrator.game.gmstore.dao.ZztqExhibitionBean;
import com.zalrator.game.gmstore.dao.ZztqExhibitionLinquBean;
import com.zalrator.game.gmstore.listener.CJZPPrizelistener;
import com.zalrator.game.gmstore.listener.CjzpDataListener;
import com.zalrator.game.gmstore.listener.FlzpListener;
import com.zalrator.game.gmstore.listener.FlzpPrizelistener;
import com.zalrator.game.gmstore.listener.ZygListener;
import com.zalrator.game.gmstore.listener.ZygOneListener;
import com.zalrator.game.gmstore.listener.ZygRigthListener;
import com.zalrator.game.gmstore.listener.ZztqExhibitionLinquListener;
import com.zalrator.game.gmstore.listener.ZztqExhibitionListener;
import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.gmstore.utils.V_findUtils;
import com.zalrator.game.gmstore.view.CustomPopupLand;
import com.zalrator.game.gmstore.view.PieViewLandscapeCJZP;
import com.zalrator.game.gmstore.view.TipViewTow;
import com.zalrator.game.gmstore.view.TurntablePrizePopup;
import com.zalrator.game.gmstore.weidget.PeterTimeCountRefresh;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.gmstore.weidget.DateUtils;
import com.zalrator.game.utils.ResourceIdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for every Biz request it makes, so one object receives the replies of all
 * four tabs and shares their state through its fields.
 */
public class TurntableLandscapeFragment extends DialogFragment implements View.OnClickListener, ZztqExhibitionLinquListener, ZztqExhibitionListener, CJZPPrizelistener, CjzpDataListener, FlzpPrizelistener, ZygListener, ZygRigthListener, ZygOneListener, FlzpListener {


    /**
     * Object handed out by newInstance. It is set on the first call and no code here resets it, so
     * gotoGMStore reuses the same fragment each time.
     */
    private static TurntableLandscapeFragment instance;
    private View rootView;
    /**
     * Latest welfare wheel data stored by onFlzpSuccess. The welfare spin buttons read its spin
     * count and activity id. onFlzpPrizeSuccess matches the won goods against its prop list, and
     * WorkThread reads that list to download icons.
     */
    private FlzpBean mBean;
    /**
     * Last welfare spin result. The wheel's rotate listener shows it in the prize popup once the
     * spin stops, so it must be set before the rotation ends.
     */
    private FlzpPrizeBean mPrizeBean;
    /**
     * Set to this in initView so the anonymous rotate listener inside mHandler can pass the
     * fragment back to Biz when it requests fresh welfare data.
     */
    FlzpListener mFzpLister;
    private ImageView img_close;

    private GridView gm_zyg_gridview;
    private TurntablePrizePopup mPopPrize;
    private FrameLayout pieview_layout;
    /**
     * Welfare wheel built by mHandler on message 1; onFlzpPrizeSuccess rotates it to the index of
     * the won prize.
     */
    private PieViewLandscapeCJZP view1;
    private RelativeLayout layout_zyg, layout_flzp, layout_cjzp, layout_zztq;
    private FrameLayout sp_view;
    /**
     * Selected tab, 1 to 4, in the order the tab branches of onClick set it. It starts at 1
     * because initView shows the first page. onGetMessage reads it to choose which gift to claim,
     * and WorkThread skips posting when it is 0.
     */
    private int TurntablePoson = 1;
    private View sdk_layout_zyg, sdk_layout_flzp, sdk_layout_cjzp, sdk_layout_zztq;
    private TextView text_zyg, text_flzp, text_cjzp, text_zztq;

    private ImageView gm_img_fe_dt;

    private TextView gm_img_fe_Text, gm_resource_five_dj_button, gm_resource_five_wlj_button;
    /**
     * Activity id of the selected first-tab item. It is set from item 0 on each list reply and
     * from the tapped cell, and onGetMessage uses it to refresh and claim after payment events.
     */
    int activity_id = 0;
    private TextView zyg_ljlq_text, zyg_mrlq_text, zyglb_time;
    private Button zygjh_button;
    private TextView turntable_num, turntable_num_cjzp;
    ZYGLeftListviewAdapter mZygAdapter;
    /**
     * Last super wheel play result. It is shown in the prize popup, either after the wheel stops
     * (type 1) or at once (type 2).
     */
    private FlzpPrizeBean mCjzpPirze;
    private TipViewTow gm_store_bug_right_desc;
    /**
     * Countdown for the first tab's time label. mTextTime cancels the previous one before creating
     * a new one, so only one timer writes to the label.
     */
    PeterTimeCountRefresh timer;

    /**
     * True once the welfare wheel has been built, and set again each time a spin ends. The welfare
     * spin buttons return at once while it is false, so taps during a spin or before the wheel
     * exists do nothing.
     */
    boolean isCj = false;
    /**
     * Set when a welfare spin request goes out and cleared by the wheel's rotate listener. A
     * second request is not sent while it is true.
     */
    private boolean isRunning = false;
    /**
     * The same guard as isRunning, for the super wheel: set with each super spin request and
     * cleared when that wheel stops.
     */
    private boolean isCjzpRunning = false;
    private ImageView flzp_cjgl;
    private CustomPopupLand pop;
    private TextView turntable_num_zyg;


    private FrameLayout pieview_cjzp_layout;
    /**
     * Latest super wheel data. Its spin count, activity id and cumulative reward flag gate the
     * super wheel buttons, so those buttons need onSuccessCjzpData to have run.
     */
    CjzpDataBean.DataBean mDate;
    private ImageView cjzp_cjgl;
    private TextView gm_resource_five_dj_button_cjzp, gm_resource_five_wlj_button_cjzp;
    private TipViewTow gm_store_bug_right_cjzp_desc;
    private ProgressBar max_progress_cjzp;
    private TextView p_max_min_text;
    private ImageView cjzp_img_lq;
    private PieViewLandscapeCJZP mPieCJZP;
    /**
     * Prize list of the super wheel. WorkThreadCJZP downloads its icons, mHandler builds the wheel
     * from it, and onCjzpPrizeSuccess searches it for the won goods id to get the slot index.
     */
    private List<CjzpDataBean.DataBean.PropListBean> cjzp_prop_list;
    /**
     * Set true when mHandler builds the super wheel view. Both super wheel spin buttons return
     * early until then.
     */
    private boolean iscjzp = false;
    private ListView turntable_zztq_listview;
    private List<ZygRigthBean.DataBean.RootlistBean> rootlist;
    /**
     * Details of the selected first-tab item from onSuccessZYGRigth. The activation button returns
     * early while it is null, and getPayinfo reads its activity id.
     */
    private ZygRigthBean mZygBean;
    TurnZZtwExhibitionaAdapter zztqAdapter;
    /**
     * Fourth-tab list from the last reply. Together with zztqposition it picks the row whose gift
     * onGetMessage claims, so it must be set before a payment event arrives on that tab.
     */
    ZztqExhibitionBean.DataBean mZZTQData;
    /**
     * Index of the fourth-tab row last tapped. It is stored before any payment or claim starts
     * from that row, so a later event can find the same row.
     */
    int zztqposition = 0;
    /**
     * Probability texts for the two wheels, one prize per line, rebuilt by each data reply. The
     * probability buttons show them in pop and do nothing while they are still null.
     */
    StringBuffer Strjpgs_cjzp, Strjpgs_flzp;
    TextView zyg_intro;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Removing the title bar has to happen before the dialog's content is set, so this runs
        // first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The inherited onCreateView returns null by default, so the layout is normally inflated
        // here by its resource name.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "sdk_turntable_main"), container, false);
        }
        // initView has to run before any click or reply, because every handler uses the view
        // fields it sets.
        initView(rootView);
        return rootView;
    }

    /**
     * Errors from these requests are ignored, so the page keeps whatever it showed last.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onFlzpError(int error) {

    }

    @Override
    public void onZygOneError(String error) {

    }

    /**
     * Finds the tab bar views, inflates each tab's page once and shows the first page while
     * requesting its data. Views are looked up by resource name at run time through V_findUtils or
     * ResourceIdUtil.
     */
    private void initView(View rootView) {
        mFzpLister = this;
        layout_zyg = (RelativeLayout) rootView.findViewById(V_findUtils.find__id(getActivity(), "layout_zyg"));
        layout_flzp = (RelativeLayout) rootView.findViewById(V_findUtils.find__id(getActivity(), "layout_flzp"));
        layout_cjzp = (RelativeLayout) rootView.findViewById(V_findUtils.find__id(getActivity(), "layout_cjzp"));
        layout_zztq = (RelativeLayout) rootView.findViewById(V_findUtils.find__id(getActivity(), "layout_zztq"));
        sp_view = (FrameLayout) rootView.findViewById(V_findUtils.find__id(getActivity(), "sp_view"));
        // These two views are looked up by the names as written. The first later shows the
        // activity intro, and the second shows the spin-count line of the first tab.
        zyg_intro = (TextView) rootView.findViewById(V_findUtils.find__id(getActivity(), "teaddasdasdas"));
        turntable_num_zyg = (TextView) rootView.findViewById(V_findUtils.find__id(getActivity(), "cesasasdasdadadasd"));
        layout_zyg.setOnClickListener(this);
        layout_flzp.setOnClickListener(this);
        layout_cjzp.setOnClickListener(this);
        layout_zztq.setOnClickListener(this);

        // One popup, 300 by 200 dp, shared by both probability buttons.
        pop = new CustomPopupLand(getActivity(), DensityTool.dp2px(getActivity(), 300), DensityTool.dp2px(getActivity(), 200));

        //动态调整
        text_zyg = (TextView) rootView.findViewById(V_findUtils.find__id(getActivity(), "text_zyg"));
        text_flzp = (TextView) rootView.findViewById(V_findUtils.find__id(getActivity(), "text_flzp"));
        text_cjzp = (TextView) rootView.findViewById(V_findUtils.find__id(getActivity(), "text_cjzp"));
        text_zztq = (TextView) rootView.findViewById(V_findUtils.find__id(getActivity(), "text_zztq"));

        img_close = (ImageView) rootView.findViewById(V_findUtils.find__id(getActivity(), "img_close"));
        img_close.setOnClickListener(this);
        // Each page is inflated with a null parent and not attached, so a tab switch can add it to
        // sp_view and remove it again.
        sdk_layout_zyg = (View) LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "sdk_layout_zyg"), null, false);
        gm_zyg_gridview = (GridView) sdk_layout_zyg.findViewById(V_findUtils.find__id(getActivity(), "gm_zyg_gridview"));
        gm_img_fe_Text = (TextView) sdk_layout_zyg.findViewById(V_findUtils.find__id(getActivity(), "gm_img_fe_Text"));
        gm_img_fe_dt = (ImageView) sdk_layout_zyg.findViewById(V_findUtils.find__id(getActivity(), "gm_img_fe_dt"));
        zyg_ljlq_text = (TextView) sdk_layout_zyg.findViewById(V_findUtils.find__id(getActivity(), "zyg_ljlq_text"));
        zyg_mrlq_text = (TextView) sdk_layout_zyg.findViewById(V_findUtils.find__id(getActivity(), "zyg_mrlq_text"));
        zygjh_button = (Button) sdk_layout_zyg.findViewById(V_findUtils.find__id(getActivity(), "zygjh_button"));
        zyglb_time = (TextView) sdk_layout_zyg.findViewById(ResourceIdUtil.getViewId(getActivity(), "zyglb_time"));
        // The first page is shown at once, so its list is requested now. onSuccessZYGLeft handles
        // the reply.
        Biz.getInstance().getResourcePavilion(getActivity(), this);
        zygjh_button.setOnClickListener(this);
        sp_view.addView(sdk_layout_zyg);
        turntable_num_zyg.setVisibility(View.VISIBLE);
        // The welfare page is inflated now, but its data is requested only when its tab is
        // clicked.
        sdk_layout_flzp = (View) LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "sdk_layout_flzp"), null, false);
        pieview_layout = (FrameLayout) sdk_layout_flzp.findViewById(V_findUtils.find__id(getActivity(), "pieview_layout"));
        gm_store_bug_right_desc = (TipViewTow) sdk_layout_flzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_store_bug_right_desc"));
        gm_resource_five_dj_button = (TextView) sdk_layout_flzp.findViewById(V_findUtils.find__id(getActivity(), "gm_resource_five_dj_button"));
        gm_resource_five_wlj_button = (TextView) sdk_layout_flzp.findViewById(V_findUtils.find__id(getActivity(), "gm_resource_five_wlj_button"));
        turntable_num = (TextView) sdk_layout_flzp.findViewById(V_findUtils.find__id(getActivity(), "turntable_num"));
        flzp_cjgl = (ImageView) sdk_layout_flzp.findViewById(V_findUtils.find__id(getActivity(), "flzp_cjgl"));
        gm_resource_five_dj_button.setOnClickListener(this);
        gm_resource_five_wlj_button.setOnClickListener(this);
        flzp_cjgl.setOnClickListener(this);
        //CJzp 转盘 的 xml  并初始化

        sdk_layout_cjzp = (View) LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "sdk_layout_cjzp"), null, false);
        turntable_num_cjzp = (TextView) sdk_layout_cjzp.findViewById(V_findUtils.find__id(getActivity(), "turntable_num_cjzp"));
        pieview_cjzp_layout = (FrameLayout) sdk_layout_cjzp.findViewById(V_findUtils.find__id(getActivity(), "pieview_cjzp_layout"));
        gm_store_bug_right_cjzp_desc = (TipViewTow) sdk_layout_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_store_bug_right_cjzp_desc"));
        gm_resource_five_dj_button_cjzp = (TextView) sdk_layout_cjzp.findViewById(V_findUtils.find__id(getActivity(), "gm_resource_five_dj_button_cjzp"));
        gm_resource_five_wlj_button_cjzp = (TextView) sdk_layout_cjzp.findViewById(V_findUtils.find__id(getActivity(), "gm_resource_five_wlj_button_cjzp"));
        p_max_min_text = (TextView) sdk_layout_cjzp.findViewById(V_findUtils.find__id(getActivity(), "p_max_min_text"));
        max_progress_cjzp = (ProgressBar) sdk_layout_cjzp.findViewById(V_findUtils.find__id(getActivity(), "max_progress_cjzp"));
        cjzp_img_lq = (ImageView) sdk_layout_cjzp.findViewById(V_findUtils.find__id(getActivity(), "cjzp_img_lq"));
        cjzp_cjgl = (ImageView) sdk_layout_cjzp.findViewById(V_findUtils.find__id(getActivity(), "cjzp_cjgl"));
        gm_resource_five_dj_button_cjzp.setOnClickListener(this);
        gm_resource_five_wlj_button_cjzp.setOnClickListener(this);
        cjzp_cjgl.setOnClickListener(this);
        cjzp_img_lq.setOnClickListener(this);

        //特权列表 的 xml  并初始化
        sdk_layout_zztq = (View) LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "sdk_layout_zztq"), null, false);
        // This list gets its adapter only in onSuccessZZtqExhibitionDate.
        turntable_zztq_listview = (ListView) sdk_layout_zztq.findViewById(V_findUtils.find__id(getActivity(), "turntable_zztq_listview"));
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked id with ids resolved by name on every click. Tabs are tested first,
        // then each page's buttons. An id that matches none of them does nothing.
        if (v.getId() == V_findUtils.find__id(getActivity(), "img_close")) {
            this.dismiss();
        } else if (v.getId() == V_findUtils.find__id(getActivity(), "layout_zyg")) {
            turntable_num_zyg.setVisibility(View.VISIBLE);
            TurntablePoson = 1;
            sp_view.removeAllViews();
            layout_zyg.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_selected"));
            layout_flzp.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_unselected"));
            layout_cjzp.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_unselected"));
            layout_zztq.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_unselected"));
            //获取数据
            Biz.getInstance().getResourcePavilion(getActivity(), this);
            //动态设置字体
            text_zyg.setTextColor(Color.rgb(0, 0, 0));
            text_flzp.setTextColor(Color.rgb(102, 153, 153));
            text_cjzp.setTextColor(Color.rgb(102, 153, 153));
            text_zztq.setTextColor(Color.rgb(102, 153, 153));
            sp_view.addView(sdk_layout_zyg);
        } else if (v.getId() == V_findUtils.find__id(getActivity(), "layout_flzp")) {
            // The welfare data request goes out before the page is swapped in; onFlzpSuccess fills
            // the page when the reply arrives.
            Biz.getInstance().getWelfareTurntableActInfo(this);
            TurntablePoson = 2;
            turntable_num_zyg.setVisibility(View.GONE);
            sp_view.removeAllViews();
            layout_zyg.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_unselected"));
            layout_flzp.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_selected"));
            layout_cjzp.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_unselected"));
            layout_zztq.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_unselected"));
            text_zyg.setTextColor(Color.rgb(102, 153, 153));
            text_flzp.setTextColor(Color.rgb(0, 0, 0));
            text_cjzp.setTextColor(Color.rgb(102, 153, 153));
            text_zztq.setTextColor(Color.rgb(102, 153, 153));
            sp_view.addView(sdk_layout_flzp);
        } else if (v.getId() == V_findUtils.find__id(getActivity(), "layout_cjzp")) {
            TurntablePoson = 3;
            sp_view.removeAllViews();
            turntable_num_zyg.setVisibility(View.GONE);
            // onSuccessCjzpData handles this reply and rebuilds the super wheel.
            Biz.getInstance().getsuperTurntablePlay(this);
            layout_zyg.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_unselected"));
            layout_flzp.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_unselected"));
            layout_cjzp.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_selected"));
            layout_zztq.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_unselected"));
            text_zyg.setTextColor(Color.rgb(102, 153, 153));
            text_flzp.setTextColor(Color.rgb(102, 153, 153));
            text_cjzp.setTextColor(Color.rgb(0, 0, 0));
            text_zztq.setTextColor(Color.rgb(102, 153, 153));
            sp_view.addView(sdk_layout_cjzp);
        } else if (v.getId() == V_findUtils.find__id(getActivity(), "layout_zztq")) {
            TurntablePoson = 4;
            sp_view.removeAllViews();
            turntable_num_zyg.setVisibility(View.GONE);
            layout_zyg.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_unselected"));
            layout_flzp.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_unselected"));
            layout_cjzp.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_unselected"));
            layout_zztq.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_resource_page_button_selected"));
            // onSuccessZZtqExhibitionDate sets the list adapter for this page when the reply
            // arrives.
            Biz.getInstance().getprivilegeActList(getActivity(), this);
            text_zyg.setTextColor(Color.rgb(102, 153, 153));
            text_zyg.setTextColor(Color.rgb(102, 153, 153));
            text_flzp.setTextColor(Color.rgb(102, 153, 153));
            text_cjzp.setTextColor(Color.rgb(102, 153, 153));
            text_zztq.setTextColor(Color.rgb(0, 0, 0));
            sp_view.addView(sdk_layout_zztq);
        } else if (v.getId() == V_findUtils.find__id(getActivity(), "zygjh_button")) {
            // Does nothing until onSuccessZYGRigth has stored the selected item's details. If
            // is_buy is 0, it starts a payment built by getPayinfo. Otherwise it sends a gift
            // claim to Biz for the item's activity id, and onZygOneSuccess handles the reply.
            if (mZygBean == null)
                return;


            //资源转盘  购买还是领取
            if (mZygBean.getData().getIs_buy() == 0) {
                //跳转充值
                ELSdkManager.getInstace().pay(getPayinfo());
            } else {
                //已经购买了,
                if (mZygBean.getData().getIs_free() == 1) {
                    //限免领取
                    Biz.getInstance().getReceiveSourceGift(mZygBean.getData().getActivity_id(), ZalraTorManager.getGameRoleInfo(), this);
                } else {
                    //限免没有开始 不能领取
                    if (mZygBean.getData().getIs_buy() == 0) {
                        Toast.makeText(getActivity(), "限免时间未到，请先购买", Toast.LENGTH_LONG).show();
                    } else {
                        //礼包领取
                        Biz.getInstance().getReceiveSourceGift(mZygBean.getData().getActivity_id(), ZalraTorManager.getGameRoleInfo(), this);
                    }

                }

            }


        } else if (v.getId() == V_findUtils.find__id(getActivity(), "gm_resource_five_dj_button")) {
            // isCj false means the wheel is not built yet or a spin is running. A spin count of 0
            // or less is refused with a toast. Example: with turntable_num 3 a single spin passes,
            // but a five-spin needs at least 5.
            if (!isCj)
                return;
            //福利转盘  单击
            if (mBean.getData().getTurntable_num() <= 0) {
                Toast.makeText(getActivity(), "抽奖次数不够", Toast.LENGTH_LONG).show();
                return;
            }
            // Clearing isCj first makes further taps return early. The rotate listener sets it
            // back when the wheel stops.
            isCj = false;
            // onFlzpPrizeSuccess receives this result and rotates the wheel.
            if (!isRunning)
                Biz.getInstance().getEelfareTurntablePlay(mBean.getData().getActivity_id(), 1, ZalraTorManager.getGameRoleInfo(), this);
            isRunning = true;

        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_resource_five_wlj_button")) {
            //福利转盘 五连
            if (!isCj)
                return;

            // A five-spin needs at least 5 spins left. Example: 4 left gives the toast and no
            // request.
            if (mBean.getData().getTurntable_num() < 5) {
                Toast.makeText(getActivity(), "抽奖次数不够", Toast.LENGTH_LONG).show();
                return;
            }

            // Same order as the single spin: block the buttons, send one request, and mark a spin
            // as running.
            isCj = false;
            if (!isRunning)
                Biz.getInstance().getEelfareTurntablePlay(mBean.getData().getActivity_id(), 5, ZalraTorManager.getGameRoleInfo(), this);
            isRunning = true;

        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_resource_five_dj_button_cjzp")) {
            //超级转盘
            if (!iscjzp)
                return;
            // Needs the super wheel to be built (iscjzp) and at least one spin left. isCjzpRunning
            // keeps a second request from going out before the rotate listener clears it.
            if (mDate.getTurntable_num() <= 0) {
                Toast.makeText(getActivity(), "抽奖次数不够", Toast.LENGTH_LONG).show();
                return;
            }
            // iscjzp stays true here, so the buttons remain active, and only isCjzpRunning holds
            // back further requests.
            iscjzp = true;
            // The reply arrives in onCjzpPrizeSuccess with a type that decides whether to rotate
            // or to show the popup directly.
            if (!isCjzpRunning)
                Biz.getInstance().getSuperTurntablePlay(mDate.getActivity_id(), 1, this);

            isCjzpRunning = true;

        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_resource_five_wlj_button_cjzp")) {
            if (!iscjzp)
                return;
            // A super five-spin needs at least 5 spins left, checked against the count in mDate.
            if (mDate.getTurntable_num() < 5) {
                Toast.makeText(getActivity(), "抽奖次数不够", Toast.LENGTH_LONG).show();
                return;
            }
            iscjzp = true;
            if (!isCjzpRunning)
                Biz.getInstance().getSuperTurntablePlay(mDate.getActivity_id(), 5, this);

            isCjzpRunning = true;

        } else if (v.getId() == V_findUtils.find__id(getActivity(), "cjzp_img_lq")) {
            //超级转盘领取礼包
            if (mDate.getHas_cumulative_reward() == 0) {
                // has_cumulative_reward 0 gives only a toast; any other value sends the claim to
                // Biz with this fragment as the listener.
                Toast.makeText(getActivity(), "暂无可领奖品", Toast.LENGTH_LONG).show();
            } else {
                Biz.getInstance().getreveiveSuperCumulativeReward(getActivity(), mDate.getActivity_id(), this);
            }
        } else if (v.getId() == V_findUtils.find__id(getActivity(), "cjzp_cjgl")) {
            //超级转盘的 概率显示
            if (Strjpgs_cjzp != null)
                pop.show(rootView, Strjpgs_cjzp.toString());
        } else if (v.getId() == V_findUtils.find__id(getActivity(), "flzp_cjgl")) {
            //福利转盘的 概率显示
            if (Strjpgs_flzp != null)
                pop.show(rootView, Strjpgs_flzp.toString());
        }
    }


    /**
     * Fills the grid with the first tab's items, shows item 0 on the right and requests its
     * details, then installs a click listener that does the same for the tapped cell. Item 0 is
     * read without a check, so the reply has to hold at least one item.
     */
    @Override
    public void onSuccessZYGLeft(final ZygLeftBean zygBean) {
        mZygAdapter = new ZYGLeftListviewAdapter(getActivity(), zygBean.getData().getList());
        gm_zyg_gridview.setAdapter(mZygAdapter);
        //初始化右边默认的数据
        gm_img_fe_Text.setText(zygBean.getData().getList().get(0).getTitle());
        ImageLoader.getInstance().displayImage(zygBean.getData().getList().get(0).getLogo(), gm_img_fe_dt);
        //网络请求Item数据
        Biz.getInstance().getSourceActInfo(getActivity(), zygBean.getData().getList().get(0).getActivity_id(), this);
        // activity_id follows the selected item so payment events in onGetMessage refresh and
        // claim the right one.
        activity_id = zygBean.getData().getList().get(0).getActivity_id();
        // A tap clears both reward texts before the new request, because onSuccessZYGRigth appends
        // to them and the old item's rewards would otherwise stay visible.
        gm_zyg_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //网络请求Item数据
                //设置默认为空
                zyg_ljlq_text.setText("");
                zyg_mrlq_text.setText("");
                // setSeclection followed by notifyDataSetChanged redraws the grid with the tapped
                // cell marked.
                mZygAdapter.setSeclection(position);
                gm_img_fe_Text.setText(zygBean.getData().getList().get(position).getTitle());
                ImageLoader.getInstance().displayImage(zygBean.getData().getList().get(position).getLogo(), gm_img_fe_dt);
                activity_id = zygBean.getData().getList().get(position).getActivity_id();
                // The price label is set from the grid item at once. onSuccessZYGRigth sets the
                // button again when the details arrive.
                zygjh_button.setText(zygBean.getData().getList().get(position).getPrice() + "元激活");
                Biz.getInstance().getSourceActInfo(getActivity(), zygBean.getData().getList().get(position).getActivity_id(), TurntableLandscapeFragment.this);
                mZygAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the selected item's rewards and intro, then sets the activation button from is_buy and
     * is_receive. Not bought shows the price from root item 0 and starts a countdown to end_time.
     * Bought and received disables the button. Not received enables a claim label.
     */
    @Override
    public void onSuccessZYGRigth(ZygRigthBean mZygBean) {
        // Both texts are cleared first because the loops below append to them.
        zyg_ljlq_text.setText("");
        zyg_mrlq_text.setText("");
        this.mZygBean = mZygBean;
        rootlist = mZygBean.getData().getRootlist();
        List<ZygRigthBean.DataBean.SublistBean> sublist = mZygBean.getData().getSublist();
        // Root items are appended with no separator. Sub items are each followed by two spaces.
        // Example: sub items A with 2 and B with 5 give "A*2  B*5  ".
        if (rootlist.size() > 0) {
            for (int i = 0; i < rootlist.size(); i++) {
                zyg_ljlq_text.append(rootlist.get(i).getGoodsname() + "*" + rootlist.get(i).getGoodsnum());
            }

        }
        if (sublist.size() > 0) {
            for (int i = 0; i < sublist.size(); i++) {
                zyg_mrlq_text.append(sublist.get(i).getGoodsname() + "*" + sublist.get(i).getGoodsnum() + "  ");
            }
        }

        // The value from DensityTool.getDateToString on end_time is the length passed to mTextTime
        // in the not-bought branch, and the time label is shown only in that branch.
        zyg_intro.setText(mZygBean.getData().getActivity_intro());
        //设置按钮的状态
        if (mZygBean.getData().getIs_buy() == 0) {
            //倒计时
            mTextTime(DensityTool.getDateToString(mZygBean.getData().getEnd_time()));
            //未购买
            zygjh_button.setTextColor(ResourceIdUtil.find__color(getActivity(), "gmColor7610"));
            zygjh_button.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_resource_button_bg"));
            zyglb_time.setVisibility(View.VISIBLE);
            //设置价格
            zygjh_button.setText(mZygBean.getData().getRootlist().get(0).getPrice() + "元激活");
            // The not-bought state keeps the button enabled so a tap starts the payment in
            // onClick.
            zygjh_button.setEnabled(true);
            Log.e("tttttsss", mZygBean.getData().getActivity_intro());
            Log.e("faassadasd", zyglb_time.getText().length() + "");

        } else {
            //已经购买礼包了，
            if (mZygBean.getData().getIs_receive() == 1 && mZygBean.getData().getIs_buy() == 1) {
                //礼包已领取
                zyglb_time.setVisibility(View.GONE);
                // Each state sets colour, background, label and enabled flag together, so a new
                // state has to set all four.
                zygjh_button.setTextColor(ResourceIdUtil.find__color(getActivity(), "gmColor868686"));
                zygjh_button.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_resource_button_bg_normal"));
                zygjh_button.setText("已领取");
                zygjh_button.setEnabled(false);
            } else {
                if (mZygBean.getData().getIs_receive() == 0 && mZygBean.getData().getIs_buy() == 0) {
                    //礼包没领取
                    //礼包，可以领取了
                    zyglb_time.setVisibility(View.GONE);
                    zygjh_button.setTextColor(ResourceIdUtil.find__color(getActivity(), "gmColor7610"));
                    zygjh_button.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_resource_button_bg"));
                    zygjh_button.setText("一键领取");
                    zygjh_button.setEnabled(true);
                } else {
                    // Bought but not yet received hides the countdown and enables the claim label,
                    // so a tap claims the gift in onClick.
                    if (mZygBean.getData().getIs_receive() == 0 && mZygBean.getData().getIs_buy() == 1) {
                        //礼包，可以领取了
                        zyglb_time.setVisibility(View.GONE);
                        zygjh_button.setTextColor(ResourceIdUtil.find__color(getActivity(), "gmColor7610"));
                        zygjh_button.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_resource_button_bg"));
                        zygjh_button.setText("一键领取");
                        zygjh_button.setEnabled(true);
                    }

                }
            }
        }
        // The spin-count line is updated on every details reply, whatever state the button is in.
        turntable_num_zyg.setText("领取后，每日福利转盘次数* " + mZygBean.getData().getTurntable_num());
    }


    /**
     * Adds the single fragment under the tag "TurntableView" unless it is already added, so
     * repeated calls while it shows do not add it twice.
     */
    public static void gotoGMStore(Activity activity) {
        TurntableLandscapeFragment storeView = TurntableLandscapeFragment.newInstance();

        if (!storeView.isAdded()) {
            FragmentManager manager = activity.getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(storeView, "TurntableView");
            transaction.commit();
        }
    }


    /**
     * Creates the fragment on the first call, inside a check under the class lock, and returns the
     * same object on every later call.
     */
    public static TurntableLandscapeFragment newInstance() {
        if (instance == null) {
            synchronized (TurntableLandscapeFragment.class) {
                if (instance == null) {
                    instance = new TurntableLandscapeFragment();
                }
            }
        }
        return instance;
    }

    /**
     * Registers with EventBus only if not yet registered, because onStart can run more than once
     * while onDestroyView unregisters. Then it clears the window background and sets the width to
     * 70% of the display width when V_findUtils.Configuration is true, otherwise 80%. Example: a
     * 2000 px wide display gives 1400 or 1600 px.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Window window = getDialog().getWindow();
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            if (V_findUtils.Configuration(getActivity())) {
                //横屏存在
                lp.width = (int) (mDisplay.getWidth() * 0.7);
            } else {
                lp.width = (int) (mDisplay.getWidth() * 0.8);
                //竖屏
            }
            // The changed attributes take effect only once they are written back to the window.
            window.setAttributes(lp);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onStart, so events stop once the view is
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread for any String posted to EventBus. Strings other than the two tested
     * below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String str) {
        // "paysuccess" refreshes the selected first-tab item. On the fourth tab it also reloads
        // the list and claims the gift of the row at zztqposition, which needs mZZTQData from an
        // earlier list reply.
        if (str.equals("paysuccess")) {
            //充值成功了
            //刷新资源
            Biz.getInstance().getSourceActInfo(getActivity(), activity_id, this);
            if (TurntablePoson == 4) {
                //刷新特权集合信息
                Biz.getInstance().getprivilegeActList(getActivity(), this);
                //去领取特权礼包
                Biz.getInstance().getReceivePrivilegeGift(getActivity(), mZZTQData.getList().get(zztqposition).getActivity_id(), this);
            }
        }
        // "lqzyg" claims the first-tab gift for activity_id when the first tab is selected, or the
        // fourth-tab row gift when the fourth tab is selected. On the other tabs it does nothing.
        if (str.equals("lqzyg")) {
            if (TurntablePoson == 1) {
                //去领取资源礼包
                Biz.getInstance().getReceiveSourceGift(activity_id, ZalraTorManager.getGameRoleInfo(), this);
            } else if (TurntablePoson == 4) {
                Biz.getInstance().getReceivePrivilegeGift(getActivity(), mZZTQData.getList().get(zztqposition).getActivity_id(), this);
            }


        }
    }

    /**
     * Cancels any running countdown, then starts a new one of the given length with an interval
     * argument of 1000, writing the formatted remaining time into zyglb_time on each progress
     * call. The finish listener is empty, so the last text stays.
     */
    private void mTextTime(long time) {
        // The label is emptied first, so it stays blank until the first progress call arrives.
        zyglb_time.setText("");
        if (timer != null) {
            timer.cancel();
        }
        timer = new PeterTimeCountRefresh(time, 1000);
        timer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long countTime) {
                String formatedTime = DateUtils.formatTime(countTime);
                zyglb_time.setText("倒计时 ：" + formatedTime);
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
     * Builds a payment for root item 0 of the selected first-tab item. The amount is parsed from
     * its price string, the goods fields come from that item, the role and server fields from the
     * current role, and the order id from the millisecond clock. Example: price "6" gives amount
     * 6.0f. A price that is not a number makes Float.parseFloat throw NumberFormatException.
     */
    private ELPayInfo getPayinfo() {

        String good_id = String.valueOf(rootlist.get(0).getGoodsid());
        ELPayInfo info = new ELPayInfo();
        RoleInfos roldeinfo = ZalraTorManager.getGameRoleInfo();
        info.setServer_id(roldeinfo.getServer_id());
        info.setAmount(Float.parseFloat(rootlist.get(0).getPrice()));
        info.setRole_id(roldeinfo.getRole_id());
        info.setRole_name(roldeinfo.getRole_name());
        info.setServer_name(roldeinfo.getServer_name());
        info.setRole_balance(roldeinfo.getRole_balance());
        info.setRole_level(roldeinfo.getRole_level());
        info.setVip_level(roldeinfo.getVip_level());
        info.setParty_name(roldeinfo.getParty_name());
        info.setCp_orderid(String.valueOf(System.currentTimeMillis()));
        info.setGoods_id(good_id);
        info.setGoods_name(rootlist.get(0).getGoodsname());
        info.setGoods_num(String.valueOf(rootlist.get(0).getGoodsnum()));
        info.setGoods_desc(rootlist.get(0).getGoodsname());
        info.setChl_uid(roldeinfo.getChl_uid());
        info.setActtype(2);
        // The activity id comes from mZygBean, the same details reply that filled rootlist.
        info.setActivityid(String.valueOf(mZygBean.getData().getActivity_id()));
        return info;
    }

    /**
     * Shows the claimed state at once, then reloads the first tab's list. That reply selects item
     * 0 again and requests its details.
     */
    @Override
    public void onZygOneSuccess(ZygOneBean mZyOne) {
        Toast.makeText(getActivity(), "领取成功", Toast.LENGTH_LONG).show();
        //已领取
        zygjh_button.setTextColor(ResourceIdUtil.find__color(getActivity(), "gmColor868686"));
        zygjh_button.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_resource_button_bg_normal"));
        zygjh_button.setEnabled(false);
        zygjh_button.setText("已领取");
        Biz.getInstance().getResourcePavilion(getActivity(), this);

    }


    //福利转盘
    @Override
    public void onFlzpSuccess(FlzpBean mBean) {
        // Stores the data and starts WorkThread, which posts message 1 to build the wheel. It then
        // shows the spin count, rebuilds the probability text and, when the win list is not empty,
        // fills the winners ticker.
        this.mBean = mBean;
        // Started on every reply. Icons download only while the list on Constants is empty, and
        // mHandler builds the wheel only when the layout has no child yet.
        new WorkThread().start();
        turntable_num.setText(mBean.getData().getTurntable_num() + "");
        Strjpgs_flzp = new StringBuffer();
        for (int i = 0; i < mBean.getData().getProp_list().size(); i++) {
            // Each probability line is the goods name, a row of dashes, then the probability, with
            // a line break after it.
            Strjpgs_flzp.append(mBean.getData().getProp_list().get(i).getGoods_name() + "---------------" + mBean.getData().getProp_list().get(i).getProbability());
            Strjpgs_flzp.append("\n");
        }

        if (mBean.getData().getWin_list().size() > 0) {
            List<String> mListdesc = new ArrayList<>();
            // All winner titles are joined with line breaks into one string, so the ticker gets a
            // list with a single entry.
            StringBuffer Strjpg = new StringBuffer();
            for (int i = 0; i < mBean.getData().getWin_list().size(); i++) {
                Strjpg.append(mBean.getData().getWin_list().get(i).getTitle());
                Strjpg.append("\n");
            }
            mListdesc.add(Strjpg.toString());

            gm_store_bug_right_desc.setTipList(mListdesc);
        }
    }


    /**
     * Finds the first welfare prop whose goods id equals the first won item's id and rotates the
     * wheel to that index. Example: a match with the third prop rotates to index 2. With no match
     * the wheel does not turn. The popup waits for the rotate listener.
     */
    @Override
    public void onFlzpPrizeSuccess(FlzpPrizeBean mBean) {
        mPrizeBean = mBean;
        for (int i = 0; i < this.mBean.getData().getProp_list().size(); i++) {
            if (mPrizeBean.getData().getGoodslist().get(0).getGoods_id() == this.mBean.getData().getProp_list().get(i).getGoods_id()) {
                view1.rotate(i);
                break;
            }
        }

    }

    /**
     * Handler made with the no-argument constructor, so it runs on the Looper of the thread that
     * creates the fragment. Both worker threads post here so that views are built on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 builds the welfare wheel. If the icon list is still empty, nothing is
            // built and isCj stays false, so the welfare buttons keep doing nothing.
            if (msg.what == 1) {
                //福利转盘的 加载
                if (Constants.getInstance().mFLZitmap.size() > 0) {
                    // The welfare wheel is built only once, on the first message. Later refreshes
                    // of mBean after each spin leave the existing wheel and its
                    // listener in place, so changes to prop_list after that do not redraw the
                    // wheel.
                    if (pieview_layout.getChildCount() > 0)
                        return;
                    pieview_layout.removeAllViews();
                    view1 = new PieViewLandscapeCJZP(getActivity());
                    // The wheel gets both the prize list and the cached icons, so it draws from
                    // the data current when the first message came in.
                    view1.setDataList(mBean.getData().getProp_list(), Constants.getInstance().mFLZitmap);
                    pieview_layout.addView(view1);
                    // isCj is set only after the wheel exists, which opens the welfare spin
                    // buttons.
                    isCj = true;
                    view1.setListener(new PieViewLandscapeCJZP.RotateListener() {
                        @Override
                        public void value(String value) {
                            // Called when the wheel stops. isRunning is cleared first, even if the
                            // activity is finishing. Otherwise the stored prize is shown in a 300
                            // by 250 dp popup and the welfare data is requested again.
                            Log.e("value", value);
                            isRunning = false;
                            if (!getActivity().isFinishing()) {

                                mPopPrize = new TurntablePrizePopup(getActivity(), DensityTool.dp2px(getActivity(), 300), DensityTool.dp2px(getActivity(), 250));
                                mPopPrize.show(pieview_layout, mPrizeBean);
                                // 转盘完成 重新请求数据
                                isCj = true;
                                // mFzpLister is this fragment; the inner class cannot use a plain
                                // this for it.
                                Biz.getInstance().getWelfareTurntableActInfo(mFzpLister);
                            }
                        }
                    });
                }

            } else if (msg.what == 5) {
                // Message 5 rebuilds the super wheel every time, so each data reply replaces the
                // old view and its listener.
                pieview_cjzp_layout.removeAllViews();
                mPieCJZP = new PieViewLandscapeCJZP(getActivity());
                mPieCJZP.setDataList(cjzp_prop_list, Constants.getInstance().mCJZP);
                pieview_cjzp_layout.addView(mPieCJZP);
                iscjzp = true;
                mPieCJZP.setListener(new PieViewLandscapeCJZP.RotateListener() {
                    @Override
                    public void value(String value) {
                        // The rotate listener mirrors the welfare one: clear isCjzpRunning, show
                        // mCjzpPirze in a popup, then request the super wheel data again, which
                        // rebuilds the wheel.
                        isCjzpRunning = false;
                        if (!getActivity().isFinishing()) {
                            mPopPrize = new TurntablePrizePopup(getActivity(), DensityTool.dp2px(getActivity(), 300), DensityTool.dp2px(getActivity(), 250));
                            mPopPrize.show(pieview_cjzp_layout, mCjzpPirze);
                            // 转盘完成 重新请求数据
                            iscjzp = true;
                            Biz.getInstance().getsuperTurntablePlay(TurntableLandscapeFragment.this);
                        }

                    }
                });
            }
        }


    };

    /**
     * Stores the prize list and data, sets the progress bar to the total played out of the current
     * target, shows the spin count, fills the winners ticker and the probability text, then starts
     * WorkThreadCJZP, which posts message 5.
     */
    @Override
    public void onSuccessCjzpData(CjzpDataBean.DataBean mDate) {

        //保存集合
        cjzp_prop_list = mDate.getProp_list();
        Strjpgs_cjzp = new StringBuffer();
        this.mDate = mDate;
        //超级转盘
        max_progress_cjzp.setMax(mDate.getCurrent_target_num());
        max_progress_cjzp.setProgress(mDate.getTotal_played_num());
        // The text puts the current target first and the played count second. Example: target 10
        // and 4 played gives "10/4".
        p_max_min_text.setText(mDate.getCurrent_target_num() + "/"+ mDate.getTotal_played_num());
        //设置次数
        turntable_num_cjzp.setText(mDate.getTurntable_num() + "");
        if (mDate.getWin_list().size() > 0) {
            List<String> mListdesc = new ArrayList<>();
            StringBuffer Strjpg = new StringBuffer();
            for (int i = 0; i < mDate.getWin_list().size(); i++) {
                Strjpg.append(mDate.getWin_list().get(i).getTitle());
                Strjpg.append("\n");
            }
            mListdesc.add(Strjpg.toString());
            gm_store_bug_right_cjzp_desc.setTipList(mListdesc);
        }
        for (int i = 0; i < cjzp_prop_list.size(); i++) {
            Strjpgs_cjzp.append(cjzp_prop_list.get(i).getGoods_name() + "---------------" + cjzp_prop_list.get(i).getProbability());
            Strjpgs_cjzp.append("\n");
        }
        // The thread starts after cjzp_prop_list is set, because it reads that list to download
        // icons and mHandler builds the wheel from it.
        new WorkThreadCJZP().start();
    }


    /**
     * type 1 rotates the super wheel to the slot whose goods id matches the first won item, and
     * the popup waits for the rotate listener. type 2 shows the popup at once and reloads the
     * data. Any other type only stores the result.
     */
    @Override
    public void onCjzpPrizeSuccess(FlzpPrizeBean mBean, int type) {
        this.mCjzpPirze = mBean;
        if (type == 1) {
            for (int i = 0; i < cjzp_prop_list.size(); i++) {
                if (mCjzpPirze.getData().getGoodslist().get(0).getGoods_id() == cjzp_prop_list.get(i).getGoods_id()) {
                    mPieCJZP.rotate(i);
                    break;
                }
            }
        } else if (type == 2) {
            mPopPrize = new TurntablePrizePopup(getActivity(), DensityTool.dp2px(getActivity(), 300), DensityTool.dp2px(getActivity(), 250));
            mPopPrize.show(pieview_cjzp_layout, mCjzpPirze);
            Biz.getInstance().getsuperTurntablePlay(this);
        }


    }

    //转盘， 展览请求数据 ，和 特权数据

    @Override
    public void onSuccessZZtqExhibitionDate(final ZztqExhibitionBean.DataBean mData) {
        // Builds a new adapter each time the list arrives, with a row button callback. The
        // callback stores the row index, then looks at the remaining time from end_time and the
        // row's is_buy and is_receive to decide between payment and claim.
        mZZTQData = mData;
        zztqAdapter = new TurnZZtwExhibitionaAdapter(mData.getList(), getActivity(), new TurnZZtwExhibitionaAdapter.ZZtqBtnOnclickSlistener() {
            @Override
            public void onSuccessZztqItem(int position) {
                zztqposition = position;
                long time = mData.getList().get(position).getActivity_info().getEnd_time();
                long datetime = DensityTool.getDateToString(time);
                // A remaining time of 0 or less takes the first branch. Either way an unbought row
                // starts a payment built by getPayinfoTow. With time left, a bought row claims
                // only if is_receive is not 1. Example: bought, time left, is_receive 1 sends
                // nothing.
                if (datetime <= 0) {
                    //限免已经过期
                    //判断是否有特权礼包
                    if (mData.getList().get(position).getActivity_info().getIs_buy() == 0) {
                        ELSdkManager.getInstace().pay(getPayinfoTow(mData.getList().get(position)));
                    } else {
                        Biz.getInstance().getReceivePrivilegeGift(getActivity(), mData.getList().get(position).getActivity_id(), TurntableLandscapeFragment.this);
                    }
                } else {
                    //限免没有过去 可以限免
                    if (mData.getList().get(position).getActivity_info().getIs_buy() == 0) {
                        //没有购买限免， 则要去购买
                        ELSdkManager.getInstace().pay(getPayinfoTow(mData.getList().get(position)));
                    } else {
                        if (mData.getList().get(position).getActivity_info().getIs_receive() != 1) {
                            Biz.getInstance().getReceivePrivilegeGift(getActivity(), mData.getList().get(position).getActivity_id(), TurntableLandscapeFragment.this);
                        }
                    }
                }
            }
        });

        // The fresh adapter replaces any earlier one, so old row callbacks are dropped.
        turntable_zztq_listview.setAdapter(zztqAdapter);
    }


    /**
     * Shows the returned title as a toast and reloads the list so the row shows its new state.
     */
    @Override
    public void onSuccessZZtqlinqu(ZztqExhibitionLinquBean.DataBean mData) {
        Toast.makeText(getActivity(), mData.getTitle(), Toast.LENGTH_LONG).show();
        Biz.getInstance().getprivilegeActList(getActivity(), this);
    }

    /**
     * Builds the payment for root item 0 of a fourth-tab row, with the same role fields as
     * getPayinfo. The price is passed as it is, with no string parsing, and the activity id comes
     * from the row.
     */
    private ELPayInfo getPayinfoTow(ZztqExhibitionBean.DataBean.ListBean listBean) {
        String good_id = String.valueOf(listBean.getActivity_info().getRootlist().get(0).getGoodsid());
        ELPayInfo info = new ELPayInfo();
        RoleInfos roldeinfo = ZalraTorManager.getGameRoleInfo();
        info.setServer_id(roldeinfo.getServer_id());
        info.setAmount(listBean.getActivity_info().getRootlist().get(0).getPrice());
        info.setRole_id(roldeinfo.getRole_id());
        info.setRole_name(roldeinfo.getRole_name());
        info.setServer_name(roldeinfo.getServer_name());
        info.setRole_balance(roldeinfo.getRole_balance());
        info.setRole_level(roldeinfo.getRole_level());
        info.setVip_level(roldeinfo.getVip_level());
        info.setParty_name(roldeinfo.getParty_name());
        info.setCp_orderid(String.valueOf(System.currentTimeMillis()));
        info.setGoods_id(good_id);
        info.setGoods_name(listBean.getActivity_info().getRootlist().get(0).getGoodsname());
        info.setGoods_num(String.valueOf(listBean.getActivity_info().getRootlist().get(0).getGoodsnum()));
        info.setGoods_desc(listBean.getActivity_info().getRootlist().get(0).getGoodsname());
        info.setChl_uid(roldeinfo.getChl_uid());
        info.setActtype(2);
        info.setActivityid(String.valueOf(listBean.getActivity_id()));
        return info;
    }

    /**
     * Runs off the main thread because Android does not allow network access on the main thread.
     * Icons download only when the list on Constants is empty, so they are fetched once and kept
     * while that list holds its entries.
     */
    private class WorkThread extends Thread {

        @Override
        public void run() {
            if (Constants.getInstance().mFLZitmap.size() <= 0) {
                for (int i = 0; i < mBean.getData().getProp_list().size(); i++) {
                    URL url = null;
                    try {
                        // A malformed icon URL adds null and moves on, so later icons keep their
                        // positions in the list.
                        url = new URL(mBean.getData().getProp_list().get(i).getIcon());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        Constants.getInstance().mFLZitmap.add(null);
                        continue;
                    }
                    try {
                        // Each icon is fetched with a plain HTTP connection and decoded into a
                        // Bitmap. A failed fetch is logged and leaves an empty place, so the
                        // cache holds one entry per prize.
                        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
                        urlConn.setDoInput(true);
                        urlConn.connect();
                        InputStream is1 = urlConn.getInputStream();
                        Log.e("tts", "tup");
                        Constants.getInstance().mFLZitmap.add(BitmapFactory.decodeStream(is1));
                        is1.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Constants.getInstance().mFLZitmap.add(null);
                    }
                }
            }
            // TurntablePoson 0 ends the thread without posting, so no wheel is built.
            if (TurntablePoson == 0)
                return;
            Message msg = new Message();
            msg.what = 1;
            // sendMessage hands the wheel build to mHandler's thread, since views may only be
            // changed on that thread.
            mHandler.sendMessage(msg);

        }

    }

    /**
     * Same download as WorkThread, but for cjzp_prop_list into the mCJZP list on Constants. It
     * always posts message 5, whatever the tab.
     */
    private class WorkThreadCJZP extends Thread {
        @Override
        public void run() {
            // The worker thread prepares its own Looper and quits it after posting, so
            // Looper.loop returns at once and this thread ends after the message is sent.
            Looper.prepare();

            // Icons are fetched only while the mCJZP list is empty. Later replies reuse the cached
            // icons even if the prize list has changed.
            if (Constants.getInstance().mCJZP.size() <= 0) {
                for (int i = 0; i < cjzp_prop_list.size(); i++) {
                    URL url = null;
                    try {
                        url = new URL(cjzp_prop_list.get(i).getIcon());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        Constants.getInstance().mCJZP.add(null);
                        continue;
                    }
                    try {
                        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
                        urlConn.setDoInput(true);
                        urlConn.connect();
                        InputStream is1 = urlConn.getInputStream();
                        Log.e("tts", "tup");
                        Constants.getInstance().mCJZP.add(BitmapFactory.decodeStream(is1));
                        is1.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Constants.getInstance().mCJZP.add(null);
                    }
                }
            }
            // Posted after the download loop, so the wheel is built with every icon entry already
            // in place.
            Message msg = new Message();
            msg.what = 5;
            mHandler.sendMessage(msg);
            Looper.myLooper().quit();
            Looper.loop();
        }
    }
}
