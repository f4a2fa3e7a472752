/*
 * Binds a grid of sub items, each cell showing an icon, a name and a count, and passes a tap on a
 * cell's icon, with that cell's item, to the listener given at construction.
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

public class LimitedTimePackagePropAdapter extends BaseAdapter {
    private List<LimitTimeData.LimitData.Sublist> sublist;

    private Context context;
    private LimitTimeAdapter.OnSelectListener listener;

    /**
     * Stores the list by reference, so changes made by the caller appear after
     * notifyDataSetChanged; the listener must be non-null before any icon is tapped.
     */
    public LimitedTimePackagePropAdapter(List<LimitTimeData.LimitData.Sublist> sublist, Context context, LimitTimeAdapter.OnSelectListener listener) {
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
        // Returns the position, not the item; the click handler passes the item instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled convertView keeps its holder in the tag and has its icon, text and click handler
     * set again, so it always reflects the current position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final LimitTimeData.LimitData.Sublist subData = sublist.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context,"gm_store_xslb_porp"), parent, false);
            holder = new ViewHolder();
            holder.propImg = (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_porp_icon"));
            holder.propNumTv = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_porp_num"));
            holder.propName = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_porp_name"));
            holder.propBtn = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_porp_bg"));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(subData.getIcon(),holder.propImg);


        holder.propName.setText(subData.getGoodsname());
        String s = String.valueOf(subData.getGoodsnum());
        holder.propNumTv.setText(s);
        // Replacing the listener on each bind makes the captured subData the item now at this
        // position.
        holder.propImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnSelect(subData);

            }
        });

        return convertView;
    }

    /**
     * Views of one cell, looked up once on inflate.
     */
    public final class ViewHolder {
        public TextView propNumTv,propName;
        public ImageView propImg;
        public TextView propBtn;
    }
}
