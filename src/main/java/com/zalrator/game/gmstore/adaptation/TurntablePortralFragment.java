/*
 * Builds a full-screen dialog with four tab pages: a resource gift pack, a welfare turntable, a
 * super turntable and a privilege list, each inflated into the single container layout_zyg. Tab
 * clicks swap the page, toggle the paired tab views and fire a Biz request with this fragment as
 * the listener; the matching callback fills adapters, labels and wheel state. Turntable pages
 * download prize icons on a worker thread into lists held by Constants, then message mHandler,
 * which builds a PieViewLandscapeCJZP on the main thread. A draw click requests a prize, its
 * callback rotates the wheel to the matching slot, and the rotation-end listener shows a prize
 * popup and reloads the activity. TurntablePoson records the open tab and steers how EventBus
 * payment and claim messages are handled; registration happens in onStart and is dropped in
 * onDestroyView.
 */
package com.zalrator.game.gmstore.adaptation;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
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
import com.zalrator.game.gmstore.GMStoreView;
import com.zalrator.game.gmstore.adapter.TurnZZtwExhibitionaAdapter;
import com.zalrator.game.gmstore.adapter.ZYGRightGridviewAdapter;
import com.zalrator.game.gmstore.adapter.ZYGRightGridviewAdapter2;
import com.zalrator.game.gmstore.adapter.ZygListProtAdapter;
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
import com.zalrator.game.gmstore.utils.RudenessScreenHelper;
import com.zalrator.game.gmstore.view.CustomPopup;
import com.zalrator.game.gmstore.view.PieViewLandscapeCJZP;
import com.zalrator.game.gmstore.view.TipView;
import com.zalrator.game.gmstore.view.TurntablePrizePopup;
import com.zalrator.game.gmstore.weidget.PeterTimeCountRefresh;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.gmstore.weidget.DateUtils;
import com.zalrator.game.utils.ResourceIdUtil;
import com.zalrator.game.utils.ScreenUtils;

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
 * Implements every Biz callback interface itself, so each request is passed this (or a field
 * holding this) and its result lands in one of the onSuccess or onError methods below, all of
 * which write to the shared view and bean fields.
 */
public class TurntablePortralFragment extends DialogFragment implements View.OnClickListener, ZygListener,
        ZygRigthListener, ZygOneListener, FlzpListener, FlzpPrizelistener, ZztqExhibitionListener,
        ZztqExhibitionLinquListener, CjzpDataListener, CJZPPrizelistener {
    /**
     * Single shared fragment handed out by newInstance; because it is static, the same object and
     * its fields are reused each time the dialog is opened.
     */
    private static TurntablePortralFragment instance;
    private ListView zyg_left_listview;
    private Button zygjh_button;

    private TextView turntable_num;
    private ImageView cjzp_img_lq;

    private RelativeLayout gm_zyg_layout_02;

    private RelativeLayout gm_zyg_layout;
    private Button zygyjlq_button;

    private View view_zztq;
    private ListView turntable_zztq_listview;

    private TextView turntable_num_zyg;
    private RelativeLayout gm_resource_linear_button_4;
    private RelativeLayout gm_resource_linear_button_3;
    private RelativeLayout gm_resource_linear_button;

    private RelativeLayout gm_resource_linear_button_6;

    private RelativeLayout gm_resource_linear_button_2;

    private RelativeLayout gm_resource_linear_button_5;
    private TextView zyglb_time;
    private TextView cjzp_turntable_num;
    private ImageView flzp_cjgl;

    /**
     * Set once a welfare draw request is sent and cleared by the wheel's rotation-end listener, so
     * a second request cannot go out while the wheel is still spinning.
     */
    private boolean isRunning = false;
    /**
     * Same role as isRunning for the super turntable: set when a super draw request is sent,
     * cleared when that wheel stops.
     */
    private boolean isCjzpRunning = false;
    private ImageView gm_resource_close;
    private RelativeLayout gm_resource_big_bg;
    private ImageView gm_resource_cjsc;
    private FrameLayout layout_zyg;
    private View rootView;
    /**
     * Adapter for the top grid of the resource page, rebuilt on every detail load from the
     * rootlist of the bean.
     */
    ZYGRightGridviewAdapter mAdapter;
    ZYGRightGridviewAdapter2 mAdapterTow;
    private FrameLayout pieview_cjzp_layout;
    private FrameLayout gm_resource_lottery_cjzp_bg;
    private ImageView gm_store_xslb_red_point_cjzp;
    private ProgressBar max_progress_cjzp;
    private GridView gm_resource_chose_zyg_grid1;
    private GridView gm_resource_chose_zyg_grid2;
    private ImageView cjzp_cjgl;
    /**
     * First entry of this list supplies the price, goods id and name used by getPayinfo, so it
     * must be filled by onSuccessZYGRigth before a payment is started.
     */
    List<ZygRigthBean.DataBean.RootlistBean> rootlist;
    ZygRigthListener mZygRigthListener;
    ZygRigthBean mZygBean;
    ZygListProtAdapter mZygListAdapter;
    /**
     * Popup that shows the prize odds text built in Strjpgs_flzp or Strjpgs_cjzp; sized 400 by 400
     * dp in initView.
     */
    private CustomPopup pop;

    private PieViewLandscapeCJZP view1;
    private TextView gm_resource_five_wlj_button_cjzp;
    private TipView gm_store_bug_right_cjzp_desc;
    private TextView gm_resource_five_dj_button;
    private FrameLayout pieview_layout;
    private RelativeLayout gm_layout_cs_;
    private FrameLayout gm_resource_lottery_bg;
    private TextView gm_resource_five_dj_button_cjzp;
    private TextView gm_resource_five_wlj_button;
    private RelativeLayout gm_layout_cjjg_;
    private RelativeLayout gm_layout_cjzp_;
    private TipView gm_store_bug_right_desc;
    /**
     * Latest welfare turntable info; its prop list order defines the wheel slots that
     * onFlzpPrizeSuccess matches prizes against.
     */
    FlzpBean mBean;
    FlzpListener mFzpLister;
    FlzpPrizeBean mCjzpPirze;
    CjzpDataListener mCjzpListener;
    private View view_flzp;
    private View view_cjzp;
    private TextView p_max_min_text;

    PieViewLandscapeCJZP mPieCJZP;
    private View view_zyg;
    /**
     * True once the welfare wheel exists and again after each spin ends; welfare draw clicks clear
     * it, so further clicks are ignored until the spin finishes.
     */
    boolean isCj = false;
    /**
     * True once the super wheel exists; super draw clicks set it true again rather than clearing
     * it, so only isCjzpRunning blocks a repeat request there.
     */
    boolean iscjzp = false;
    TurntablePrizePopup mPopPrize;

    FlzpPrizeBean mPrizeBean;
    /**
     * Main-thread handler fed by the icon download threads: what 1 builds the welfare wheel, what
     * 5 builds the super wheel, because views may only be touched on the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Builds the wheel only when at least one icon entry exists; entries are added
                // even for failed downloads (as null), so any nonempty prop list passes this
                // check.
                if (Constants.getInstance().mFLZitmap.size() > 0) {
                    // Each reload of welfare info starts a new download thread that posts what 1
                    // again; returning here keeps a second wheel from being stacked on the first.
                    if (pieview_layout.getChildCount() > 0) {
                        return;
                    }
                    pieview_layout.removeAllViews();
                    view1 = new PieViewLandscapeCJZP(getActivity());
                    // Prop list and bitmap list are paired by index, since the download loop
                    // appends exactly one entry per prop, a bitmap or null, in prop order.
                    view1.setDataList(mBean.getData().getProp_list(), Constants.getInstance().mFLZitmap);
                    pieview_layout.addView(view1);
                    isCj = true;
                    //设置监听
                    view1.setListener(new PieViewLandscapeCJZP.RotateListener() {
                        @Override
                        public void value(String str) {
                            Log.e("value",str);
                            // Clears the running flag at rotation end, which lets the next draw
                            // click send a request.
                            isRunning = false;
                            // The spin animation can outlast the activity; when it is finishing no
                            // popup is created.
                            if (getActivity().isFinishing()){
                                return;
                            }
                            mPopPrize = new TurntablePrizePopup(getActivity(),
                                    DensityTool.dp2px(getActivity(), 300), DensityTool.dp2px(getActivity(), 250));
                            // Shows the prize stored by onFlzpPrizeSuccess, the callback that
                            // started this rotation.
                            mPopPrize.show(pieview_layout, mPrizeBean);
                            isCj = true;
                            // 重新获取福利转盘活动信息
                            Biz.getInstance().getWelfareTurntableActInfo(mFzpLister);
                        }
                    });
                }
            } else if (msg.what == 5) {
                // Same guard as the welfare wheel: repeated super info loads each post what 5, and
                // only the first builds the wheel.
                if (pieview_cjzp_layout.getChildCount() > 0) {
                    return;
                }
                pieview_cjzp_layout.removeAllViews();
                mPieCJZP = new PieViewLandscapeCJZP(getActivity());
                // cjzp_prop_list is set in onSuccessCjzpData before WorkThreadCJZP starts, so the
                // list and the mCJZP bitmaps share the same slot order.
                mPieCJZP.setDataList(cjzp_prop_list, Constants.getInstance().mCJZP);
                pieview_cjzp_layout.addView(mPieCJZP);
                iscjzp = true;
                //设置监听
                mPieCJZP.setListener(new PieViewLandscapeCJZP.RotateListener() {
                    @Override
                    public void value(String str) {
                        // Clears the super running flag so the next single or five-draw click can
                        // send a request.
                        isCjzpRunning = false;
                        if (getActivity().isFinishing()){
                            return;
                        }
                        mPopPrize = new TurntablePrizePopup(getActivity(),
                                DensityTool.dp2px(getActivity(), 300), DensityTool.dp2px(getActivity(), 250));
                        // Shows the prize stored by onCjzpPrizeSuccess; afterwards the super info
                        // is reloaded to refresh counts and progress.
                        mPopPrize.show(pieview_cjzp_layout, mCjzpPirze);
                        iscjzp = true;
                        // 重新获取超级转盘活动信息
                        Biz.getInstance().getsuperTurntablePlay(mCjzpListener);
                    }
                });
            }
        }
    };
    TurnZZtwExhibitionaAdapter zztqAdapter;
    /**
     * Latest privilege list, read by the lqzyg EventBus message together with zztqposition.
     */
    ZztqExhibitionBean.DataBean mZZTQData;
    /**
     * Index of the privilege row clicked last; the lqzyg message claims the gift of that row.
     */
    int zztqposition = 0;
    /**
     * Odds text for each wheel, rebuilt in its success callback as one line per prize; each stays
     * null until the first load, so a guide click before that does nothing.
     */
    StringBuffer Strjpgs_flzp,Strjpgs_cjzp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment returns null here since no layout was supplied, so the branch below
        // inflates the dialog layout.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_turntable_tow_portral_man"), container, false);
            // Rescales display density through RudenessScreenHelper with the value 750 before the
            // page views are found and sized.
            RudenessScreenHelper.resetDensity(getActivity(), 750);
            hideSystemUI(rootView);
        }
        initView(rootView);
        return rootView;
    }

    /**
     * On KitKat and later, ORs together a fixed set of system UI visibility flags and applies them
     * to the given view; older versions are left unchanged.
     */
    public void hideSystemUI(View mDecorView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mDecorView.setSystemUiVisibility(0x400 | 0x200 | 0x1000 | 0x2 | 0x100 | 0x4);
        }
    }

    /**
     * Adds the shared instance under the tag TurntableView; the isAdded check stops the same
     * fragment object from being added to the manager a second time.
     */
    public static void gotoGMStore(Activity activity) {
        TurntablePortralFragment tentView = newInstance();
        if (!tentView.isAdded()) {
            activity.getFragmentManager().beginTransaction().add(tentView, "TurntableView").commit();
        }
    }

    /**
     * Double-checked lazy creation: the outer check skips the lock once the instance exists, the
     * inner check stops two threads that both passed the outer check from creating two objects.
     * The lock is taken on GMStoreView.class.
     */
    public static TurntablePortralFragment newInstance() {
        if (instance == null) {
            // 创建唯一对象需要加锁,因为防止多个线程同时运行到某一点
            synchronized (GMStoreView.class) {
                if (instance == null) {
                    instance = new TurntablePortralFragment();
                }
            }
        }
        return instance;
    }

    /**
     * Currently open tab: 0 resource page, 1 welfare turntable, 2 super turntable, 3 privilege
     * list. Download threads and EventBus handling read it to decide whether to act.
     */
    private int TurntablePoson = 0;

    /**
     * Finds the tab views, wires this fragment as their click listener, puts the resource page
     * into layout_zyg and requests the resource list, whose result arrives in onSuccessZYGLeft.
     */
    private void initView(View rootView) {
        gm_resource_big_bg = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_big_bg"));
        // Anonymous classes below (handler listeners, list item clicks) pass these fields to Biz;
        // each simply holds this fragment.
        mZygRigthListener = this;
        mFzpLister = this;
        mCjzpListener = this;
        gm_resource_cjsc = (ImageView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_cjsc"));
        gm_zyg_layout = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_zyg_layout"));
        layout_zyg = (FrameLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "layout_zyg"));
        gm_resource_linear_button = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_linear_button"));
        gm_resource_linear_button_4 = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_linear_button_4"));
        gm_zyg_layout_02 = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_zyg_layout_02"));
        gm_resource_linear_button_2 = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_linear_button_2"));
        gm_resource_linear_button_3 = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_linear_button_3"));
        gm_resource_linear_button_5 = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_linear_button_5"));
        gm_resource_linear_button_6 = (RelativeLayout) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_linear_button_6"));

        gm_resource_close = (ImageView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_close"));
        gm_zyg_layout.setOnClickListener(this);
        gm_zyg_layout_02.setOnClickListener(this);
        gm_resource_linear_button.setOnClickListener(this);
        gm_resource_linear_button_4.setOnClickListener(this);
        gm_resource_linear_button_2.setOnClickListener(this);
        gm_resource_linear_button_5.setOnClickListener(this);
        gm_resource_close.setOnClickListener(this);
        // Runs after layout so the image has layout params; the top margin is chosen by exact
        // screen size and the first matching branch wins. For example width 720 with height 1280
        // gets 8 dp, but any other 720 width gets 76 dp; a size matching no branch keeps the
        // margin from the layout file.
        gm_resource_cjsc.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) gm_resource_cjsc.getLayoutParams();
                Log.e("oubf", DensityTool.getScressWidth(getActivity()) + "---" + DensityTool.getScresHeight(getActivity()));
                if (DensityTool.getScressWidth(getActivity()) == 900 && DensityTool.getScresHeight(getActivity()) == 1600) {
                    lp.topMargin = DensityTool.dp2px(getActivity(), 12);
                } else if (DensityTool.getScresHeight(getActivity()) == 1280 && DensityTool.getScressWidth(getActivity()) == 720) {
                    lp.topMargin = DensityTool.dp2px(getActivity(), 8);
                } else if (DensityTool.getScressWidth(getActivity()) == 720) {
                    lp.topMargin = DensityTool.dp2px(getActivity(), 76);
                } else if (DensityTool.getScressWidth(getActivity()) == 1080 && DensityTool.getScresHeight(getActivity()) == 2276) {
                    lp.topMargin = DensityTool.dp2px(getActivity(), 74);
                } else if (DensityTool.getScressWidth(getActivity()) == 1080 && DensityTool.getScresHeight(getActivity()) == 2197) {
                    lp.topMargin = DensityTool.dp2px(getActivity(), 60);
                } else if (DensityTool.getScressWidth(getActivity()) == 1080 && DensityTool.getScresHeight(getActivity()) == 2316) {
                    lp.topMargin = DensityTool.dp2px(getActivity(), 75);
                } else if (DensityTool.getScresHeight(getActivity()) == 960 && DensityTool.getScressWidth(getActivity()) == 540) {
                    lp.topMargin = DensityTool.dp2px(getActivity(), 8);
                } else if (DensityTool.getScresHeight(getActivity()) == 1920 && DensityTool.getScressWidth(getActivity()) == 1080) {
                    lp.topMargin = DensityTool.dp2px(getActivity(), 12);
                } else if (DensityTool.getScresHeight(getActivity()) == 3007 && DensityTool.getScressWidth(getActivity()) == 1440) {
                    lp.topMargin = DensityTool.dp2px(getActivity(), 76);
                } else if (DensityTool.getScressWidth(getActivity()) == 1080) {
                    lp.topMargin = DensityTool.dp2px(getActivity(), 65);
                } else if (DensityTool.getScressWidth(getActivity()) == 1440) {
                    lp.topMargin = DensityTool.dp2px(getActivity(), 52);
                }
                gm_resource_cjsc.setLayoutParams(lp);
            }
        });

        // The resource page is inflated once and kept, so returning to tab 0 re-adds the same view
        // with its adapters and labels instead of building a new one.
        view_zyg = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_turntable_tow_portral_zyg"), null, false);
        zyg_left_listview = (ListView) view_zyg.findViewById(ResourceIdUtil.getViewId(getActivity(), "zyg_left_listview"));
        zygjh_button = (Button) view_zyg.findViewById(ResourceIdUtil.getViewId(getActivity(), "zygjh_button"));
        zyglb_time = (TextView) view_zyg.findViewById(ResourceIdUtil.getViewId(getActivity(), "zyglb_time"));
        zygyjlq_button = (Button) view_zyg.findViewById(ResourceIdUtil.getViewId(getActivity(), "zygyjlq_test_button"));
        turntable_num_zyg = (TextView) view_zyg.findViewById(ResourceIdUtil.getViewId(getActivity(), "turntable_num_zyg"));
        gm_resource_chose_zyg_grid1 = (GridView) view_zyg.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_chose_zyg_grid1"));
        gm_resource_chose_zyg_grid2 = (GridView) view_zyg.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_chose_zyg_grid2"));
        zygyjlq_button.setOnClickListener(this);
        zygjh_button.setOnClickListener(this);
        layout_zyg.addView(view_zyg);

        pop = new CustomPopup(getActivity(), DensityTool.dp2px(getActivity(), 400), DensityTool.dp2px(getActivity(), 400));
        // Starts the resource flow: the list result goes to onSuccessZYGLeft, which then requests
        // the first item's detail.
        Biz.getInstance().getResourcePavilion(getActivity(), this);

    }

    /**
     * Dispatches by comparing the clicked id with ids looked up by name; only views given this
     * listener in initView or in a tab branch below can reach here.
     */
    @Override
    public void onClick(View v) {
        // Guide icon on the welfare page; the text exists only after onFlzpSuccess has run.
        if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "flzp_cjgl")) {
            if (Strjpgs_flzp != null) {
                pop.show(rootView,Strjpgs_flzp.toString());
            }
        }else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "cjzp_cjgl")) {
            if (Strjpgs_cjzp != null) {
                pop.show(rootView,Strjpgs_cjzp.toString());
            }
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_resource_linear_button")) {
            //福利转盘
            TurntablePoson = 1;
            // Every tab switch first empties the container; turntable and privilege pages are
            // inflated fresh each time, so their view fields always point at the latest inflation.
            layout_zyg.removeAllViews();
            // Each tab is drawn by a pair of views and one member of each pair is shown; here the
            // welfare pair flips (button hidden, button_2 shown) while the others are reset to
            // their default members.
            gm_zyg_layout_02.setVisibility(View.VISIBLE);
            gm_zyg_layout.setVisibility(View.GONE);
            gm_resource_linear_button.setVisibility(View.GONE);
            gm_resource_linear_button_2.setVisibility(View.VISIBLE);
            gm_resource_linear_button_4.setVisibility(View.VISIBLE);
            gm_resource_linear_button_3.setVisibility(View.GONE);
            gm_resource_linear_button_6.setVisibility(View.GONE);
            gm_resource_linear_button_5.setVisibility(View.VISIBLE);
            view_flzp = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_turntable_tow_portral_flzp"), null, false);
            turntable_num = (TextView) view_flzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "turntable_num"));
            flzp_cjgl = (ImageView) view_flzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "flzp_cjgl"));
            gm_store_bug_right_desc = (TipView) view_flzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_store_bug_right_desc"));
            pieview_layout = (FrameLayout) view_flzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "pieview_layout"));
            gm_resource_five_dj_button = (TextView) view_flzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_five_dj_button"));
            gm_resource_lottery_bg = (FrameLayout) view_flzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_lottery_bg"));
            gm_resource_five_wlj_button = (TextView) view_flzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_five_wlj_button"));
            gm_layout_cs_ = (RelativeLayout) view_flzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_layout_cs_"));
            flzp_cjgl.setOnClickListener(this);
            gm_layout_cjjg_ = (RelativeLayout) view_flzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_layout_cjjg_"));
            gm_resource_five_wlj_button.setOnClickListener(this);
            gm_resource_five_dj_button.setOnClickListener(this);

            layout_zyg.addView(view_flzp);
            // Welfare info goes to onFlzpSuccess, which starts WorkThread; that thread posts what
            // 1 to build the wheel.
            Biz.getInstance().getWelfareTurntableActInfo(this);
            // Posted so the layout params of the freshly added page exist; wheel and frame sizes
            // are chosen by screen size, e.g. width 720 sets the wheel frame to 260 by 260 dp,
            // width 900 to 320 by 320 dp.
            pieview_layout.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams lp = pieview_layout.getLayoutParams();
                    ViewGroup.LayoutParams lp_bg_image = gm_resource_lottery_bg.getLayoutParams();
                    RelativeLayout.LayoutParams lp_zb = (RelativeLayout.LayoutParams) gm_layout_cs_.getLayoutParams();
                    RelativeLayout.LayoutParams lp_cjjg_ = (RelativeLayout.LayoutParams) gm_layout_cjjg_.getLayoutParams();

                    if (DensityTool.getScressWidth(getActivity()) == 1440) {
                        lp_cjjg_.width = DensityTool.dp2px(getActivity(), 250);
                        lp_cjjg_.height = DensityTool.dp2px(getActivity(), 183);
                    } else if (DensityTool.getScressWidth(getActivity()) == 720) {
                        lp_cjjg_.width = DensityTool.dp2px(getActivity(), 230);
                        lp_cjjg_.height = DensityTool.dp2px(getActivity(), 203);

                        lp_bg_image.width = DensityTool.dp2px(getActivity(), 260);
                        lp_bg_image.height = DensityTool.dp2px(getActivity(), 260);

                        lp.width = DensityTool.dp2px(getActivity(), 260);
                        lp.height = DensityTool.dp2px(getActivity(), 260);
                    } else if (DensityTool.getScressWidth(getActivity()) == 1080 && DensityTool.getScresHeight(getActivity()) == 2276) {
                        lp_cjjg_.width = DensityTool.dp2px(getActivity(), 230);
                        lp_cjjg_.height = DensityTool.dp2px(getActivity(), 180);
                    } else if (DensityTool.getScressWidth(getActivity()) == 1080 && DensityTool.getScresHeight(getActivity()) == 2197) {
                        lp_cjjg_.width = DensityTool.dp2px(getActivity(), 220);
                        lp_cjjg_.height = DensityTool.dp2px(getActivity(), 183);
                    } else if (DensityTool.getScressWidth(getActivity()) == 1080 && DensityTool.getScresHeight(getActivity()) == 2316) {
                        lp_cjjg_.width = DensityTool.dp2px(getActivity(), 220);
                        lp_cjjg_.height = DensityTool.dp2px(getActivity(), 193);
                    } else if (DensityTool.getScressWidth(getActivity()) == 1080) {
                        lp.width = DensityTool.dp2px(getActivity(), 260);
                        lp.height = DensityTool.dp2px(getActivity(), 260);

                        lp_bg_image.width = DensityTool.dp2px(getActivity(), 260);
                        lp_bg_image.height = DensityTool.dp2px(getActivity(), 260);

                        lp_zb.width = DensityTool.dp2px(getActivity(), 70);
                        lp_zb.height = DensityTool.dp2px(getActivity(), 30);

                        lp_cjjg_.width = DensityTool.dp2px(getActivity(), 220);
                        lp_cjjg_.height = DensityTool.dp2px(getActivity(), 153);
                    } else if (DensityTool.getScressWidth(getActivity()) == 900) {
                        lp_bg_image.width = DensityTool.dp2px(getActivity(), 320);
                        lp_bg_image.height = DensityTool.dp2px(getActivity(), 320);

                        lp.width = DensityTool.dp2px(getActivity(), 320);
                        lp.height = DensityTool.dp2px(getActivity(), 320);
                    } else {
                        lp_bg_image.width = DensityTool.dp2px(getActivity(), 260);
                        lp_bg_image.height = DensityTool.dp2px(getActivity(), 260);

                        lp.width = DensityTool.dp2px(getActivity(), 260);
                        lp.height = DensityTool.dp2px(getActivity(), 260);

                    }
                    // Only the result frame and the wheel frame are reapplied with
                    // setLayoutParams; the background and counter params are changed on the same
                    // objects.
                    gm_layout_cjjg_.setLayoutParams(lp_cjjg_);
                    pieview_layout.setLayoutParams(lp);
                }
            });

        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_zyg_layout_02")) {
            // Returns to the resource tab, re-adds the kept resource page and reloads its list so
            // button states reflect any purchase or claim made meanwhile.
            TurntablePoson = 0;
            layout_zyg.removeAllViews();
            gm_zyg_layout_02.setVisibility(View.GONE);
            gm_zyg_layout.setVisibility(View.VISIBLE);
            gm_resource_linear_button_2.setVisibility(View.GONE);
            gm_resource_linear_button.setVisibility(View.VISIBLE);
            gm_resource_linear_button_4.setVisibility(View.VISIBLE);
            gm_resource_linear_button_3.setVisibility(View.GONE);
            gm_resource_linear_button_6.setVisibility(View.GONE);
            gm_resource_linear_button_5.setVisibility(View.VISIBLE);
            layout_zyg.addView(view_zyg);
            Biz.getInstance().getResourcePavilion(getActivity(), this);
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_resource_close")) {
            // Dismissing keeps the static instance, so the next gotoGMStore reuses this object and
            // its fields.
            dismiss();
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "zygyjlq_test_button")) {
            // Both resource buttons below share the same purchase-or-claim rule.
            Log.e("资源阁 一键领取", zygyjlq_button.getText().toString() + "---" + zygjh_button.getText().toString());
            // is_buy 0 starts a payment for the first rootlist item; the success is reported later
            // through the EventBus paysuccess message. Otherwise the gift is claimed and
            // onZygOneSuccess handles the result.
            if (mZygBean.getData().getIs_buy() == 0) {
                //需要支付
                ELSdkManager.getInstace().pay(getPayinfo());
            } else {
                //直接领取
                if (mZygBean.getData().getIs_free() == 1) {
                    Biz.getInstance().getReceiveSourceGift(mZygBean.getData().getActivity_id(), ZalraTorManager.getGameRoleInfo(), this);
                } else if (mZygBean.getData().getIs_buy() == 0) {
                    Toast.makeText(getActivity(), "限免时间未到，请先购买", Toast.LENGTH_LONG).show();
                } else {
                    Biz.getInstance().getReceiveSourceGift(mZygBean.getData().getActivity_id(), ZalraTorManager.getGameRoleInfo(), this);
                }
            }
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "zygjh_button")) {
            // mZygBean is filled only by onSuccessZYGRigth, so clicks before the detail loads
            // return here.
            if (mZygBean == null) {
                return;
            }
            if (mZygBean.getData().getIs_buy() == 0) {
                //需要支付
                ELSdkManager.getInstace().pay(getPayinfo());
            } else {
                //直接领取
                if (mZygBean.getData().getIs_free() == 1) {
                    Biz.getInstance().getReceiveSourceGift(mZygBean.getData().getActivity_id(), ZalraTorManager.getGameRoleInfo(), this);
                } else if (mZygBean.getData().getIs_buy() == 0) {
                    Toast.makeText(getActivity(), "限免时间未到，请先购买", Toast.LENGTH_LONG).show();
                } else {
                    Biz.getInstance().getReceiveSourceGift(mZygBean.getData().getActivity_id(), ZalraTorManager.getGameRoleInfo(), this);
                }
            }
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_resource_five_dj_button_cjzp")) {
            //超级财神 单抽
            if (!iscjzp) {
                return;
            }
            // mDate comes from onSuccessCjzpData; a single draw needs at least 1 remaining draw,
            // the five-draw needs at least 5. With 3 left, the single draw goes through and the
            // five-draw shows the not-enough toast.
            if (mDate.getTurntable_num() <= 0) {
                Toast.makeText(getActivity(), "抽奖次数不够", Toast.LENGTH_LONG).show();
                return;
            }
            iscjzp = true;
            // A request is sent only when no super spin is running; the flag is then set either
            // way and cleared by the rotation-end listener.
            if (!isCjzpRunning) {
                Biz.getInstance().getSuperTurntablePlay(mDate.getActivity_id(), 1, this);
            }
            isCjzpRunning = true;
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_resource_five_wlj_button_cjzp")) {
            //超级财神 5连抽
            if (!iscjzp) {
                return;
            }
            if (mDate.getTurntable_num() < 5) {
                Toast.makeText(getActivity(), "抽奖次数不够", Toast.LENGTH_LONG).show();
                return;
            }
            iscjzp = true;
            if (!isCjzpRunning) {
                Biz.getInstance().getSuperTurntablePlay(mDate.getActivity_id(), 5, this);
            }
            isCjzpRunning = true;
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "cjzp_img_lq")) {
            //超级财神 一键领取
            if (mDate.getHas_cumulative_reward() == 0) {
                Toast.makeText(getActivity(), "暂无可领奖品", Toast.LENGTH_LONG).show();
            } else {
                Biz.getInstance().getreveiveSuperCumulativeReward(getActivity(), mDate.getActivity_id(), this);
            }
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_resource_five_dj_button")) {
            //福利转盘  单抽
            if (!isCj) {
                return;
            }
            if (mBean.getData().getTurntable_num() <= 0) {
                Toast.makeText(getActivity(), "抽奖次数不够", Toast.LENGTH_LONG).show();
                return;
            }
            // Clearing isCj makes further welfare draw clicks return at the top until the spin
            // ends and sets it back to true.
            isCj = false;
            if (!isRunning) {
                Biz.getInstance().getEelfareTurntablePlay(mBean.getData().getActivity_id(), 1, ZalraTorManager.getGameRoleInfo(), this);
            }
            isRunning = true;
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_resource_five_wlj_button")) {
            //福利转盘  五连抽
            if (!isCj) {
                return;
            }
            // Five-draw requires at least 5 remaining welfare draws; for example 4 left shows the
            // not-enough toast and sends nothing.
            if (mBean.getData().getTurntable_num() < 5) {
                Toast.makeText(getActivity(), "抽奖次数不够", Toast.LENGTH_LONG).show();
                return;
            }
            isCj = false;
            if (!isRunning) {
                Biz.getInstance().getEelfareTurntablePlay(mBean.getData().getActivity_id(), 5, ZalraTorManager.getGameRoleInfo(), this);
            }
            isRunning = true;
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_resource_linear_button_4")) {
            //超级财神
            TurntablePoson = 2;
            // Super turntable tab: inflates its page, binds its views and listeners, then loads
            // the super info.
            layout_zyg.removeAllViews();
            gm_resource_linear_button_4.setVisibility(View.GONE);
            gm_resource_linear_button_3.setVisibility(View.VISIBLE);
            gm_resource_linear_button_2.setVisibility(View.GONE);
            gm_resource_linear_button.setVisibility(View.VISIBLE);
            gm_zyg_layout_02.setVisibility(View.VISIBLE);
            gm_zyg_layout.setVisibility(View.GONE);
            gm_resource_linear_button_6.setVisibility(View.GONE);
            gm_resource_linear_button_5.setVisibility(View.VISIBLE);
            view_cjzp = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_turntable_tow_portral_cjzp"), null, false);
            cjzp_turntable_num = (TextView) view_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "cjzp_turntable_num"));
            pieview_cjzp_layout = (FrameLayout) view_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "pieview_cjzp_layout"));
            max_progress_cjzp = (ProgressBar) view_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "max_progress_cjzp"));
            cjzp_cjgl = (ImageView) view_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "cjzp_cjgl"));
            gm_resource_five_dj_button_cjzp = (TextView) view_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_five_dj_button_cjzp"));
            gm_resource_five_wlj_button_cjzp = (TextView) view_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_five_wlj_button_cjzp"));
            p_max_min_text = (TextView) view_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "p_max_min_text"));
            cjzp_img_lq = (ImageView) view_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "cjzp_img_lq"));
            gm_store_xslb_red_point_cjzp = (ImageView) view_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_store_xslb_red_point_cjzp"));
            gm_store_bug_right_cjzp_desc = (TipView) view_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_store_bug_right_cjzp_desc"));
            gm_layout_cjzp_ = (RelativeLayout) view_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_layout_cjzp_"));
            gm_resource_lottery_cjzp_bg = (FrameLayout) view_cjzp.findViewById(ResourceIdUtil.getViewId(getActivity(), "gm_resource_lottery_cjzp_bg"));
            layout_zyg.addView(view_cjzp);
            gm_resource_five_dj_button_cjzp.setOnClickListener(this);
            gm_resource_five_wlj_button_cjzp.setOnClickListener(this);
            cjzp_cjgl.setOnClickListener(this);
            cjzp_img_lq.setOnClickListener(this);
            // Super info goes to onSuccessCjzpData, which sets the counters and starts
            // WorkThreadCJZP; that thread posts what 5 to build the wheel.
            Biz.getInstance().getsuperTurntablePlay(this);
            // Sizes chosen per screen after layout, e.g. width 720 makes the wheel frame 230 by
            // 230 dp and width 900 makes it 280 by 280 dp; only the counter frame is reapplied
            // with setLayoutParams.
            gm_layout_cjzp_.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams lp_zb = (RelativeLayout.LayoutParams) gm_layout_cjzp_.getLayoutParams();
                    ViewGroup.LayoutParams lp_bg_image = gm_resource_lottery_cjzp_bg.getLayoutParams();
                    ViewGroup.LayoutParams lp = pieview_cjzp_layout.getLayoutParams();
                    if (DensityTool.getScressWidth(getActivity()) == 1440) {
                        lp_zb.width = DensityTool.dp2px(getActivity(), 250);
                        lp_zb.height = DensityTool.dp2px(getActivity(), 183);
                    } else if (DensityTool.getScressWidth(getActivity()) == 720) {
                        lp_zb.width = DensityTool.dp2px(getActivity(), 230);
                        lp_zb.height = DensityTool.dp2px(getActivity(), 190);

                        lp_bg_image.width = DensityTool.dp2px(getActivity(), 230);
                        lp_bg_image.height = DensityTool.dp2px(getActivity(), 230);

                        lp.width = DensityTool.dp2px(getActivity(), 230);
                        lp.height = DensityTool.dp2px(getActivity(), 230);

                    } else if (DensityTool.getScressWidth(getActivity()) == 1080 && DensityTool.getScresHeight(getActivity()) == 2276) {
                        lp_zb.width = DensityTool.dp2px(getActivity(), 230);
                        lp_zb.height = DensityTool.dp2px(getActivity(), 175);
                    } else if (DensityTool.getScressWidth(getActivity()) == 1080 && DensityTool.getScresHeight(getActivity()) == 2197) {
                        lp_zb.width = DensityTool.dp2px(getActivity(), 220);
                        lp_zb.height = DensityTool.dp2px(getActivity(), 173);

                    } else if (DensityTool.getScressWidth(getActivity()) == 1080 && DensityTool.getScresHeight(getActivity()) == 2316) {
                        lp_zb.width = DensityTool.dp2px(getActivity(), 220);
                        lp_zb.height = DensityTool.dp2px(getActivity(), 185);
                    } else if (DensityTool.getScressWidth(getActivity()) == 1080) {
                        lp_zb.width = DensityTool.dp2px(getActivity(), 220);
                        lp_zb.height = DensityTool.dp2px(getActivity(), 153);

                        lp_bg_image.width = DensityTool.dp2px(getActivity(), 230);
                        lp_bg_image.height = DensityTool.dp2px(getActivity(), 230);

                        lp.width = DensityTool.dp2px(getActivity(), 230);
                        lp.height = DensityTool.dp2px(getActivity(), 230);

                    } else if (DensityTool.getScressWidth(getActivity()) == 900) {
                        lp_bg_image.width = DensityTool.dp2px(getActivity(), 280);
                        lp_bg_image.height = DensityTool.dp2px(getActivity(), 280);
                        lp.width = DensityTool.dp2px(getActivity(), 280);
                        lp.height = DensityTool.dp2px(getActivity(), 280);
                    } else {
                        lp_bg_image.width = DensityTool.dp2px(getActivity(), 230);
                        lp_bg_image.height = DensityTool.dp2px(getActivity(), 230);
                        lp.width = DensityTool.dp2px(getActivity(), 230);
                        lp.height = DensityTool.dp2px(getActivity(), 230);
                    }
                    gm_layout_cjzp_.setLayoutParams(lp_zb);
                }
            });
        } else if (v.getId() == ResourceIdUtil.getViewId(getActivity(), "gm_resource_linear_button_5")) {
            //专属特权
            TurntablePoson = 3;
            // Privilege tab: inflates a fresh list page and loads the privilege activities,
            // handled by onSuccessZZtqExhibitionDate.
            layout_zyg.removeAllViews();
            gm_resource_linear_button_6.setVisibility(View.VISIBLE);
            gm_resource_linear_button_5.setVisibility(View.GONE);
            gm_resource_linear_button_4.setVisibility(View.VISIBLE);
            gm_resource_linear_button_3.setVisibility(View.GONE);
            gm_resource_linear_button_2.setVisibility(View.GONE);
            gm_resource_linear_button.setVisibility(View.VISIBLE);
            gm_zyg_layout_02.setVisibility(View.VISIBLE);
            gm_zyg_layout.setVisibility(View.GONE);
            view_zztq = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(), "ad_turntable_tow_portral_zztq"), null, false);
            turntable_zztq_listview = (ListView) view_zztq.findViewById(ResourceIdUtil.getViewId(getActivity(), "turntable_zztq_listview"));
            layout_zyg.addView(view_zztq);
            Biz.getInstance().getprivilegeActList(getActivity(), this);
        }
    }

    /**
     * The adapter is set before the empty check so an empty result still replaces the old list.
     * With items present, the first is selected and its detail requested; item clicks later switch
     * activity_id and activity_position, request that item's detail and move the highlight.
     */
    @Override
    public void onSuccessZYGLeft(final ZygLeftBean zygBean) {
        mZygListAdapter = new ZygListProtAdapter(getActivity(), zygBean.getData().getList());
        zyg_left_listview.setAdapter(mZygListAdapter);
        if (zygBean.getData().getList().isEmpty()) {
            return;
        }
        // activity_id is what the paysuccess and lqzyg messages use, so it must track the item
        // whose detail is shown.
        activity_id = zygBean.getData().getList().get(0).getActivity_id();
        activity_position = 0;
        Biz.getInstance().getSourceActInfo(getActivity(), zygBean.getData().getList().get(0).getActivity_id(), this);
        zyg_left_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                activity_id = zygBean.getData().getList().get(position).getActivity_id();
                activity_position = position;
                Biz.getInstance().getSourceActInfo(getActivity(), zygBean.getData().getList().get(position).getActivity_id(), mZygRigthListener);
                mZygListAdapter.setSeclection(position);
                mZygListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Resource activity currently displayed; 0 until the first list result arrives.
     */
    int activity_id = 0;
    int activity_position = 0;

    /**
     * Stores the detail bean and sets the activate button from is_buy and is_receive: not bought
     * shows the price of the first rootlist item with a countdown to the end time, bought and
     * received disables the button, bought and not received offers the claim.
     */
    @Override
    public void onSuccessZYGRigth(ZygRigthBean mZygBean) {
        this.mZygBean = mZygBean;
        // Cancels the countdown of the previously shown item so two timers never write to the same
        // label.
        if (timer != null) {
            timer.cancel();
        }
        if (mZygBean.getData().getIs_buy() == 0) {
            zygjh_button.setTextColor(ResourceIdUtil.find__color(getActivity(), "gmColor7610"));
            zygjh_button.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_resource_button_bg"));
            zyglb_time.setVisibility(View.VISIBLE);
            mTextTime(DensityTool.getDateToString(mZygBean.getData().getEnd_time()));
            zygjh_button.setText(mZygBean.getData().getRootlist().get(0).getPrice() + "元激活");
            zygjh_button.setEnabled(true);
            Log.e("------1---", "dddddddddddddd");
        } else {
            if (mZygBean.getData().getIs_receive() == 1 && mZygBean.getData().getIs_buy() == 1) {
                zyglb_time.setVisibility(View.GONE);
                zygjh_button.setTextColor(ResourceIdUtil.find__color(getActivity(), "gmColor868686"));
                zygjh_button.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_resource_button_bg_normal"));
                zygjh_button.setText("已领取");
                zygjh_button.setEnabled(false);
            } else if (mZygBean.getData().getIs_receive() == 0 && mZygBean.getData().getIs_buy() == 0) {
                zyglb_time.setVisibility(View.GONE);
                zygjh_button.setTextColor(ResourceIdUtil.find__color(getActivity(), "gmColor7610"));
                zygjh_button.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_resource_button_bg"));
                zygjh_button.setText("一键领取");
                zygjh_button.setEnabled(true);
            } else if (mZygBean.getData().getIs_receive() == 0 && mZygBean.getData().getIs_buy() == 1) {
                zyglb_time.setVisibility(View.GONE);
                zygjh_button.setTextColor(ResourceIdUtil.find__color(getActivity(), "gmColor7610"));
                zygjh_button.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_resource_button_bg"));
                zygjh_button.setText("一键领取");
                zygjh_button.setEnabled(true);
            }
        }
        Log.e("lihua---***----", zygyjlq_button.getText().toString() + "----" + zygyjlq_button);
        // Keeps the root list for getPayinfo; the two grids show the root and sub lists of the
        // same bean.
        rootlist = mZygBean.getData().getRootlist();
        mAdapter = new ZYGRightGridviewAdapter(getActivity(), mZygBean.getData().getRootlist());
        gm_resource_chose_zyg_grid1.setAdapter(mAdapter);
        mAdapterTow = new ZYGRightGridviewAdapter2(getActivity(), mZygBean.getData().getSublist());
        gm_resource_chose_zyg_grid2.setAdapter(mAdapterTow);
        turntable_num_zyg.setText("领取后，每日福利转盘次数* " + mZygBean.getData().getTurntable_num());
        Log.e("lihua---***----", zygyjlq_button.getText().toString() + "----" + zygyjlq_button);
    }

    /**
     * Countdown for the unpurchased resource offer; replaced on each detail load and cancelled
     * first in onSuccessZYGRigth.
     */
    PeterTimeCountRefresh timer;

    /**
     * Starts a countdown of endTime (the value returned by DensityTool.getDateToString for the end
     * time) ticking every 1000 ms, writing the remaining time formatted by DateUtils into the
     * label.
     */
    private void mTextTime(long endTime) {
        // Clears the label so old text is not shown before the first tick arrives.
        zyglb_time.setText("");
        timer = new PeterTimeCountRefresh(endTime, 1000);
        timer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long mRemainTimes) {
                String currentTime = DateUtils.formatTime(mRemainTimes);
                zyglb_time.setText("倒计时 ：" + currentTime);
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
     * Marks the button as claimed at once, then reloads the resource list so the list and detail
     * reflect the claim.
     */
    @Override
    public void onZygOneSuccess(ZygOneBean bean) {
        Toast.makeText(getActivity(), "领取成功", Toast.LENGTH_LONG).show();
        zygjh_button.setTextColor(ResourceIdUtil.find__color(getActivity(), "gmColor868686"));
        zygjh_button.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_resource_button_bg_normal"));
        zygjh_button.setEnabled(false);
        zygjh_button.setText("已领取");
        Biz.getInstance().getResourcePavilion(getActivity(), this);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onZygOneError(String error) {

    }

    /**
     * Builds a purchase order from the first root list item and the current game role. The price
     * string is parsed with Float.parseFloat, which throws NumberFormatException on a non-numeric
     * value; the order id is the current time in milliseconds.
     */
    private ELPayInfo getPayinfo() {
        String goodsId = String.valueOf(rootlist.get(0).getGoodsid());
        ELPayInfo payinfo = new ELPayInfo();
        // 获取区服，角色信息
        RoleInfos gameRoleInfo = ZalraTorManager.getGameRoleInfo();
        payinfo.setServer_id(gameRoleInfo.getServer_id());
        payinfo.setAmount(Float.parseFloat(rootlist.get(0).getPrice()));
        payinfo.setRole_id(gameRoleInfo.getRole_id());
        payinfo.setRole_name(gameRoleInfo.getRole_name());
        payinfo.setServer_name(gameRoleInfo.getServer_name());
        payinfo.setRole_balance(gameRoleInfo.getRole_balance());
        payinfo.setRole_level(gameRoleInfo.getRole_level());
        payinfo.setVip_level(gameRoleInfo.getVip_level());
        payinfo.setParty_name(gameRoleInfo.getParty_name());
        payinfo.setCp_orderid(String.valueOf(System.currentTimeMillis()));
        payinfo.setGoods_id(goodsId);
        payinfo.setGoods_name(rootlist.get(0).getGoodsname());
        payinfo.setGoods_num(String.valueOf(rootlist.get(0).getGoodsnum()));
        payinfo.setGoods_desc(rootlist.get(0).getGoodsname());
        payinfo.setChl_uid(gameRoleInfo.getChl_uid());
        payinfo.setActtype(2);//礼包2
        // Links the order to the resource activity whose detail is shown.
        payinfo.setActivityid(String.valueOf(mZygBean.getData().getActivity_id()));//购买的活动ID
        return payinfo;
    }


    /**
     * Delivered by EventBus on the main thread while registered (between onStart and
     * onDestroyView). paysuccess refreshes the resource detail and, on tab 3, the privilege list;
     * lqzyg claims the resource gift on tab 0 or the clicked privilege row on tab 3, and is
     * ignored on tabs 1 and 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final String msg) {
        if (msg.equals("paysuccess")) {//支付成功 刷新页面
            Biz.getInstance().getSourceActInfo(getActivity(), activity_id, this);
            if (TurntablePoson == 3) {
                Biz.getInstance().getprivilegeActList(getActivity(), this);
            }
        }
        if (msg.equals("lqzyg")) {
            if (TurntablePoson == 0) {
                Biz.getInstance().getReceiveSourceGift(activity_id, ZalraTorManager.getGameRoleInfo(), this);
            } else if (TurntablePoson == 3) {
                // Uses the row index recorded by the last privilege click and the list from the
                // last privilege load.
                Biz.getInstance().getReceivePrivilegeGift(getActivity(), mZZTQData.getList().get(zztqposition).getActivity_id(), this);
            }
        }
    }

    /**
     * Unregisters only when registered, so repeated view teardown is harmless to EventBus.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    // 下载福利转盘奖品图标，完成后通知绘制转盘
    private class WorkThread extends Thread {
        /**
         * Downloads welfare prize icons only when the shared Constants cache is empty, so later
         * loads reuse the first set. Each prop adds exactly one entry, null on a bad URL or IO
         * failure, keeping the cache aligned with the prop list by index.
         */
        @Override
        public void run() {
            if (Constants.getInstance().mFLZitmap.size() <= 0) {
                for (int i = 0; i < mBean.getData().getProp_list().size(); i++) {
                    URL aryURI = null;
                    try {
                        aryURI = new URL(mBean.getData().getProp_list().get(i).getIcon());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        Constants.getInstance().mFLZitmap.add(null);
                        continue;
                    }
                    try {
                        //建立连接
                        HttpURLConnection conn = (HttpURLConnection) aryURI.openConnection();
                        conn.setDoInput(true);//允许从服务器获得数据
                        //连接服务器
                        conn.connect();
                        //获得服务器返回来的数据流
                        InputStream is = conn.getInputStream();
                        Log.e("tts", "tup");
                        Constants.getInstance().mFLZitmap.add(BitmapFactory.decodeStream(is));
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Constants.getInstance().mFLZitmap.add(null);
                    }
                }
            }
            // On the resource tab no wheel message is posted; any other tab gets what 1.
            if (TurntablePoson == 0) {
                return;
            }
            Message msg = new Message();
            msg.what = 1; //发出图片加载完毕的消息
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Stores the welfare info, resets the odds text and starts the icon download. On tab 0 it
     * returns before touching welfare page views, which exist only after that tab has been opened.
     */
    @Override
    public void onFlzpSuccess(FlzpBean mBean) {
        this.mBean = mBean;
        Strjpgs_flzp=new StringBuffer();
        new WorkThread().start();
        if (TurntablePoson == 0) {
            return;
        }
        // All winner titles are joined with newlines into a single tip entry; an empty winner list
        // leaves the tip view as it was.
        if (mBean.getData().getWin_list().size() > 0) {
            List<String> infos = new ArrayList<>();
            StringBuffer mStr = new StringBuffer();
            for (int i = 0; i < mBean.getData().getWin_list().size(); i++) {
                mStr.append(mBean.getData().getWin_list().get(i).getTitle());
                mStr.append("\n");
            }
            infos.add(mStr.toString());
            gm_store_bug_right_desc.setTipList(infos, getActivity());
        }
        for (int i = 0; i < mBean.getData().getProp_list().size(); i++) {
            // Each odds line is the goods name, a dash run and its probability, one line per
            // prize.
            Strjpgs_flzp.append(mBean.getData().getProp_list().get(i).getGoods_name() + "---------------" + mBean.getData().getProp_list().get(i).getProbability());
            Strjpgs_flzp.append("\n");
        }
        turntable_num.setText("" + mBean.getData().getTurntable_num());
    }

    /**
     * Only error code 1031 is reported, with a no-activity toast; other codes are silent.
     */
    @Override
    public void onFlzpError(int errCode) {
        if (errCode == 1031) {
            Toast.makeText(getActivity(), "暂无活动", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Finds the wheel slot whose goods id equals the first prize goods id and rotates there; e.g.
     * a match at index 3 calls rotate(3). With no match the wheel does not turn and isRunning
     * stays set.
     */
    @Override
    public void onFlzpPrizeSuccess(FlzpPrizeBean mPrizeBean) {
        this.mPrizeBean = mPrizeBean;
        for (int i = 0; i < mBean.getData().getProp_list().size(); i++) {
            if (mPrizeBean.getData().getGoodslist().get(0).getGoods_id() == mBean.getData().getProp_list().get(i).getGoods_id()) {
                view1.rotate(i);
                return;
            }
        }

    }

    /**
     * position 1 rotates the super wheel to the slot matching the first prize goods id, like the
     * welfare case. position 2 shows the prize popup at once with no spin and reloads the super
     * info.
     */
    @Override
    public void onCjzpPrizeSuccess(FlzpPrizeBean mPrizeBean, int position) {
        this.mCjzpPirze = mPrizeBean;
        if (position == 1) {
            for (int i = 0; i < cjzp_prop_list.size(); i++) {
                if (mCjzpPirze.getData().getGoodslist().get(0).getGoods_id() == cjzp_prop_list.get(i).getGoods_id()) {
                    mPieCJZP.rotate(i);
                    return;
                }
            }
        } else if (position == 2) {
            mPopPrize = new TurntablePrizePopup(getActivity(),
                    DensityTool.dp2px(getActivity(), 300), DensityTool.dp2px(getActivity(), 250));
            mPopPrize.show(pieview_cjzp_layout, mCjzpPirze);
            Biz.getInstance().getsuperTurntablePlay(mCjzpListener);
        }
    }

    /**
     * Registers for EventBus once, then makes the dialog window background transparent and sizes
     * it to the full screen width and height, centred.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            //设置性全屏背景色透明
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.y = 0;
            layoutParams.width = ScreenUtils.getScreenWidth(getActivity());
            layoutParams.height = ScreenUtils.getScreenHight(getActivity());
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Keeps the privilege list and wires row button clicks. A row not yet bought always starts a
     * payment. A bought row is claimed; the received check applies only when the value from
     * getDateToString for the end time is above 0, where an already received row returns without a
     * request.
     */
    @Override
    public void onSuccessZZtqExhibitionDate(final ZztqExhibitionBean.DataBean mData) {
        this.mZZTQData = mData;
        zztqAdapter = new TurnZZtwExhibitionaAdapter(mData.getList(), getActivity(), new TurnZZtwExhibitionaAdapter.ZZtqBtnOnclickSlistener() {
            @Override
            public void onSuccessZztqItem(int position) {
                // Recorded before any branch so the lqzyg message claims the row clicked last.
                zztqposition = position;
                if (DensityTool.getDateToString(mData.getList().get(position).getActivity_info().getEnd_time()) <= 0) {
                    if (mData.getList().get(position).getActivity_info().getIs_buy() == 0) {
                        //需要支付
                        ELSdkManager.getInstace().pay(getPayinfoTow(mData.getList().get(position)));
                    } else {
                        Biz.getInstance().getReceivePrivilegeGift(getActivity(), mData.getList().get(position).getActivity_id(), TurntablePortralFragment.this);
                    }
                } else {
                    if (mData.getList().get(position).getActivity_info().getIs_buy() == 0) {
                        //需要支付
                        ELSdkManager.getInstace().pay(getPayinfoTow(mData.getList().get(position)));
                    } else {
                        //直接领取
                        if (mData.getList().get(position).getActivity_info().getIs_receive() == 1) {
                            return;
                        }
                        Biz.getInstance().getReceivePrivilegeGift(getActivity(), mData.getList().get(position).getActivity_id(), TurntablePortralFragment.this);
                    }
                }
            }
        });
        turntable_zztq_listview.setAdapter(zztqAdapter);
    }

    /**
     * Shows the returned title, then reloads the privilege list so the claimed row updates.
     */
    @Override
    public void onSuccessZZtqlinqu(ZztqExhibitionLinquBean.DataBean title) {
        Toast.makeText(getActivity(), title.getTitle(), Toast.LENGTH_LONG).show();
        Biz.getInstance().getprivilegeActList(getActivity(), this);
    }

    /**
     * Same order fields as getPayinfo, taken from the first root list item of the given privilege
     * row and its activity id; the price is passed without parsing.
     */
    private ELPayInfo getPayinfoTow(ZztqExhibitionBean.DataBean.ListBean bean) {
        String goodsId = String.valueOf(bean.getActivity_info().getRootlist().get(0).getGoodsid());
        ELPayInfo payinfo = new ELPayInfo();
        // 获取区服，角色信息
        RoleInfos gameRoleInfo = ZalraTorManager.getGameRoleInfo();
        payinfo.setServer_id(gameRoleInfo.getServer_id());
        payinfo.setAmount(bean.getActivity_info().getRootlist().get(0).getPrice());
        payinfo.setRole_id(gameRoleInfo.getRole_id());
        payinfo.setRole_name(gameRoleInfo.getRole_name());
        payinfo.setServer_name(gameRoleInfo.getServer_name());
        payinfo.setRole_balance(gameRoleInfo.getRole_balance());
        payinfo.setRole_level(gameRoleInfo.getRole_level());
        payinfo.setVip_level(gameRoleInfo.getVip_level());
        payinfo.setParty_name(gameRoleInfo.getParty_name());
        payinfo.setCp_orderid(String.valueOf(System.currentTimeMillis()));
        payinfo.setGoods_id(goodsId);
        payinfo.setGoods_name(bean.getActivity_info().getRootlist().get(0).getGoodsname());
        payinfo.setGoods_num(String.valueOf(bean.getActivity_info().getRootlist().get(0).getGoodsnum()));
        payinfo.setGoods_desc(bean.getActivity_info().getRootlist().get(0).getGoodsname());
        payinfo.setChl_uid(gameRoleInfo.getChl_uid());
        payinfo.setActtype(2);//礼包2
        payinfo.setActivityid(String.valueOf(bean.getActivity_info().getActivity_id()));//购买的活动ID
        return payinfo;
    }

    /**
     * Prize slots of the super wheel, set by onSuccessCjzpData and read by WorkThreadCJZP and
     * onCjzpPrizeSuccess.
     */
    List<CjzpDataBean.DataBean.PropListBean> cjzp_prop_list;
    /**
     * Latest super info; draw clicks read its remaining draws and activity id, the claim button
     * its cumulative flag.
     */
    CjzpDataBean.DataBean mDate;

    // 更新超级财神界面数据
    @Override
    public void onSuccessCjzpData(CjzpDataBean.DataBean mDate) {
        // Resets the odds text, stores the props and info, and sets the counter and progress. The
        // bar uses the target as max and the played total as progress, while the label writes
        // target first: target 10 and played 4 gives a bar at 4 of 10 and the text 10/4.
        Strjpgs_cjzp=new StringBuffer();
        cjzp_prop_list = mDate.getProp_list();
        this.mDate = mDate;
        cjzp_turntable_num.setText("" + mDate.getTurntable_num());
        max_progress_cjzp.setMax(mDate.getCurrent_target_num());
        max_progress_cjzp.setProgress(mDate.getTotal_played_num());
        p_max_min_text.setText(mDate.getCurrent_target_num() + "/" + mDate.getTotal_played_num());
        // Starts the icon download before the tip and odds text are built; the thread only reads
        // cjzp_prop_list, which is already set.
        new WorkThreadCJZP().start();
        if (mDate.getWin_list().size() > 0) {
            List<String> infos = new ArrayList<>();
            StringBuffer mStr = new StringBuffer();
            for (int i = 0; i < mDate.getWin_list().size(); i++) {
                mStr.append(mDate.getWin_list().get(i).getTitle());
                mStr.append("\n");
            }
            infos.add(mStr.toString());
            gm_store_bug_right_cjzp_desc.setTipList(infos, getActivity());
        }
        for (int i = 0; i < cjzp_prop_list.size(); i++) {
            Strjpgs_cjzp.append(cjzp_prop_list.get(i).getGoods_name()+ "---------------" + cjzp_prop_list.get(i).getProbability());
            Strjpgs_cjzp.append("\n");
        }
        // The red dot is shown whenever the cumulative reward flag is nonzero, hidden when it is
        // 0.
        if (mDate.getHas_cumulative_reward() == 0) {
            gm_store_xslb_red_point_cjzp.setVisibility(View.GONE);
        } else {
            gm_store_xslb_red_point_cjzp.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same download as WorkThread but fills the mCJZP cache from cjzp_prop_list, and it posts what
     * 5 on every tab.
     */
    private class WorkThreadCJZP extends Thread {
        @Override
        public void run() {
            // Icons are fetched only while the shared cache is empty; one entry per prop, null on
            // failure, keeps slot indexes aligned.
            if (Constants.getInstance().mCJZP.size() <= 0) {
                for (int i = 0; i < cjzp_prop_list.size(); i++) {
                    URL aryURI = null;
                    try {
                        aryURI = new URL(cjzp_prop_list.get(i).getIcon());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        Constants.getInstance().mCJZP.add(null);
                        continue;
                    }
                    try {
                        //建立连接
                        HttpURLConnection conn = (HttpURLConnection) aryURI.openConnection();
                        conn.setDoInput(true);//允许从服务器获得数据
                        //连接服务器
                        conn.connect();
                        //获得服务器返回来的数据流
                        InputStream is = conn.getInputStream();
                        Log.e("tts", "tup");
                        Constants.getInstance().mCJZP.add(BitmapFactory.decodeStream(is));
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Constants.getInstance().mCJZP.add(null);
                    }
                }
            }
            Message msg = new Message();
            msg.what = 5; //发出图片加载完毕的消息
            mHandler.sendMessage(msg);
        }
    }
}
