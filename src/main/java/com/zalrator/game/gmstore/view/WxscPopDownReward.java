/*
 * Full-screen popup that requests a reward for an activity click as soon as it is built, then
 * shows the returned amount when the reply arrives. It acts as its own WxscRewardListener: the
 * constructor passes this to Biz, and the result comes back through onSuccessRewardBean. Closing
 * through the close image notifies the optional WxscPopRewardListener before dismissing.
 */
package com.zalrator.game.gmstore.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrator.game.gmstore.biz.Biz;
import com.zalrator.game.gmstore.dao.WxscReward;
import com.zalrator.game.gmstore.listener.WxscRewardListener;
import com.zalrator.game.utils.ResourceIdUtil;
import com.zalrator.game.utils.ScreenUtils;

/*
    弹框  领取
 */
public class WxscPopDownReward extends PopupWindow implements WxscRewardListener {
    Context mContx;
    int activity_id;
    WxscPopRewardListener mWxscPopReward;
    ImageView img_close;
    TextView text_reward;

    int click_num;

    int click_id;


    public WxscPopDownReward(Context context, int activity_id, int click_num, int click_id, final WxscPopRewardListener mWxscPopReward) {
        this.mContx = context;
        this.activity_id = activity_id;
        this.click_num = click_num;
        this.click_id = click_id;
        this.mWxscPopReward = mWxscPopReward;
        Log.e("tsasdadad","-------***");
        View view = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "ad_gm_pop_wxsc_reward"), null);
        setContentView(view);
        img_close = view.findViewById(ResourceIdUtil.getViewId(context, "img_close"));
        text_reward = view.findViewById(ResourceIdUtil.getViewId(context, "text_reward"));
        // Sizing casts the context to Activity, so the constructor needs an Activity context and
        // throws ClassCastException for any other kind.
        setWidth(ScreenUtils.getScreenWidth((Activity) mContx));
        setHeight(ScreenUtils.getScreenHight((Activity) mContx));
        setOutsideTouchable(false);
        // text_reward is looked up before this request is sent because the reply writes the reward
        // amount into it.
        Biz.getInstance().getUseinfinitepayactivityclick(context, activity_id, click_num, click_id, this);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWxscPopReward != null) {
                    mWxscPopReward.onSuccessRewardColse();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onSuccessRewardBean(WxscReward.DataBean bean) {
        // Shows the display amount followed by the suffix 元, so 5 becomes 5元.
        text_reward.setText(bean.getDisplay_goods_num() + "元");
    }


    /**
     * Lets the caller react when the popup is closed with the close image. Outside touches are
     * turned off, so that image is the only close path the popup sets up.
     */
    public interface WxscPopRewardListener {
        void onSuccessRewardColse();
    }
}
