/*
 * Shows a dialog with three gift-pack tabs: limited-time, sponsorship and optional purchase
 * (zzxsLibao 1, 2, 3). One shared fragment comes from newInstance. Each tab's layout is inflated
 * once, then swapped into sp_view on a tab click, which also asks Biz for fresh data. The success
 * callbacks fill the tab and set the shared bonus box (zjlb_img). The box and the sponsorship
 * button send async gift requests through UserConnectManage. Each reply stores its bean and posts
 * a one-shot check Runnable to the main thread, which shows a reward popup or a toast. Purchases
 * are built as ELPayInfo and passed to ELSdkManager, and EventBus strings reload the current tab
 * or trigger a sponsorship claim.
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
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrator.game.frame.ELSdkManager;
import com.zalrator.game.frame.ZalraTorManager;
import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.gmstore.adapter.GifAdapter;
import com.zalrator.game.gmstore.adapter.LimitTimePortraAdapter;
import com.zalrator.game.gmstore.adapter.SponseGifAdapter;
import com.zalrator.game.gmstore.adapter.SponseItemAdapter;
import com.zalrator.game.gmstore.adapter.XglbAdapter;
import com.zalrator.game.gmstore.bean.GiftBean;
import com.zalrator.game.gmstore.bean.LimitTimeData;
import com.zalrator.game.gmstore.bean.SponseGiftBean;
import com.zalrator.game.gmstore.bean.ZanZuBean;
import com.zalrator.game.gmstore.biz.Biz;
import com.zalrator.game.gmstore.dao.XglbBean;
import com.zalrator.game.gmstore.listener.XglbListener;
import com.zalrator.game.gmstore.listener.xslbListener;
import com.zalrator.game.gmstore.listener.zzbListener;
import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.gmstore.utils.V_findUtils;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.utils.CustomPopupWindow;
import com.zalrator.game.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SponsorshipLandscapeFragment extends DialogFragment implements View.OnClickListener, xslbListener,zzbListener,XglbListener {
    private View rootView;
    /**
     * Single shared fragment handed out by newInstance, so fields such as the gift beans and
     * mZZData persist between showings until the callbacks overwrite them.
     */
    private static SponsorshipLandscapeFragment instance;
    private FrameLayout sp_view;
    private ImageView img_close;
    /**
     * Rebuilt on every limited-time reply, with the font loaded in onCreateView.
     */
    private LimitTimePortraAdapter limitedTimePackageAdapter;//限时礼包adapter
    private RelativeLayout layout_xslb;
    private RelativeLayout layout_zzlb;
    private RelativeLayout layout_xglb;
    private TextView text_xglb;
    private TextView text_xslb;
    private TextView text_zzlb;
    /**
     * One box view outside the three tab layouts, so each tab's data callback overwrites its image
     * and clickability for whichever tab arrives last.
     */
    private ImageView zjlb_img;
    private View sdk_layout_xslb;
    private View sdk_layout_zzlb;
    private View sdk_layout_xglb;

    private GridView xslb_grid;
    private ListView xglb_list;      //选购礼包
    private Button zzlb_buton_isbuy;  //赞助礼包是否购买领取
    private GridView zzlb_grid;
    private TextView zzlb_intro;
    private TextView xglb_title;
    private TextView xglb_info;
    private TextView x_lb_title;
    private TextView x_lb_info;
    private Typeface tf;

    /**
     * The last view passed to onClick; both reward popups use it as their parent, including the
     * popup triggered by an EventBus message.
     */
    private View showView;
    /**
     * Cleared at the start of each free-gift request and set only from a reply that has data and a
     * code other than 1000.
     */
    private GiftBean FreegiftBean;
    private SponseGiftBean sponseGiftBean;
    /**
     * One-shot checks run by the request callbacks on the main thread; each callback reads the
     * field, nulls it, then runs it, so a check fires at most once.
     */
    private Runnable freeGiftCheck, sponseGiftCheck;
    private XglbAdapter mxglbAdapter;
    private SponseItemAdapter sponseItemAdapter;
    private TextView zzlb_title;

    //当前礼包页：1 限时礼包  2 赞助礼包  3 选购礼包
    private int zzxsLibao=1;
    /**
     * True only when the sponsorship reply calls for a purchase; onClick then pays instead of
     * sending a free claim.
     */
    private boolean iszzlb=false;
    /**
     * Set by onSuccessZZLB; getPayinfo and requestSponseGift read its activity id and first root
     * entry, so both need a sponsorship reply to have arrived first.
     */
    private ZanZuBean mZZData;
    /**
     * Popup for bonus-box rewards; customPopupWindow is the sponsorship reward popup.
     */
    CustomPopupWindow customPopupWindowTwo;

    private CustomPopupWindow customPopupWindow;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is set, so it comes before any view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The base fragment returns null here by default, so the layout named sdk_sphome_main is
        // normally the one inflated.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(ResourceIdUtil.getLayoutId(getActivity(), "sdk_sphome_main"), container, false);
        }
        // Loaded on each onCreateView and handed to the limited-time and sponsorship adapters.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font4.TTF");

        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        sp_view = (FrameLayout) rootView.findViewById(V_findUtils.find__id(getActivity(), "sp_view"));
        img_close = (ImageView) rootView.findViewById(V_findUtils.find__id(getActivity(), "img_close"));
        layout_xslb = (RelativeLayout) rootView.findViewById(V_findUtils.find__id(getActivity(), "layout_xslb"));
        layout_zzlb = (RelativeLayout) rootView.findViewById(V_findUtils.find__id(getActivity(), "layout_zzlb"));
        layout_xglb = (RelativeLayout) rootView.findViewById(V_findUtils.find__id(getActivity(), "layout_xglb"));
        text_xglb = (TextView) rootView.findViewById(V_findUtils.find__id(getActivity(), "text_xglb"));
        text_xslb = (TextView) rootView.findViewById(V_findUtils.find__id(getActivity(), "text_xslb"));
        text_zzlb = (TextView) rootView.findViewById(V_findUtils.find__id(getActivity(), "text_zzlb"));
        zjlb_img = (ImageView) rootView.findViewById(V_findUtils.find__id(getActivity(), "zjlb_img"));
        img_close.setOnClickListener(this);
        layout_xslb.setOnClickListener(this);
        layout_zzlb.setOnClickListener(this);
        layout_xglb.setOnClickListener(this);
        zjlb_img.setOnClickListener(this);

        // All three tab views are inflated once with no parent and then swapped into sp_view. Only
        // the limited-time view is attached at start, so zzxsLibao is set back to 1 for it.
        zzxsLibao=1;
        // The first tab is attached immediately and its data is requested at once, so the dialog
        // opens on limited-time gifts.
        sdk_layout_xslb=LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(),"sdk_layout_xslb"),null,false);
        xslb_grid = (GridView) sdk_layout_xslb.findViewById(V_findUtils.find__id(getActivity(), "xslb_grid"));  //限时礼包
        xglb_title = (TextView) sdk_layout_xslb.findViewById(V_findUtils.find__id(getActivity(), "xglb_title")); //限时礼包title
        xglb_info = (TextView) sdk_layout_xslb.findViewById(V_findUtils.find__id(getActivity(), "xglb_info"));  //限时礼包info
        sp_view.addView(sdk_layout_xslb);
        Biz.getInstance().getXSLBData(getActivity(), this);


        // Inflated here but not attached; the tab click adds it to sp_view. The button listener is
        // set now so it works from the first showing.
        sdk_layout_zzlb=LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(),"sdk_layout_zzlb"),null,false);//赞助礼包
        zzlb_grid = (GridView) sdk_layout_zzlb.findViewById(V_findUtils.find__id(getActivity(), "zzlb_grid"));  //赞助礼包
        zzlb_title = (TextView) sdk_layout_zzlb.findViewById(V_findUtils.find__id(getActivity(), "zzlb_title"));  //赞助礼包title
        zzlb_intro = (TextView) sdk_layout_zzlb.findViewById(V_findUtils.find__id(getActivity(), "zzlb_info"));  // 说明
        zzlb_buton_isbuy = (Button) sdk_layout_zzlb.findViewById(V_findUtils.find__id(getActivity(), "zzlb_buton_isbuy")); // 是否购买Button
        zzlb_buton_isbuy.setOnClickListener(this);


        // Not attached until the optional-purchase tab is clicked; its data also loads only then.
        sdk_layout_xglb=LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(),"sdk_layout_xglb"),null,false);//选购礼包
        x_lb_info = (TextView) sdk_layout_xglb.findViewById(V_findUtils.find__id(getActivity(), "x_lb_info"));
        x_lb_title = (TextView) sdk_layout_xglb.findViewById(V_findUtils.find__id(getActivity(), "x_lb_title"));
        xglb_list = (ListView) sdk_layout_xglb.findViewById(V_findUtils.find__id(getActivity(), "xglb_list"));//选购礼包


    }

    @Override
    public void onClick(View v) {
        // Stored before branching so any popup opened from this click, or from a later async
        // reply, has a parent view.
        showView=v;
        if (v.getId() == V_findUtils.find__id(getActivity(), "img_close")) {
            dismiss();
        } else if (v.getId() == V_findUtils.find__id(getActivity(), "layout_xslb")) { //限时礼包
            // A view can have only one parent, so the container is emptied before the retained tab
            // view is added back; adding it while attached would throw.
            sp_view.removeAllViews();
            zzxsLibao=1;
            layout_xslb.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_super_discount_common_button_checked"));
            layout_zzlb.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_super_discount_common_button_unchecked"));
            layout_xglb.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_super_discount_common_button_unchecked"));
            // Unselected tab labels are teal (102, 153, 153) and the selected one is black; each
            // branch sets all three so only one tab looks selected.
            text_xglb.setTextColor(Color.rgb(102, 153, 153));
            text_xslb.setTextColor(Color.rgb(0, 0, 0));
            text_zzlb.setTextColor(Color.rgb(102, 153, 153));
            // Data is fetched again on every tab click, so switching tabs refreshes the content
            // and the bonus box state.
            Biz.getInstance().getXSLBData(getActivity(),this);
            sp_view.addView(sdk_layout_xslb);

        } else if (v.getId() == V_findUtils.find__id(getActivity(), "layout_zzlb")) {  //赞助礼包
            sp_view.removeAllViews();
            zzxsLibao=2;
            layout_xslb.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_super_discount_common_button_unchecked"));
            layout_zzlb.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_super_discount_common_button_checked"));
            layout_xglb.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_super_discount_common_button_unchecked"));
            text_xglb.setTextColor(Color.rgb(102, 153, 153));
            text_xslb.setTextColor(Color.rgb(102, 153, 153));
            text_zzlb.setTextColor(Color.rgb(0, 0, 0));
            Biz.getInstance().getZZLBData(getActivity(),this);
            sp_view.addView(sdk_layout_zzlb);

        } else if (v.getId() == V_findUtils.find__id(getActivity(), "layout_xglb")) {  //选购礼包
            sp_view.removeAllViews();
            zzxsLibao=3;
            layout_xslb.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_super_discount_common_button_unchecked"));
            layout_zzlb.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_super_discount_common_button_unchecked"));
            layout_xglb.setBackgroundResource(V_findUtils.find__drawable(getActivity(), "gm_super_discount_common_button_checked"));
            text_xglb.setTextColor(Color.rgb(0, 0, 0));
            text_xslb.setTextColor(Color.rgb(102, 153, 153));
            text_zzlb.setTextColor(Color.rgb(102, 153, 153));
            // Its reply arrives at onSuccess_xglb, which fills the list and sets the bonus box.
            Biz.getInstance().GETPURCHASELIMITACTLIST(this);
            sp_view.addView(sdk_layout_xglb);

        }else if (v.getId() ==ResourceIdUtil.getViewId(getActivity(),"zjlb_img")){   // Box领取奖品点击
         // The gift type sent depends on the open tab: 1 for limited-time, 2 for sponsorship, 10
         // for optional purchase. The last two match the acttype values used for payment.
         if (zzxsLibao==1){// 限时免费追加抽奖
             requsetFreeGiftData(1);// 限时免费领奖
             // The request is async. The result is read once its reply has arrived; a reply that
             // fails or is refused leaves FreegiftBean null.
             freeGiftCheck = new Runnable() {
                 @Override
                 public void run() {
                     if (FreegiftBean != null && FreegiftBean.getData().getGoodslist() != null) {
                         // Code 1000 marks a refused claim, and its message is shown as a toast.
                         // The callback never stores a code-1000 bean, so this branch does not
                         // run.
                         if (FreegiftBean.getCode() == 1000) {
                             Toast.makeText(getActivity(), FreegiftBean.getMsg(), Toast.LENGTH_LONG).show();
                         } else {
                             showPoupView(FreegiftBean.getData().getGoodslist());// 弹出对应奖品物品
                         }
                     } else {
                         LogUtil.log("gift数据为空");
                     }

                 }
             };
         }else if (zzxsLibao==2){// 赞助礼包追加抽奖
             requsetFreeGiftData(2);
             // Unlike the limited-time check, this only requires getData to be non-null before the
             // goods list is passed on.
             freeGiftCheck = new Runnable() {
                 @Override
                 public void run() {
                     if (FreegiftBean != null && FreegiftBean.getData() != null) {
                         if (FreegiftBean.getCode() == 1000) {
                             Toast.makeText(getActivity(), FreegiftBean.getMsg(), Toast.LENGTH_LONG).show();
                         } else {
                             showPoupView(FreegiftBean.getData().getGoodslist());// 弹出对应奖品物品
                         }
                     } else {
                         LogUtil.log("gift数据为空");
                     }

                 }
             };

         }else if (zzxsLibao==3){// 选购礼包追加抽奖
             requsetFreeGiftData(10);
             freeGiftCheck = new Runnable() {
                 @Override
                 public void run() {
                     if (FreegiftBean != null && FreegiftBean.getData() != null) {
                         if (FreegiftBean.getCode() == 1000) {
                             Toast.makeText(getActivity(), FreegiftBean.getMsg(), Toast.LENGTH_LONG).show();
                         } else {
                             showPoupView(FreegiftBean.getData().getGoodslist());// 弹出对应奖品物品
                         }
                     } else {
                         LogUtil.log("gift数据为空");
                     }

                 }
             };

         }

        }else if (v.getId() ==ResourceIdUtil.getViewId(getActivity(),"zzlb_buton_isbuy")){// 赞助礼包领取

            // Payment uses the first root entry; the reply is handled elsewhere through the
            // paysuccess EventBus message.
            if (iszzlb){//赞助礼包购买
                ELSdkManager.getInstace().pay(getPayinfo(mZZData.getData().getRootlist().get(0)));

            }else{//赞助礼包免费领取
                requestSponseGift();
                // Same read-after-reply pattern as the bonus box. Here the stored bean is shown
                // whatever its code, so an error message can reach the user through the else-if
                // branch.
                sponseGiftCheck = new Runnable() {
                    @Override
                    public void run() {
                        if (sponseGiftBean!=null &&sponseGiftBean.getData()!=null){
                            if (sponseGiftBean.getCode()==1000){
                                Toast.makeText(getActivity(), sponseGiftBean.getMsg(), Toast.LENGTH_LONG).show();
                            }else{
                                showSponsePoupVie(sponseGiftBean.getData().getGoodslist());
                            }

                        }else if (sponseGiftBean!=null){
                            Toast.makeText(getActivity(), sponseGiftBean.getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }
                };

            }
        }

    }

    /**
     * 免费领取数据请求
     */
    private void requsetFreeGiftData(int type) {
        // Both are cleared before sending, so a reply to an earlier click cannot reach a popup or
        // run a stale check.
        FreegiftBean = null;
        freeGiftCheck = null;
        UserConnectManage.getInstance().GetFreeGiftData(type, ZalraTorManager.sdkgameinfo, new DkwThreadCallback<GiftBean>() {

            @Override
            public void onResult(GiftBean Data) {
                if (Data != null) {
                    if (Data.getData() != null) {
                        // A code-1000 reply is toasted here and not stored. The check then sees
                        // FreegiftBean null and only logs, so the user sees one toast.
                        if (Data.getCode() == 1000) {
                            Toast.makeText(getActivity(), Data.getMsg(), Toast.LENGTH_LONG).show();
                        } else {
                            FreegiftBean = Data;
                        }
                    }
                }
                // The check is read and run on the main thread, after the click that set it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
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

    @Override
    public void onSuccessXSLB(final LimitTimeData limitedTimePackageMessage) {
        // The intro and title come from the reply's data object; a reply without data throws here.
        xglb_info.setText(limitedTimePackageMessage.getData().getIntro());
        xglb_title.setText(limitedTimePackageMessage.getData().getTitle());

       // hasgift 0 shows box1 and disables the box; any other value shows box3 and lets the user
       // claim a bonus.
       if ( limitedTimePackageMessage.getData().getHasgift()==0){
           zjlb_img.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(),"gm_store_box1"));
           zjlb_img.setClickable(false);

       }else{
           zjlb_img.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(),"gm_store_box3"));
           zjlb_img.setClickable(true);

       }
        // A new adapter is built per reply rather than updating the old one.
        limitedTimePackageAdapter = new LimitTimePortraAdapter(getActivity(), limitedTimePackageMessage, tf);
        xslb_grid.setAdapter(limitedTimePackageAdapter);


    }

    @Override
    public void onXSLBerror(int error) {

    }

    @Override
    public void onSuccessZZLB(final ZanZuBean mZzData) {
        // Stored for the later pay and claim paths. iszzlb is reset so each reply starts from
        // free-claim mode.
        this.mZZData=mZzData;
        iszzlb=false;
        zzlb_title.setText(mZzData.getData().getTitle());
        zzlb_intro.setText(mZzData.getData().getIntro());
        // The first root entry's isbuy/isreceive pair picks the button state. 1/1 is claimed and
        // disabled. Bought but not received is a clickable free claim. 0/1 is disabled. 0/0 is a
        // clickable purchase. Other values leave the previous state.
        if (mZzData.getData().getRootlist().get(0).getIsreceive()==1 &&mZzData.getData().getRootlist().get(0).getIsbuy()==1 ){
            zzlb_buton_isbuy.setText("已领取");
            zzlb_buton_isbuy.setClickable(false);
        }else if (mZzData.getData().getRootlist().get(0).getIsbuy()==1 &&mZzData.getData().getRootlist().get(0).getIsreceive()==0 ){
            zzlb_buton_isbuy.setText("免费领取");
            zzlb_buton_isbuy.setClickable(true);
        }else if (mZzData.getData().getRootlist().get(0).getIsbuy()==0 &&mZzData.getData().getRootlist().get(0).getIsreceive()==1 ){
            zzlb_buton_isbuy.setText("免费领取");
            zzlb_buton_isbuy.setClickable(false);
        }else if (mZzData.getData().getRootlist().get(0).getIsreceive()==0 &&mZzData.getData().getRootlist().get(0).getIsbuy()==0 ){
            zzlb_buton_isbuy.setText("购买领取");
            iszzlb=true;
            zzlb_buton_isbuy.setClickable(true);
        }

        Log.e("asasd",""+DensityTool.getDateToString(mZzData.getData().getEndtime()));
 // When getDateTo is false for endtime, this block replaces the result above. Not claimed leaves
 // the button enabled as a free claim, whether or not the pack was bought.
 if (!DensityTool.getDateTo(mZzData.getData().getEndtime())){
     // Example: isbuy 0, isreceive 0 and getDateTo false. The purchase state above is replaced by
     // a clickable "免费领取", and iszzlb goes back to false, so a click claims instead of paying.
     if (mZzData.getData().getRootlist().get(0).getIsreceive()==1 ){
         zzlb_buton_isbuy.setText("已领取");
         zzlb_buton_isbuy.setClickable(false);
     }else{
         zzlb_buton_isbuy.setText("免费领取");
         zzlb_buton_isbuy.setClickable(true);
         iszzlb=false;
     }
 }

    // Same box rule as the limited-time tab, read from the sponsorship data's hasgift.
    if (mZzData.getData().getHasgift()==0){
           zjlb_img.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(),"gm_store_box1"));
           zjlb_img.setClickable(false);

       }else{
           zjlb_img.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(),"gm_store_box3"));
           zjlb_img.setClickable(true);

       }
        // The grid shows the sub-list items; the root entry drives only the button.
        sponseItemAdapter=new SponseItemAdapter(getActivity(),mZzData.getData().getSublist(),tf);
        zzlb_grid.setAdapter(sponseItemAdapter);

    }




    @Override
    public void onSuccess_xglb(final XglbBean.DataBean mxglbBean) {
        x_lb_title.setText(mxglbBean.getName());
        x_lb_info.setText(mxglbBean.getIntro());
        // Each row's pay callback gives its position, and the same row supplies both the pay info
        // and its activity id.
        mxglbAdapter=new XglbAdapter(getActivity(), mxglbBean.getActivity_list(), new XglbAdapter.XGLBItemPayListener() {
            @Override
            public void onSuccessXGLBItem(int position) {
                ELSdkManager.getInstace().pay(getPayXGLB((XglbBean.DataBean.ActivityListBean) mxglbBean.getActivity_list().get(position),((XglbBean.DataBean.ActivityListBean) mxglbBean.getActivity_list().get(position)).getActivity_id()));
            }

        });
        xglb_list.setAdapter(mxglbAdapter);


        // Here the flag has the opposite sense to hasgift: 1 means already received, so the box is
        // disabled.
        if (mxglbBean.getIs_receive() == 1){ // 0 未领取  1 已领取
            zjlb_img.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box1"));
            zjlb_img.setClickable(false);
        } else {
            zjlb_img.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box3"));
            zjlb_img.setClickable(true);
        }



    }

    /**
     * Reuses the shared instance, so a fragment that is already added is not added again under the
     * "TurntableView" tag.
     */
    public static void gotoGMStore(Activity activity) {
        SponsorshipLandscapeFragment tv = SponsorshipLandscapeFragment.newInstance();
        if (!tv.isAdded()) {
            activity.getFragmentManager().beginTransaction().add(tv, "TurntableView").commit();
        }
    }

    /**
     * Lazily creates the fragment under a class lock and returns that same object on every later
     * call.
     */
    public static SponsorshipLandscapeFragment newInstance() {
        if (instance == null) {
            synchronized (SponsorshipLandscapeFragment.class) {
                if (instance == null) {
                    instance = new SponsorshipLandscapeFragment();
                }
            }
        }
        return instance;
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, and EventBus refuses a second registration of the same
        // subscriber, hence the check.
        if(!EventBus.getDefault().isRegistered(this)  ){
            EventBus.getDefault().register(this);
        }

        Window window = getDialog().getWindow();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        if (window != null) {
            // A transparent window background lets the layout's own background and shape show.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog takes 70% of the display width when V_findUtils.Configuration is true,
            // else 80%. For example, a 1920-pixel-wide display gives 1344 or 1536.
            if (V_findUtils.Configuration(getActivity())) {
                params.width = (int) (display.getWidth() * 0.7);
            } else {
                params.width = (int) (display.getWidth() * 0.8);
            }

            window.setAttributes(params);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered again in onStart, so the pair stays balanced across show and hide.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. The strings act as commands: "paysuccess" reloads the open
     * tab, and "lqzyg" claims the sponsorship gift.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String msg)
    {
        // After a purchase, only the tab currently shown is reloaded; its callback resets the
        // button and box state.
        if(msg.equals("paysuccess")){
           if (zzxsLibao==1){
               Biz.getInstance().getXSLBData(getActivity(), this);
           }else if (zzxsLibao==2){
               Biz.getInstance().getZZLBData(getActivity(), this);
           }else if (zzxsLibao==3){
               Biz.getInstance().GETPURCHASELIMITACTLIST(this);
           }
        }
        // Acts only while the sponsorship tab is open. It takes the same claim path as the
        // free-claim button, and the check is assigned before the posted reply can run.
        if(msg.equals("lqzyg")&&zzxsLibao==2){
            requestSponseGift();
            sponseGiftCheck = new Runnable() {
                @Override
                public void run() {
                    if (sponseGiftBean!=null &&sponseGiftBean.getData()!=null){
                        if (sponseGiftBean.getCode()==1000){
                            Toast.makeText(getActivity(), sponseGiftBean.getMsg(), Toast.LENGTH_LONG).show();
                        }else{
                            showSponsePoupVie(sponseGiftBean.getData().getGoodslist());
                        }

                    }else if (sponseGiftBean!=null){
                        Toast.makeText(getActivity(), sponseGiftBean.getMsg(), Toast.LENGTH_LONG).show();
                    }

                }
            };

        }
    }


    /**
     * Builds the sponsorship purchase order from the current game role and the given root entry,
     * tagged with acttype 2 and mZZData's activity id.
     */
    private ELPayInfo getPayinfo(ZanZuBean.SponseData.Rootlist rootlist){
        String goodsId = String.valueOf(rootlist.getGoodsid());
        ELPayInfo mELPayInfo = new ELPayInfo();
        RoleInfos info = ZalraTorManager.getGameRoleInfo();
        mELPayInfo.setServer_id(info.getServer_id());
        // The price text is parsed as a float, so a non-numeric or null price throws before the
        // pay call.
        mELPayInfo.setAmount(Float.parseFloat(rootlist.getPrice()));
        mELPayInfo.setRole_id(info.getRole_id());
        mELPayInfo.setRole_name(info.getRole_name());
        mELPayInfo.setServer_name(info.getServer_name());
        mELPayInfo.setRole_balance(info.getRole_balance());
        mELPayInfo.setRole_level(info.getRole_level());
        mELPayInfo.setVip_level(info.getVip_level());
        mELPayInfo.setParty_name(info.getParty_name());
        // The order id is the current millisecond clock as decimal text.
        mELPayInfo.setCp_orderid(System.currentTimeMillis()+"");
        mELPayInfo.setGoods_id(goodsId);
        mELPayInfo.setGoods_name(rootlist.getGoodsname());
        mELPayInfo.setGoods_num(String.valueOf(rootlist.getGoodsnum()));
        // The goods description reuses the goods name.
        mELPayInfo.setGoods_desc(rootlist.getGoodsname());
        mELPayInfo.setChl_uid(info.getChl_uid());
        mELPayInfo.setActtype(2);//赞助礼包
        mELPayInfo.setActivityid(String.valueOf(mZZData.getData().getActivityid()));
        return mELPayInfo;
    }

    /**
     * 赞助礼包免费领取
     */
    private void requestSponseGift() {

        // Needs mZZData to be loaded. Only a non-null result is stored, so a failed call leaves
        // sponseGiftBean null.
        sponseGiftBean = null;
        sponseGiftCheck = null;
        // Reads mZZData, so a claim made before any sponsorship reply throws here.
        UserConnectManage.getInstance().GetGiftData(mZZData.getData().getActivityid(), ZalraTorManager.sdkgameinfo, new DkwThreadCallback<SponseGiftBean>() {
            @Override
            public void onResult(SponseGiftBean result) {
                if (result!=null){
                    sponseGiftBean=result;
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
     * Opens a 300 by 300 dp reward popup attached to showView, with outside touches disabled; its
     * views are filled through the listener once built.
     */
    private void showSponsePoupVie(final List<SponseGiftBean.SponseGiftData.Goodslist> Sponsegoodslist){
       View  view= LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(),"ad_gm_prop_dialog_gift"),null,false);
        customPopupWindow = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        initSponseGiftData(contentView,Sponsegoodslist);
                    }
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .isOutsideTouch(false)
                .parentView(showView)
                .w(DensityTool.dp2px(getActivity(),300))
                .h(DensityTool.dp2px(getActivity(),300))
                .build();
        customPopupWindow.show();
    }

    private void initSponseGiftData(View rootView, final List<SponseGiftBean.SponseGiftData.Goodslist> list) {


        TextView gift_title = (TextView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gift_title"));
        // The title comes from the stored sponseGiftBean, not from the list, which is safe to read
        // here because this popup is only opened once that bean is set.
        gift_title.setText(sponseGiftBean.getData().getTitle());
        Button gift_btn = (Button) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gift_btn"));
        ImageView prop_close = (ImageView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "prop_close"));
        GridView gridView = (GridView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "giftgridView"));
        SponseGifAdapter adapter = new SponseGifAdapter(getActivity(), list);
        gridView.setAdapter(adapter);
        prop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customPopupWindow != null) {
                    // The button is marked claimed at once, and the refetch below then reloads the
                    // sponsorship data, whose reply resets the button and box from the server
                    // state.
                    zzlb_buton_isbuy.setText("已领取");
                    zzlb_buton_isbuy.setClickable(false);
                    customPopupWindow.dismiss();
                }
                Biz.getInstance().getZZLBData(getActivity(), SponsorshipLandscapeFragment.this);
            }
        });
        gift_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customPopupWindow != null) {
                    zzlb_buton_isbuy.setText("已领取");
                    zzlb_buton_isbuy.setClickable(false);
                    customPopupWindow.dismiss();
                }
                Biz.getInstance().getZZLBData(getActivity(), SponsorshipLandscapeFragment.this);
            }
        });
    }


    /**
     * Same order fields as getPayinfo, but taken from one optional-purchase row, with acttype 10
     * and the row's activity id turned into text.
     */
    private ELPayInfo getPayXGLB(XglbBean.DataBean.ActivityListBean bean,int activity_id){
        String goodsId = String.valueOf(bean.getRoot_goods_id());
        ELPayInfo mELPayInfo = new ELPayInfo();
        RoleInfos info = ZalraTorManager.getGameRoleInfo();
        mELPayInfo.setServer_id(info.getServer_id());
        Log.e("tttt",""+bean.getPrice());
        // As with sponsorship, a price that does not parse as a float throws before paying.
        mELPayInfo.setAmount(Float.parseFloat(bean.getPrice()));
        mELPayInfo.setRole_id(info.getRole_id());
        mELPayInfo.setRole_name(info.getRole_name());
        mELPayInfo.setServer_name(info.getServer_name());
        mELPayInfo.setRole_balance(info.getRole_balance());
        mELPayInfo.setRole_level(info.getRole_level());
        mELPayInfo.setVip_level(info.getVip_level());
        mELPayInfo.setParty_name(info.getParty_name());
        mELPayInfo.setCp_orderid(System.currentTimeMillis()+"");
        mELPayInfo.setGoods_id(goodsId);
        mELPayInfo.setGoods_name(bean.getRoot_goods_name());
        mELPayInfo.setGoods_num(String.valueOf(bean.getRoot_goods_num()));
        mELPayInfo.setGoods_desc(bean.getRoot_goods_desc());
        mELPayInfo.setChl_uid(info.getChl_uid());
        mELPayInfo.setActtype(10);//选购礼包
        mELPayInfo.setActivityid(activity_id + "");//选购礼包
        return mELPayInfo;
    }

    /**
     * Opens the bonus-box reward popup at full screen width and height, attached to showView.
     */
    public void showPoupView(final List<GiftBean.GiftData.Goodslist> goodLists ) {
       View view= LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(getActivity(),"ad_gm_prop_dialog_gift"),null,false);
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


    private void initData(View rootView, final List<GiftBean.GiftData.Goodslist> goodLists) {


        TextView gift_title = (TextView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gift_title"));
        // Reads FreegiftBean's title; this runs only from a check that has already confirmed the
        // bean is non-null.
        gift_title.setText(FreegiftBean.getData().getTitle());
        Button gift_btn = (Button) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "gift_btn"));
        ImageView prop_close = (ImageView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "prop_close"));
        GridView gridView = (GridView) rootView.findViewById(ResourceIdUtil.getViewId(getActivity(), "giftgridView"));
        GifAdapter adapter = new GifAdapter(getActivity(), goodLists);
        gridView.setAdapter(adapter);
        prop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customPopupWindowTwo != null) {
                    // Closing disables the box locally with no refetch; the box comes back only
                    // when a later tab data reply sets hasgift or is_receive again.
                    zjlb_img.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box1"));
                    zjlb_img.setClickable(false);
                    customPopupWindowTwo.dismiss();
                }
            }
        });
        gift_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customPopupWindowTwo != null) {
                    zjlb_img.setBackgroundResource(ResourceIdUtil.getDrawableId(getActivity(), "gm_store_box1"));
                    zjlb_img.setClickable(false);
                    customPopupWindowTwo.dismiss();
                }
            }
        });
    }

    @Override
    public void onError(String errorMsg) {

    }

}
