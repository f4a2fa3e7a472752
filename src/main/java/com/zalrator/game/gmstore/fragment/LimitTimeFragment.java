/*
 * Shows a time-limited package screen. initViews binds the cached layout, fills a grid from the
 * LimitTimeData given to the constructor, and starts a countdown to the end time. When hasgift is
 * 1, tapping the box button requests free gift data; the callback keeps the result in FreegiftBean
 * and posts mRunnable, which opens a popup listing the goods. The popup's button greys out and
 * disables the box button, while its close icon only dismisses the popup. onDestroyView cancels
 * the countdown and any pending popup post.
 */
package com.zalrator.game.gmstore.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.game.frame.ZalraTorManager;
import com.zalrator.game.frame.UserConnectManage;
import com.zalrator.game.gmstore.adapter.GifAdapter;
import com.zalrator.game.gmstore.adapter.LimitTimeAdapter;
import com.zalrator.game.gmstore.bean.GiftBean;
import com.zalrator.game.gmstore.bean.LimitTimeData;
import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.gmstore.weidget.DateUtils;
import com.zalrator.game.gmstore.weidget.PeterTimeCountRefresh;
import com.zalrator.game.gmstore.weidget.StrokeWhiteTextView;
import com.zalrator.game.interfaces.DkwThreadCallback;
import com.zalrator.game.utils.CustomPopupWindow;
import com.zalrator.game.utils.LogUtil;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.List;

/**
 * Fragments are normally recreated through a no-argument constructor, but this class has only a
 * two-argument one; the annotation only silences the lint check for that.
 */
@SuppressLint("ValidFragment")
public class LimitTimeFragment extends BaseFg implements View.OnClickListener {

    private GridView mGridView;
    private TextView desc1, desc2, time, title;
    private ImageView gm_limit_button;
    /**
     * Set in the constructor, this field shadows BaseFg.context, so resource lookups in initViews
     * work even though the inherited field is still null at that point.
     */
    private Context context;

    private LimitTimeAdapter limitedTimePackageAdapter;
    private static LimitTimeFragment instance;
    private GiftBean FreegiftBean;//免费礼包数据

    private CustomPopupWindow customPopupWindow;

    private LimitTimeData data;
    private StrokeWhiteTextView topDesc;

    /**
     * mRunnable is posted once the free gift request has returned its data.
     */
    private Handler mHandler = new Handler();
    private PeterTimeCountRefresh p;
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            //确定数据请求完后进行查看
            if (getActivity() == null || view == null) {
                return;
            }
            if (FreegiftBean != null && FreegiftBean.getData().getGoodslist() != null) {
                showPoupView(FreegiftBean.getData().getGoodslist());
            } else
                LogUtil.log("gift数据为空");
        }
    };


    public LimitTimeFragment(Context context, LimitTimeData data) {
        this.data = data;
        this.context = context;
    }


    @Override
    protected void initViews() {
        // initViews runs on each onCreateView, so these lookups, the adapter and the countdown are
        // rebuilt each time on the same cached view.
        mGridView = (GridView) view.findViewById(ResourceIdUtil.getViewId(context, "xslb_grid"));

        desc1 = (TextView) view.findViewById(ResourceIdUtil.getViewId(context, "xslb_desc1"));
        desc2 = (TextView) view.findViewById(ResourceIdUtil.getViewId(context, "xslb_desc2"));
        time = (TextView) view.findViewById(ResourceIdUtil.getViewId(context, "xslb_time"));
        title = (TextView) view.findViewById(ResourceIdUtil.getViewId(context, "xslb_title"));
        gm_limit_button = (ImageView) view.findViewById(ResourceIdUtil.getViewId(context, "gm_limit_button"));

        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/font4.TTF");//字体文件在assets/fonts下面

        limitedTimePackageAdapter = new LimitTimeAdapter(context, data,typeFace);
        mGridView.setAdapter(limitedTimePackageAdapter);
        // setOnClickListener makes the view clickable, so the setClickable(false) below must come
        // after it to keep the grey button inert.
        gm_limit_button.setOnClickListener(this);

        if (data.getData().getHasgift() == 0) {//没有领取礼包时间，则显示灰色开礼包按钮
            gm_limit_button.setClickable(false);
            gm_limit_button.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "gm_store_box1"));
        }

        setData();
        super.initViews();
    }

    /**
     * 请求免费领取礼包的数据
     */
    private void requsetFreeGiftData() {
        // The result arrives asynchronously; it is stored and the popup is posted from this
        // callback.
        UserConnectManage.getInstance().GetFreeGiftData(1,
                ZalraTorManager.sdkgameinfo, new DkwThreadCallback<GiftBean>() {
                    @Override
                    public void onResult(GiftBean data) {
                        // A null result leaves FreegiftBean unchanged and posts nothing, so no
                        // popup opens.
                        if (data == null || data.getData() == null) {
                            LogUtil.log("gift数据为空");
                            return;
                        }
                        FreegiftBean = data;
                        // mHandler was created with the fragment using that thread's looper, so
                        // mRunnable runs there rather than on the thread that delivers this
                        // callback.
                        mHandler.post(mRunnable);
                    }
                });
    }

    private void setData() {
        title.setText(data.getData().getTitle());
        desc2.setText(data.getData().getIntro());
        // A new countdown is created and started each time initViews runs; onDestroyView stops it.
        p = new PeterTimeCountRefresh(DensityTool.getDateToString(data.getData().getEndtime()), 1000);
        p.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long millis) {
                String timestr = DateUtils.formatTime(millis);
                time.setText("倒计时 ：" + timestr);
            }
        });
        p.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {

            }

        });
        p.start();
    }

    public void changer() {
    }

    @Override
    protected int getLayoutId() {
        return ResourceIdUtil.getLayoutId(getActivity(), "gm_store_xslb");
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        Log.d("fragment", "==============SponsorFragment onAttach=================");
    }



    @Override
    public void onDestroyView() {
        // Dropping a pending mRunnable keeps a late gift result from opening a popup on a
        // destroyed view, and cancelling p stops the label updates.
        mHandler.removeCallbacks(mRunnable);
        if (p != null) {
            p.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Ids are resolved by name at run time, so the comparison goes through ResourceIdUtil
        // instead of a compile-time constant.
        if (v.getId() == ResourceIdUtil.getViewId(context, "gm_limit_button")) {
            // With hasgift 0 the button is already unclickable, and this check also skips the
            // request for any value other than 1.
            if (data.getData().getHasgift()==1) {
                requsetFreeGiftData();
            }
        }
    }

    /**
     * 展示免费礼包的PopuView
     */
    public void showPoupView(final List<GiftBean.GiftData.Goodslist> goodLists) {
        // This local view shadows the inherited view field, which is why parentView names
        // this.view explicitly.
        View view = LayoutInflater.from(getActivity()).inflate(ResourceIdUtil.getLayoutId(context, "gm_prop_dialog_gift"), null, false);
        customPopupWindow = CustomPopupWindow.builder()
                .contentView(view)
                .customListener(new CustomPopupWindow.CustomPopupWindowListener() {
                    @Override
                    public void initPopupView(View contentView) {
                        initData(contentView, goodLists);
                    }
                })
                .isWidthWrap(false)
                .isHeightWrap(false)
                .isOutsideTouch(false)
                .parentView(this.view)
                .build();


        customPopupWindow.show();
    }

    private void initData(View contentView, List<GiftBean.GiftData.Goodslist> goodlists) {
        TextView giftTile = (TextView) contentView.findViewById(ResourceIdUtil.getViewId(context, "gift_title"));
        // Reads FreegiftBean rather than the list argument. FreegiftBean is set before mRunnable
        // is posted, so it holds the same response the list came from unless another request has
        // replaced it.
        giftTile.setText(FreegiftBean.getData().getTitle());
        Button promotion_btn = (Button) contentView.findViewById(ResourceIdUtil.getViewId(context, "gift_btn"));
        ImageView close = (ImageView) contentView.findViewById(ResourceIdUtil.getViewId(context, "prop_close"));

        GridView mGridView = (GridView) contentView.findViewById(ResourceIdUtil.getViewId(context, "giftgridView"));
        GifAdapter gifAdapter = new GifAdapter(getActivity(),goodlists);
        mGridView.setAdapter(gifAdapter );

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopupWindow.dismiss();
            }
        });

        promotion_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the button's look and clickability change here; data still reports hasgift
                // as 1.
                gm_limit_button.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "gm_store_box1"));
                gm_limit_button.setClickable(false);
                customPopupWindow.dismiss();
            }
        });

    }

}
