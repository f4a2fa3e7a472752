/*
 * Shows a popup with two tabs, online-time rewards and cumulative-recharge rewards, that share one
 * ListView. The constructor looks up its views, sizes the window and asks Biz for the online-time
 * list, passing itself as the callback. The Biz success callbacks set OnlineCumulative, replace
 * the list adapter and wire item taps to single-claim requests. The claim-all button sends the
 * current mode and sum_amount. After a successful claim, onSuccessWxscAddinfinit shows a toast,
 * reloads whichever tab is active and reports the click count to the owner's
 * WxscPopObtaioListener.
 */
package com.zalrator.game.gmstore.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrator.game.constants.Constants;
import com.zalrator.game.gmstore.adapter.WxscPopCoumulativeAdapter;
import com.zalrator.game.gmstore.adapter.WxscPopOnlineAdapter;
import com.zalrator.game.gmstore.biz.Biz;
import com.zalrator.game.gmstore.dao.CumulativeBean;
import com.zalrator.game.gmstore.dao.WxscAddinfinitBean;
import com.zalrator.game.gmstore.dao.WxscOnlineBean;
import com.zalrator.game.gmstore.listener.CumulativeListener;
import com.zalrator.game.gmstore.listener.WxscAddinfinitListener;
import com.zalrator.game.gmstore.listener.WxscOnlineListener;
import com.zalrator.game.utils.ResourceIdUtil;
import com.zalrator.game.utils.ScreenUtils;

public class WxscPopObtainOnclicknub extends PopupWindow implements WxscOnlineListener,CumulativeListener,WxscAddinfinitListener{
    Context mContx;
    ImageView  pop_wxsc_ime_conc;
    /**
     * 0 means the online-time list is loaded and 1 means the cumulative list is loaded. It is set
     * by the load callbacks, not by the tab taps, and it decides which list is reloaded after a
     * claim.
     */
    int OnlineCumulative=0;//在线领取
    View view_01,view_02;
    LinearLayout layout_title_01,layout_title_02;
    ListView list_on_time;
    WxscPopOnlineAdapter mOnlineAdapter;
    WxscPopCoumulativeAdapter mCoumulativeAdapter;
    /**
     * Only updated when cumulative data arrives, so it keeps the last cumulative total even after
     * switching back to the online tab.
     */
    int sum_amount=0;
    int width, height;
    private int activity_id;
    TextView btn_one_;
    public WxscPopObtainOnclicknub(final Context context,int activity_id,final WxscPopObtaioListener mListener) {
        mContx = context;
        this.activity_id=activity_id;
         this.mListener=mListener;
        View  view = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "ad_gm_obtain_onclick_nub"), null);
        setContentView(view); 
        pop_wxsc_ime_conc=view.findViewById(ResourceIdUtil.getViewId(context, "pop_wxsc_ime_conc"));
        view_01=view.findViewById(ResourceIdUtil.getViewId(context, "view_01"));
        view_02=view.findViewById(ResourceIdUtil.getViewId(context, "view_02"));
        layout_title_01=view.findViewById(ResourceIdUtil.getViewId(context, "layout_title_01"));
        layout_title_02=view.findViewById(ResourceIdUtil.getViewId(context, "layout_title_02"));
        list_on_time=view.findViewById(ResourceIdUtil.getViewId(context, "list_on_time"));
        btn_one_=view.findViewById(ResourceIdUtil.getViewId(context, "btn_one_"));
        // Divides the stored online time by 60 with integer division and raises zero or less to 1.
        // For example, 150 gives 2 and 45 gives 0, which becomes 1.
        int on_time=Constants.getInstance().getOnline_time()/60;
        if (on_time <= 0) {
            on_time = 1;
        }
        
        Biz.getInstance().getinfinitepayactivityonlinetime(context,on_time,activity_id,WxscPopObtainOnclicknub.this);
        // The context is cast to Activity, so this popup must be built with an Activity context or
        // the cast throws. Width is the screen width minus 100 px, and height is a fixed 700 px.
        setWidth(ScreenUtils.getScreenWidth((Activity)context)-100);
        setHeight(700);
        // The close icon tells the owner before dismissing, so the owner can react while the popup
        // still exists.
        pop_wxsc_ime_conc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=mListener) {
                    mListener.onSuccessColse();
                }
                WxscPopObtainOnclicknub.this.dismiss();
            }
        });
        // Switches the tab indicator to the first view and reloads the online-time list. The
        // result arrives asynchronously in onWxscOnlineSuccess.
        layout_title_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_01.setVisibility(View.VISIBLE);
                view_02.setVisibility(View.INVISIBLE);
                int on_time=Constants.getInstance().getOnline_time()/60;
                if (on_time <= 0) {
                    on_time = 1;
                }
                Biz.getInstance().getinfinitepayactivityonlinetime(context,on_time,activity_id,WxscPopObtainOnclicknub.this);
            }
        });
        // Switches the indicator to the second view and requests the cumulative list. The result
        // arrives in onSuccessCumulative.
        layout_title_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_02.setVisibility(View.VISIBLE);
                view_01.setVisibility(View.INVISIBLE);
                Biz.getInstance().getinfinitepayactivitycumulativeamount(mContx,activity_id,WxscPopObtainOnclicknub.this);
            }
        });
        
        list_on_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                
            }
        });
        
        // Claim-all sends whichever mode was last loaded, together with the clamped online minutes
        // and the last known sum_amount.
        btn_one_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int on_time=Constants.getInstance().getOnline_time()/60;
                if (on_time <= 0) {
                    on_time = 1;
                }
                Biz.getInstance().getaddallinfinitepayactivityclick(context,activity_id,OnlineCumulative,on_time,sum_amount,WxscPopObtainOnclicknub.this );

            }
        });
    }
    /**
     * Callbacks to the owner: a successful claim with its count, and the user closing the popup.
     */
    public interface WxscPopObtaioListener{
        //成功接口
        void onSuccessWxscPopObtaio(int nub);
        //关闭
        void onSuccessColse();
    }
    
    WxscPopObtaioListener mListener;
    
    @Override
    public void onWxscOnlineSuccess(final WxscOnlineBean.DataBean mBean) {
        // The mode is reset and the old adapter cleared first, so a null or empty online list
        // leaves the list blank instead of showing the previous tab's rows.
        OnlineCumulative=0;
        list_on_time.setAdapter(null);
        if (mBean.getOnline_time() == null){
            return;
        }
        if (mBean.getOnline_time().isEmpty()){
            return;
        }
        mOnlineAdapter=new WxscPopOnlineAdapter(mContx, mBean.getOnline_time(),   new WxscPopOnlineAdapter.onItemOnclikc(){
            @Override
            public void onItemClick(int position) {
                // The tapped position indexes the same list that was given to the adapter. The
                // item's val is sent with mode 0 and a zero amount.
                Biz.getInstance().getaddinfinitepayactivityclicks(mContx,mBean.getOnline_time().get(position).getVal(),0,0,activity_id,WxscPopObtainOnclicknub.this);
            }
            
        });
        list_on_time.setAdapter(mOnlineAdapter);        
    }
    @Override
    public void onSuccessCumulative(final CumulativeBean.DataBean mbean) {
        OnlineCumulative=1;
        list_on_time.setAdapter(null);
        // Stores the server's cumulative total for later claim-all requests.
        sum_amount=mbean.getSum_amount();
        mCoumulativeAdapter=new WxscPopCoumulativeAdapter(mContx, mbean.getCumulative_amount(), new WxscPopCoumulativeAdapter.onItemOnclikc() {
            @Override
            public void onItemClick(int position) { 
                // For cumulative items, the item's val is sent both as the value and as the
                // amount, with mode 1.
                Biz.getInstance().getaddinfinitepayactivityclicks(mContx, mbean.getCumulative_amount().get(position).getVal(), 1, mbean.getCumulative_amount().get(position).getVal(),activity_id,WxscPopObtainOnclicknub.this);
                
            }
});        
        list_on_time.setAdapter(mCoumulativeAdapter);        
    }
    @Override
    public void onSuccessWxscAddinfinit(WxscAddinfinitBean.DataBean bean) {
        // Unlike the other call sites, this value is not raised to 1, so an online time of 45
        // sends 0 here.
        int on_time=Constants.getInstance().getOnline_time()/60;  
        Toast.makeText(mContx, "领取成功！", Toast.LENGTH_LONG).show();
        // Reloads the list the claim came from, which fires the matching success callback again
        // and rebuilds the adapter.
        if (OnlineCumulative == 0) {
            Biz.getInstance().getinfinitepayactivityonlinetime(mContx,on_time,activity_id,WxscPopObtainOnclicknub.this);
        }else { //累计充值的接口
            Biz.getInstance().getinfinitepayactivitycumulativeamount(mContx,activity_id,WxscPopObtainOnclicknub.this);
        }
        if (null!=mListener) {
            // Passes the server's click_num to the owner after the reload request has been sent.
            mListener.onSuccessWxscPopObtaio(bean.getClick_num());
        } 
    }
 
}
