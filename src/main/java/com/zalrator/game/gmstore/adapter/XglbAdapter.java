/*
 * Binds a list of timed activity packs, each row showing a title, a live countdown to the
 * activity's end, a horizontal grid of its goods and a button. getView converts the row's end time
 * and starts a one-second PeterTimeCountRefresh that writes the formatted remaining time into the
 * row. After layout it sizes the GridView to one column per goods item and fills it through a
 * fresh XglbGridViewAdapter. Each row keeps its timer in its ViewHolder, so a recycled row cancels
 * its old countdown before starting a new one. Button taps are reported to the XGLBItemPayListener
 * with the row position.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.game.gmstore.dao.XglbBean;
import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.gmstore.utils.RudenessScreenHelper;
import com.zalrator.game.gmstore.weidget.DateUtils;
import com.zalrator.game.gmstore.weidget.PeterTimeCountRefresh;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.List;

public class XglbAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied; getCount and getView read it on every call.
     */
    private List<XglbBean.DataBean.ActivityListBean>activity_list;
    PeterTimeCountRefresh timer;
    private int clickTemp = 0;
    /**
     * May be null, in which case button taps do nothing.
     */
    private XGLBItemPayListener mListener;

    /**
     * Called when a row's button is tapped, with that row's index in activity_list.
     */
    public interface XGLBItemPayListener{
        void onSuccessXGLBItem(int position);
    }


    public XglbAdapter(Context context, List<XglbBean.DataBean.ActivityListBean>activity_list, XGLBItemPayListener listener) {
        mContext = context;
        this.activity_list = activity_list;
        mListener=listener;
    }

    @Override
    public int getCount() {
        return activity_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean, so callers wanting data must index
        // activity_list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // The row's end time, converted by DensityTool.getDateToString on every bind and later
        // passed as the timer's first argument.
        Long endtime = DensityTool.getDateToString(activity_list.get(position).getEndtime());

        final ViewHolder finalHolder;
        ViewHolder holder;
        // A new row is inflated, its views are looked up by resource name through ResourceIdUtil,
        // and the holder is stored as the tag; a recycled row just reads that tag back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(ResourceIdUtil.getLayoutId(mContext, "ad_game_xglb_item"), parent, false);

            // Runs only when a row is inflated, not when one is reused, and always with 750.
            RudenessScreenHelper.resetDensity(mContext, 750);

            holder.xglb_title = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "xglb_title"));
            holder.view_liner = convertView.findViewById(ResourceIdUtil.getViewId(mContext, "view_liner"));
            holder.horizontaGridView = (GridView) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "horizontaGridView"));
            holder.xglb_time = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "xglb_time"));
            holder.btn_global_pop = (Button) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "btn_global_pop"));
            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final copy so the anonymous listener and Runnable below reach this row's own views.
        finalHolder = holder;
        holder.xglb_title.setText(activity_list.get(position).getHeadtitle());
        // The divider is hidden only for the first row; both branches set visibility because a
        // recycled view may still carry the other state.
        if (position==0){
            holder.view_liner.setVisibility(View.GONE);
        }else {
            holder.view_liner.setVisibility(View.VISIBLE);
        }

        // A new timer is made on every bind, and the field keeps only the latest one; an earlier
        // timer on a recycled row is cancelled first so only one writes to xglb_time.
        if (holder.timer != null) {
            holder.timer.cancel();
        }
        timer = new PeterTimeCountRefresh(endtime, 1000);
        holder.timer = timer;

        // Each tick formats millisUntilFinished with DateUtils.formatTime and writes it into this
        // row's time text.
        timer.setOnTimerProgressListener(new PeterTimeCountRefresh.OnTimerProgressListener() {
            @Override
            public void onTimerProgress(long millisUntilFinished) {
                String timeString = DateUtils.formatTime(millisUntilFinished);
                finalHolder.xglb_time.setText(timeString + "");
            }
        });
        timer.setOnTimerFinishListener(new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {

            }
        });
        // Started on every bind, so a row scrolled back into view restarts from a freshly read end
        // time.
        timer.start();


        // Posted so the sizing runs after the current layout pass instead of inside getView.
        holder.horizontaGridView.post(new Runnable() {
            @Override
            public void run() {
                // The width grows with the goods count, with a step per item picked from
                // DensityTool.getScressWidth: 170 at 1440, 80 at 540, 120 otherwise. For example,
                // 4 goods at 1440 give 680. setNumColumns with the same count then puts every
                // goods item in a single row.
                int totalWidth ;

                if (DensityTool.getScressWidth(mContext)==1440){
                    totalWidth = activity_list.get(position).getGoods_list().size() * 170;
                }else  if (DensityTool.getScressWidth(mContext)==540){
                    totalWidth = activity_list.get(position).getGoods_list().size() * 80;
                }else{
                    totalWidth = activity_list.get(position).getGoods_list().size() * 120;
                }



                LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(totalWidth,LinearLayout.LayoutParams.MATCH_PARENT);
                finalHolder.horizontaGridView.setNumColumns(activity_list.get(position).getGoods_list().size());
                finalHolder.horizontaGridView.setLayoutParams(params);
            }
        });
        // A new grid adapter is built on every bind, and this field keeps only the latest one.
        mAdapter=new XglbGridViewAdapter(mContext,activity_list.get(position).getGoods_list());
        holder.horizontaGridView.setAdapter(mAdapter);
        // The listener captures this bind's position, and rebinding a recycled view replaces it.
        holder.btn_global_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onSuccessXGLBItem(position);
                }
            }
        });

        return convertView;
    }

    XglbGridViewAdapter mAdapter;

    public static class ViewHolder {

        View view_liner;
        TextView xglb_title;
        TextView xglb_time;
        Button btn_global_pop;
        ImageView xslb_item_porp_icon;
        GridView horizontaGridView;
        /**
         * Countdown bound to this row view, kept so the next bind of the same view can cancel it.
         */
        PeterTimeCountRefresh timer;


    }

    public void setSeclection(int position) {
        clickTemp = position;
    }


}
