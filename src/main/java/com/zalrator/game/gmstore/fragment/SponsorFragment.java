/*
 * Shows a timed sponsor package screen whose data all comes from the ZanZuBean passed to the
 * constructor. initViews binds the title, intro, item grid and the first root entry's buy and
 * claim flags to views looked up by resource name, then calls initData. initData picks which
 * buttons show and starts a countdown to the package end time; when it ends, a fresh bean is
 * requested and, if it has a root entry, replaces zanZuBean, rootlists and the grid adapter before
 * initData runs again. One onClick routes pay, free-gift and claim taps, and both gift replies
 * reach the looper thread through mHandler and open a popup held in the shared customPopupWindow
 * field. onDestroyView cancels the countdown.
 */
package com.zalrator.game.gmstore.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.game.frame.ELSdkManager;
import com.zalrator.game.frame.ZalraTorManager;
import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.gmstore.adapter.GifAdapter;
import com.zalrator.game.gmstore.adapter.SponseGifAdapter;
import com.zalrator.game.gmstore.adapter.SponseItemAdapter;
import com.zalrator.game.gmstore.bean.GiftBean;
import com.zalrator.game.gmstore.bean.SponseGiftBean;
import com.zalrator.game.gmstore.bean.ZanZuBean;
import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.gmstore.weidget.DateUtils;
import com.zalrator.game.gmstore.weidget.DrawTextImageView;
import com.zalrator.game.gmstore.weidget.PeterTimeCountRefresh;
import com.zalrator.game.gmstore.weidget.StrokeTextView;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.model.ELPayInfo;
import com.zalrator.game.model.RoleInfos;
import com.zalrator.game.utils.CustomPopupWindow;
import com.zalrator.game.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;
import com.zalrator.game.utils.ResourceUtil;

import java.util.List;

@SuppressLint("ValidFragment")
public class SponsorFragment extends BaseFg implements View.OnClickListener  {

    /**
     * Views are found by name through ResourceIdUtil, not by R constants, so each field is set
     * only once initViews has run.
     */
    private StrokeTextView zzlb_get_button,zzlb_pay_button;
    private DrawTextImageView zzlb_button;
    private TextView zzlb_title,zzlb_desc2;
    private TextView zzlb_subtitle;
    /**
     * Always set together with zanZuBean, in the constructor or the countdown refresh, so index 0
     * here matches the bean's current root list.
     */
    private List<ZanZuBean.SponseData.Rootlist> rootlists;
    private GridView mGridView;
    /**
     * Created during construction, so it is bound to that thread's Looper; gift replies are posted
     * through it before they touch any view.
     */
    private Handler mHandler = new Handler();
    /**
     * Shared by the free-gift and sponsor-gift popups; the close and confirm listeners dismiss
     * whichever popup was stored here last.
     */
    private CustomPopupWindow customPopupWindow;//礼包详情
    private GiftBean FreegiftBean;
    private SponseItemAdapter sponseItemAdapter;
    private ImageView gm_sponse_button;
    private SponseGiftBean sponseGiftBean;
    private ZanZuBean zanZuBean;
    private PeterTimeCountRefresh refresh;
    private static SponsorFragment instance;
    private Context context;

    /**
     * The bean must already hold data with a non-null root list, because getRootlist().toString()
     * is called here.
     */
    public SponsorFragment(Context context, ZanZuBean zanZuBean) {
        this.zanZuBean = zanZuBean;
        this.context = context;
        rootlists = zanZuBean.getData().getRootlist();
        LogUtil.log("rootlists = " + rootlists.toString());
    }


    @Override
    protected int getLayoutId() {
        return ResourceIdUtil.getLayoutId(context, "gm_store_zzlb");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.log("==============SponsorFragment onAttach=================");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.log("==============SponsorFragment onViewCreated=================");

    }

    @Override
    protected void initViews() {
        // view comes from BaseFg. It is assumed to be inflated from getLayoutId() before initViews
        // runs.
        zzlb_title = (TextView) view.findViewById(ResourceIdUtil.getViewId(context,"zzlb_title"));
        mGridView = (GridView) view.findViewById(ResourceIdUtil.getViewId(context,"zzlb_grid"));//发放物品
        zzlb_get_button = (StrokeTextView) view.findViewById(ResourceIdUtil.getViewId(context,"zzlb_get_button"));
        zzlb_get_button.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "gm_store_button_enable"));
        zzlb_pay_button = (StrokeTextView) view.findViewById(ResourceIdUtil.getViewId(context,"zzlb_pay_button"));
        zzlb_button = (DrawTextImageView) view.findViewById(ResourceIdUtil.getViewId(context,"zzlb_button"));
        zzlb_desc2 = (TextView) view.findViewById(ResourceIdUtil.getViewId(context,"zzlb_desc2"));
        gm_sponse_button= (ImageView) view.findViewById(ResourceIdUtil.getViewId(context,"gm_sponse_button"));
        zzlb_desc2.setText(zanZuBean.getData().getIntro());
        zzlb_title.setText(zanZuBean.getData().getTitle());
        // The grid shows the sub list, while buy and claim state is read only from the first root
        // entry.
        sponseItemAdapter = new SponseItemAdapter(context,zanZuBean.getData().getSublist(),null);
        mGridView.setAdapter(sponseItemAdapter);
        zzlb_subtitle = (TextView) view.findViewById(ResourceIdUtil.getViewId(context,"zzlb_subtitle"));
        // When hasgift is 0, the box shows the empty-box drawable and is made unclickable.
        // setOnClickListener below makes it clickable again, so onClick checks hasgift again
        // before it sends any request.
        if (zanZuBean.getData().getHasgift() == 0){//hasgift 0 没有
            gm_sponse_button.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "gm_store_box1"));
            gm_sponse_button.setClickable(false);
        }
        gm_sponse_button.setOnClickListener(this);
        zzlb_pay_button.setOnClickListener(this);
        zzlb_get_button.setOnClickListener(this);
        zzlb_button.setOnClickListener(this);
        initData();
    }

    /**
     * Expects rootlists to hold at least one entry; get(0) is called without a size check.
     */
    private void initData() {
        zzlb_desc2.setText(zanZuBean.getData().getIntro());
        zzlb_title.setText(zanZuBean.getData().getTitle());
        LogUtil.log("getIsreceive" + rootlists.get(0).getIsreceive() + "getIsBug" + rootlists.get(0).getIsbuy());
        //处理是否购买
        if (rootlists.get(0).getIsreceive() == 1 && rootlists.get(0).getIsbuy() == 1){
            zzlb_pay_button.setVisibility(View.GONE);
            zzlb_get_button.setVisibility(View.GONE);
            zzlb_button.setVisibility(View.VISIBLE);
            zzlb_button.setClickable(false);
            zzlb_button.setBackgroundResource(ResourceUtil.getDrawableId(context,"gm_store_button_enable"));

        }
        // isbuy 1 and isreceive 0 means bought but not yet claimed, so the claim button is
        // clickable. If isbuy is 0, neither branch runs and the pay and get buttons keep whatever
        // visibility they already had.
        if (rootlists.get(0).getIsbuy() == 1 && rootlists.get(0).getIsreceive() == 0){
            zzlb_pay_button.setVisibility(View.GONE);
            zzlb_get_button.setVisibility(View.GONE);
            zzlb_button.setVisibility(View.VISIBLE);
            zzlb_button.setClickable(true);//可以点击,弹出礼包界面
            zzlb_button.setBackgroundResource(ResourceUtil.getDrawableId(context,"gm_store_button"));

        }
        // The end time is turned into a date string by DensityTool, and the timer is given 1000L
        // as its interval. Each initData call builds a new timer and stores it in refresh.
        refresh = new PeterTimeCountRefresh(DensityTool.getDateToString(zanZuBean.getData().getEndtime()), 1000L);
        refresh.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long remaining) {
                // DateUtils.formatTime turns the remaining value from each tick into the text
                // shown after the countdown label.
                String mRemain= DateUtils.formatTime(remaining);
                zzlb_subtitle.setText("倒计时 ："+mRemain);
            }
        });

        refresh.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                //倒计时结束 重新请求接口
                UserConnectManage.getInstance().sponSoract(ZalraTorManager.sdkgameinfo.getServer_id(),2, new DkwThreadCallback<ZanZuBean>() {
                    @Override
                    public void onResult(ZanZuBean data) {
                        // A reply with a root entry replaces zanZuBean, rootlists and the adapter,
                        // then initData redraws the buy/claim state and counts down to the new end.
                        if (data != null && data.getData() != null && data.getData().getRootlist() != null && !data.getData().getRootlist().isEmpty()) {
                            // Each of these four steps is needed so that onClick, getPayinfo and
                            // the grid all use the new data; initData then redraws the buttons and
                            // starts a countdown to the new end time.
                            zanZuBean = data;
                            rootlists = data.getData().getRootlist();
                            sponseItemAdapter = new SponseItemAdapter(context, data.getData().getSublist(), null);
                            mGridView.setAdapter(sponseItemAdapter);
                            initData();
                        }
                    }
                });

            }
        });
        refresh.start();
    }

    /**
     * Only changes visibility. It leaves the claim button's clickable state and drawable
     * unchanged, unlike the two branches in initData.
     */
    public void changerData(){
        zzlb_get_button.setVisibility(View.GONE);
        zzlb_pay_button.setVisibility(View.GONE);
        zzlb_button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each id is resolved by name on every click and compared in turn; a view matching none of
        // the three names is ignored.
        int btn = v.getId();
        //点击购买
        if (btn == ResourceIdUtil.getViewId(context, "zzlb_pay_button")) {
            // Pays for the first root entry only; the ELPayInfo goes straight to ELSdkManager, and
            // this class never sees the result.
            if (zanZuBean.getData().getRootlist() != null) {
                //支付的
                ELPayInfo payInfo = getPayinfo(rootlists.get(0));
                ELSdkManager.getInstace().pay(payInfo);
            }
        }else if (btn == ResourceIdUtil.getViewId(context, "gm_sponse_button")) {
            // This recheck is what blocks the request when hasgift is 0.
            if (zanZuBean.getData().getHasgift()==1) {//hasgift=== 0 说明没有免费的了
                requsetFreeGiftData();
            }
        }else if (btn == ResourceIdUtil.getViewId(context, "zzlb_button")) {//领取
            requestSponseGift();
        }
    }
    /**
     * The request is keyed by the bean's activity id and the current game info.
     */
    private void requestSponseGift() {
        // Stores the reply and shows its popup once it arrives; a null reply leaves the previous
        // sponseGiftBean in place.
        UserConnectManage.getInstance().GetGiftData(zanZuBean.getData().getActivityid(),ZalraTorManager.sdkgameinfo, new DkwThreadCallback<SponseGiftBean>() {
            @Override
            public void onResult(SponseGiftBean data) {
                Log.e("zgab", "赞助礼包");
                if (data != null) {
                    sponseGiftBean = data;
                    if (data.getData() != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                //显示礼包详情
                                showSponsePoupVie(data.getData().getGoodslist());
                            }
                        });
                    }
                } else {
                    LogUtil.log("gift数据为空");
                }
            }
        });

    }
    //显示礼包详情
    private void showSponsePoupVie(final List<SponseGiftBean.SponseGiftData.Goodslist> Sponsegoodslist){
        // The free-gift popup uses the same layout, so both popups look alike and differ only in
        // adapter and title source.
        View view = LayoutInflater.from(context).inflate( ResourceIdUtil.getLayoutId(context, "gm_prop_dialog_gift"), null, false);
        customPopupWindow =CustomPopupWindow.builder()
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
                .parentView(this.view)
                .build();
        customPopupWindow.show();
    }
    private void initSponseGiftData(View inflate, final List<SponseGiftBean.SponseGiftData.Goodslist> list) {
        TextView gift_title=(TextView) inflate.findViewById(ResourceIdUtil.getViewId(context, "gift_title"));
        // sponseGiftBean is set before this popup is posted, so the title comes from the same
        // reply as the goods list.
        gift_title.setText(sponseGiftBean.getData().getTitle());
        Button gift_btn=(Button) inflate.findViewById(ResourceIdUtil.getViewId(context, "gift_btn"));
        ImageView close=(ImageView) inflate.findViewById(ResourceIdUtil.getViewId(context, "prop_close"));
        GridView gift=(GridView) inflate.findViewById(ResourceIdUtil.getViewId(context, "giftgridView"));
        SponseGifAdapter adapter=new SponseGifAdapter(context, list);
        gift.setAdapter(adapter);
        close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                customPopupWindow.dismiss();
            }
        });

        gift_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Confirming only dismisses and disables the claim button locally; no claim
                // request is sent from here. The button's drawable stays unchanged until the next
                // initData.
                customPopupWindow.dismiss();
                zzlb_button.setClickable(false);
            }
        });
    }
    /**
     * Public entry for showing the free-gift popup. initData(View, List) reads its title from
     * FreegiftBean, so that field must be set before this is called.
     */
    public void showPoupView(final List<GiftBean.GiftData.Goodslist> goodLists){
        View view = LayoutInflater.from(context).inflate( ResourceIdUtil.getLayoutId(context, "gm_prop_dialog_gift"), null, false);
        customPopupWindow =CustomPopupWindow.builder()
                .contentView(view)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        // Calls the two-argument initData overload, not the no-argument one that
                        // redraws the sponsor state.
                        initData(contentView,goodLists);
                    }
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .isOutsideTouch(false)
                .parentView(this.view)
                .build();
        customPopupWindow.show();
    }

    private void initData(View inflate,final List<GiftBean.GiftData.Goodslist> goodslists) {
        TextView gift_title=(TextView) inflate.findViewById(ResourceIdUtil.getViewId(context, "gift_title"));
        // FreegiftBean is non-null here because showPoupView is only called once a reply with data
        // has been stored.
        gift_title.setText(FreegiftBean.getData().getTitle());
        Button gift_btn=(Button) inflate.findViewById(ResourceIdUtil.getViewId(context, "gift_btn"));
        ImageView close=(ImageView) inflate.findViewById(ResourceIdUtil.getViewId(context, "prop_close"));
        GridView gift=(GridView) inflate.findViewById(ResourceIdUtil.getViewId(context, "giftgridView"));
        GifAdapter adapter=new GifAdapter(context, goodslists);
        gift.setAdapter(adapter);
        close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                customPopupWindow.dismiss();
            }
        });

        gift_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                customPopupWindow.dismiss();
                // After the free gift is confirmed, the box gets the same empty look and
                // unclickable state initViews uses for hasgift 0. onClick still checks the bean's
                // hasgift value, which is not changed here.
                gm_sponse_button.setBackgroundResource(ResourceIdUtil.getDrawableId(context,"gm_store_box1"));
                gm_sponse_button.setClickable(false);
            }
        });
    }

    //获取限时礼包
    private void requsetFreeGiftData() {
        // Type 2 is passed here as well. Only a reply with non-null data is stored and shown;
        // anything else is just logged.
        UserConnectManage.getInstance().GetFreeGiftData(2,ZalraTorManager.sdkgameinfo, new DkwThreadCallback<GiftBean>() {
            @Override
            public void onResult(GiftBean data) {
                Log.e("zgab", "限时礼包");
                if (data != null && data.getData() != null) {
                    FreegiftBean = data;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showPoupView(data.getData().getGoodslist());
                        }
                    });
                } else {
                    LogUtil.log("gift数据为空");
                }
            }
        });

    }

    /**
     * Builds the order from two sources: goods id, price, name and count come from the root entry,
     * while server, role, VIP, guild and channel user fields come from the current role info.
     */
    private ELPayInfo getPayinfo(ZanZuBean.SponseData.Rootlist rootlist) {
        //选取商品
        String goods_id = String.valueOf(rootlist.getGoodsid());

        //创建计费信息类
        ELPayInfo payInfo = new ELPayInfo();
        //获取全部的角色信息
        RoleInfos roleInfo = ZalraTorManager.getGameRoleInfo();

        String server_id = roleInfo.getServer_id();//区服 ID
        payInfo.setServer_id(server_id);

        // The price string must parse as a float; for example, "6.00" gives 6.0f, and a
        // non-numeric string makes parseFloat throw NumberFormatException.
        float amount = Float.parseFloat(rootlist.getPrice());//商品价格
        payInfo.setAmount(amount);

        String role_id = roleInfo.getRole_id();//游戏玩家ID
        payInfo.setRole_id(role_id);

        String role_name = roleInfo.getRole_name();//游戏玩家昵称
        payInfo.setRole_name(role_name);

        String server_name = roleInfo.getServer_name();//游戏区服名
        payInfo.setServer_name(server_name);

        String role_balance = roleInfo.getRole_balance();//游戏玩家所持货币数量
        payInfo.setRole_balance(role_balance);

        String role_level = roleInfo.getRole_level();//游戏玩家等级
        payInfo.setRole_level(role_level);

        String vip_level = roleInfo.getVip_level();//游戏玩家VIP等级
        payInfo.setVip_level(vip_level);

        String guild_name = roleInfo.getParty_name();//游戏玩家帮会名称
        payInfo.setParty_name(guild_name);
        // The CP order field gets the bean's price rendered with String.valueOf, not a generated
        // value.
        String cp_orderId = String.valueOf(zanZuBean.getData().getPrice());//项目生成订单号
        payInfo.setCp_orderid(cp_orderId);

        payInfo.setGoods_id(goods_id);

        payInfo.setGoods_name(rootlist.getGoodsname());//商品名称

        String goods_num = String.valueOf(rootlist.getGoodsnum());//商品数量
        payInfo.setGoods_num(goods_num);
        // The goods name is used as the description too, so both fields carry the same text.
        payInfo.setGoods_desc(rootlist.getGoodsname());//商品描述
        payInfo.setChl_uid(roleInfo.getChl_uid());//渠道用户ID
        // Uses the same activity type 2 that this class passes to sponSoract and GetFreeGiftData.
        payInfo.setActtype(2);//活动类型
        payInfo.setActivityid(String.valueOf(zanZuBean.getData().getActivityid()));//活动ID

        return payInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.log("==============SponsorFragment onCreate=================");
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDetach() {
        LogUtil.log("==============SponsorFragment onDetach=================");
        super.onDetach();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        LogUtil.log("==============SponsorFragment onActivityCreated=================");
        super.onActivityCreated(savedInstanceState);

    }



    @Override
    public void onStart() {
        LogUtil.log("==============SponsorFragment onStart=================");
        super.onStart();
    }

    @Override
    public void onResume() {
        LogUtil.log("==============SponsorFragment onResume=================");
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtil.log("==============SponsorFragment onPause=================");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        LogUtil.log("==============SponsorFragment onDestroyView=================");
        // refresh is null if initViews never ran. Cancelling stops the ticks and the finish
        // callback, which would otherwise write to views and start requests after the view is
        // gone.
        if (refresh != null) {
            refresh.cancel();
        }
        super.onDestroyView();
    }
}
