/*
 * Binds offer rows that show a price title, a second title, one cumulative reward line, the list
 * of daily rewards and an action button. The button's text, background and enabled state are
 * chosen from the row's received and bought flags and from the time left until its end time. When
 * an offer is neither bought nor received and still has time left, a countdown timer writes the
 * formatted remaining time into the row's time label. Each ViewHolder keeps the timer it started,
 * so a recycled row cancels that timer first. Button taps are passed on as the row position
 * through ZZtqBtnOnclickSlistener.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalrator.game.gmstore.dao.ZztqExhibitionBean;
import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.gmstore.weidget.DateUtils;
import com.zalrator.game.gmstore.weidget.PeterTimeCountRefresh;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.List;

public class TurnZZtwExhibitionaAdapter extends BaseAdapter {
    private List<ZztqExhibitionBean.DataBean.ListBean> sublist;
    private Context context;
    /**
     * May be null; button taps are then ignored.
     */
    private ZZtqBtnOnclickSlistener mListener;
    /**
     * One shared field: each bind that starts a countdown overwrites the reference. A row's
     * earlier timer is cancelled through its holder when the row is bound again.
     */
    PeterTimeCountRefresh timer;

    @Override
    public int getCount() {
        return sublist.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "ad_gm_turn_zztq_exhibitiona_item"),
                    parent, false);
            holder = new ViewHolder();
            holder.zztq_t_title = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context, "zztq_t_title"));
            holder.zztq_t_title_two = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context, "zztq_t_title_two"));
            holder.text_ljlq_item = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context, "text_ljlq_item"));
            holder.text_mrlq_item = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context, "text_mrlq_item"));
            holder.zztq_btn = (Button) convertView.findViewById(ResourceIdUtil.getViewId(context, "zztq_btn"));
            holder.zyglb_time = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context, "zyglb_time"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row may still carry the countdown of the entry it showed before; cancelling
        // it keeps that timer from writing into the label of the entry now bound.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        // Cleared before any new timer is stored, so a late callback from the cancelled timer
        // fails the identity check in the listener and does nothing.
        holder.timer = null;

        holder.zztq_t_title.setText(sublist.get(position).getPrice() + "元购买");
        holder.zztq_t_title_two.setText(sublist.get(position).getTitle());
        //累计
        holder.text_ljlq_item.setText(sublist.get(position).getActivity_info().getRootlist().get(0).getGoodsname() + "*" + sublist.get(position).getActivity_info().getRootlist().get(0).getGoodsnum());
        // The cumulative line above reads only element 0 of rootlist, so that list needs at least
        // one entry or get(0) throws. The loop joins every sublist entry as name*num plus a
        // newline: entries A with 2 and B with 5 give "A*2\nB*5\n", trailing newline included, and
        // an empty sublist gives an empty label.
        StringBuilder arrayList = new StringBuilder();
        for (int i = 0; i < sublist.get(position).getActivity_info().getSublist().size(); i++) {
            String name = sublist.get(position).getActivity_info().getSublist().get(i).getGoodsname() + "*" + sublist.get(position).getActivity_info().getSublist().get(i).getGoodsnum();
            arrayList.append(name);
            arrayList.append("\n");

        }
        holder.text_mrlq_item.setText(arrayList.toString());
        //是否购买0未购买1已购买
        if (sublist.get(position).getActivity_info().getIs_receive() == 1) {
            // Received entries get the normal background and white text, whatever their bought
            // flag or end time.
            holder.zztq_btn.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "gm_resource_button_bg_normal"));
            holder.zztq_btn.setText("已领取");
            holder.zztq_btn.setEnabled(true);
            holder.zztq_btn.setTextColor(Color.rgb(255, 255, 255));
        } else {
            // Bought but not yet received: the button offers to collect.
            if (sublist.get(position).getActivity_info().getIs_buy() == 1 && sublist.get(position).getActivity_info().getIs_receive() == 0) {
                holder.zztq_btn.setText("一键领取");
                holder.zztq_btn.setEnabled(true);
                holder.zztq_btn.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "port_gm_store_ttlfl_tab_button_chose"));

            } else {
                Log.e("ts_sj", "" + DensityTool.getDateToString(sublist.get(position).getActivity_info().getEnd_time()));
                // The value from DensityTool is treated as the time left. Zero or less means the
                // offer has ended and no countdown starts; a positive value becomes the countdown
                // length.
                if (DensityTool.getDateToString(sublist.get(position).getActivity_info().getEnd_time()) <= 0) {
                    // Ended, and neither bought nor received: the button still shows the collect
                    // text and the chosen background, and stays enabled.
                    if ((sublist.get(position).getActivity_info().getIs_buy() == 0 && sublist.get(position).getActivity_info().getIs_receive() == 0)) {
                        holder.zztq_btn.setText("一键领取");
                        holder.zztq_btn.setEnabled(true);
                        holder.zztq_btn.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "port_gm_store_ttlfl_tab_button_chose"));
                    } else if (sublist.get(position).getActivity_info().getIs_receive() == 1) {
                        holder.zztq_btn.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "gm_resource_button_bg_normal"));
                        holder.zztq_btn.setText("已领取");
                        holder.zztq_btn.setTextColor(Color.rgb(255, 255, 255));
                        holder.zztq_btn.setEnabled(false);
                    }
                } else {
                    // Every bind of a still-running row starts a new one-second timer; only the
                    // timer last bound to the holder runs and writes into its time label.
                    timer = new PeterTimeCountRefresh(DensityTool.getDateToString(sublist.get(position).getActivity_info().getEnd_time()), 1000);
                    // Final copies let the listener reach this holder and compare against this
                    // exact timer object, because the shared timer field is overwritten by later
                    // binds.
                    final ViewHolder finalHolder = holder;
                    final PeterTimeCountRefresh rowTimer = timer;
                    holder.timer = rowTimer;
                    timer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
                        @Override
                        public void onTimerProgress(long leftTime) {
                            // Another timer now owns the holder, or the holder was cleared on
                            // rebind. Either way, this tick belongs to a row that was recycled and
                            // must not touch the label.
                            if (finalHolder.timer != rowTimer) {
                                return;
                            }
                            String formatTime = DateUtils.formatTime(leftTime);
                            finalHolder.zyglb_time.setText("" + formatTime);
                        }
                    });
                    timer.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
                        @Override
                        public void onTimerFinish() {
                        }
                    });
                    timer.start();
                    // Still running and not bought: the button invites buying and collecting while
                    // the countdown shows.
                    holder.zztq_btn.setText("购买领取");
                    holder.zztq_btn.setEnabled(true);
                    holder.zztq_btn.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "port_gm_store_ttlfl_tab_button_chose"));
                }
            }

        }
        // Replaced on every bind, because a recycled button would otherwise report the position of
        // the entry it showed earlier. The position is sent in every button state, received rows
        // included.
        holder.zztq_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSuccessZztqItem(position);
                }
            }
        });


        return convertView;
    }

    private void mTextTime(long time, final TextView mTestview) {
        mTestview.setText("");
        timer = new PeterTimeCountRefresh(time, 1000);
        timer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long leftTime) {
                // leftTime 为剩余的时间
                String formatTime = DateUtils.formatTime(leftTime);

                mTestview.setText("" + formatTime);


            }
        });

        timer.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
            }
        });
        timer.start();
    }

    public TurnZZtwExhibitionaAdapter(List<ZztqExhibitionBean.DataBean.ListBean> sublist, Context context,
                                      ZZtqBtnOnclickSlistener mListener) {
        this.sublist = sublist;
        this.context = context;
        this.mListener = mListener;
    }

    /**
     * Receives the tapped row's position, an index into the list given to the constructor.
     */
    public interface ZZtqBtnOnclickSlistener {
        void onSuccessZztqItem(int position);
    }


    public final class ViewHolder {
        public TextView zztq_t_title;
        public TextView zztq_t_title_two;
        public TextView text_ljlq_item;
        public Button zztq_btn;
        public TextView text_mrlq_item;
        public TextView zyglb_time;
        /**
         * The countdown started by the last bind of this row, or null when none runs; getView
         * compares against it to drop ticks from replaced timers.
         */
        public PeterTimeCountRefresh timer;
    }
}
