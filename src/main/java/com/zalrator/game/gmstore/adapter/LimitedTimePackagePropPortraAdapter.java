/*
 * Lists the sub items offered in the portrait selection popup; LimitTimePortraAdapter.initView
 * builds one per popup from the filtered items and a callback that records the tapped item for the
 * open slot and closes the popup.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.game.gmstore.bean.LimitTimeData;
import com.zalrator.game.utils.ResourceIdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class LimitedTimePackagePropPortraAdapter extends BaseAdapter {
    /**
     * The filtered list from initView, held by reference; getCount and getView read it directly.
     */
    private List<LimitTimeData.LimitData.Sublist> sublist;
    private Context context;
    /**
     * Invoked with the tapped item; it must be non-null, because the click handler calls it
     * without a check.
     */
    private LimitTimePortraAdapter.OnSelectListener listener;

    public LimitedTimePackagePropPortraAdapter(List<LimitTimeData.LimitData.Sublist> sublist, Context context, LimitTimePortraAdapter.OnSelectListener listener) {
        this.sublist = sublist;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return sublist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the item, as the other adapters in this package do.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binding and the click handler are set on every call, so a recycled convertView shows the
     * item for the current position, and getTag holds its ViewHolder.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final LimitTimeData.LimitData.Sublist subData = sublist.get(position);
        if (convertView == null) {
            // Inflated against the parent without attaching, so the grid's layout params apply and
            // the grid adds the view itself.
            convertView = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context,"ad_gm_store_xslb_porp"), parent, false);
            holder = new ViewHolder();
            holder.propImg = (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_porp_icon"));
            holder.propNumTv = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_porp_num"));
            holder.propName = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_porp_name"));
            holder.propBtn = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_porp_bg"));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            // The icon is requested on every bind, so a recycled cell switches to the current
            // item's image.
            ImageLoader.getInstance().displayImage(subData.getIcon(),holder.propImg);


            holder.propName.setText(subData.getGoodsname());
            String s = String.valueOf(subData.getGoodsnum());
            holder.propNumTv.setText(s);
            // The captured subData is the item bound for this position, so a tap passes the
            // current item even after the view is reused.
            holder.propImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnSelect(subData);
                }
            });
        return convertView;
    }

    /**
     * Views of one cell, found once when the layout is inflated and reused through the tag.
     */
    public final class ViewHolder {
        public TextView propNumTv,propName;
        public ImageView propImg;
        public TextView propBtn;
    }
}
