/*
 * Shows one grid cell per price entry, writing the price followed by a unit character. A highlight
 * GifImageView is shown only on entries whose click flag is 1. Cells are recycled through a
 * ViewHolder kept in the view tag, so each bind sets the highlight's visibility in both branches.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalrator.game.gmstore.dao.WxdcGridItemBean;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class SponsorshipWxdcGridApater extends BaseAdapter {
    private Context context;

    private List<WxdcGridItemBean.DataBean.ShowBean> sublistsBean;

    @Override
    public int getCount() {
        return sublistsBean.size();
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
            convertView = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "ad_game_wxsc_item"),
                    parent, false);
            holder = new ViewHolder();
            holder.wxsc_item_price = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context, "wxsc_item_price"));
            holder.wxsc_gif = (GifImageView) convertView.findViewById(ResourceIdUtil.getViewId(context, "wxsc_gif"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set visibility because a recycled cell keeps its last state: without the
        // GONE branch, a cell reused from a highlighted entry would still show the glow. Any click
        // value other than 1, such as 0 or 2, hides it.
        if (sublistsBean.get(position).getClick()==1){
            holder.wxsc_gif.setVisibility(View.VISIBLE);
            Log.e("tgund","01");
            holder.wxsc_gif.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "guang"));
        }else {
            Log.e("tgund","02");
            holder.wxsc_gif.setVisibility(View.GONE);
        }
        holder.wxsc_item_price.setText(sublistsBean.get(position).getPrice()+"元");

        return convertView;
    }

    public static class ViewHolder {
        private Button btn_global_pop;

        public TextView wxsc_item_price;
        private GifImageView wxsc_gif;
    }

    /**
     * The list is kept by reference, so later changes to it appear once the adapter is notified.
     */
    public SponsorshipWxdcGridApater(Context context, List<WxdcGridItemBean.DataBean.ShowBean> sublistsBean) {
        this.context = context;
        this.sublistsBean = sublistsBean;
    }
}
