/*
 * Shows the goods of a game popup as cells with an icon, a count and a name. Each getView either
 * inflates the cell layout, runs RudenessScreenHelper.resetDensity with 750 and caches the views
 * in a ViewHolder tag, or reuses that holder. In both cases it then rewrites all three fields from
 * the list entry at that position.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.game.gmstore.dao.GamePopup;
import com.zalrator.game.gmstore.utils.RudenessScreenHelper;
import com.zalrator.game.utils.ResourceIdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class XshdAdapter extends BaseAdapter {


    private int clickTemp = 0;
    private Context mContext;
    private List<GamePopup.DataBean.GoodslistBean> mListData;

    public XshdAdapter(Context mContext, List<GamePopup.DataBean.GoodslistBean> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @Override
    public int getCount() {
        // Reads the list size on each call, so changes to the passed list appear once the adapter
        // is notified.
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the GoodslistBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;


        // Only a new view is inflated and given a holder; a recycled one already carries its
        // holder as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(ResourceIdUtil.getLayoutId(mContext, "ad_gm_xglb_item"), parent, false);
            RudenessScreenHelper.resetDensity(mContext, 750);
            viewHolder = new ViewHolder();
            viewHolder.xslb_item_porp_icon = (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "xslb_item_porp_icon"));
            viewHolder.xslb_item_porp_num = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "xslb_item_porp_num"));
            viewHolder.xslb_item_porp_name = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "xslb_item_porp_name"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The icon is loaded through the shared ImageLoader into this cell's ImageView, replacing
        // whatever a recycled cell showed.
        ImageLoader.getInstance().displayImage(mListData.get(position).getIcon(), viewHolder.xslb_item_porp_icon);
        // "" makes the count text, so setText(CharSequence) is used and an int is never taken as a
        // resource id.
        viewHolder.xslb_item_porp_num.setText(mListData.get(position).getGoods_num() + "");
        viewHolder.xslb_item_porp_name.setText(mListData.get(position).getGoods_name() + "");

        return convertView;
    }

    public static class ViewHolder {
        ImageView xslb_item_porp_icon;
        TextView xslb_item_porp_num;
        TextView xslb_item_porp_name;

    }

    public void setSeclection(int position) {
        clickTemp = position;
    }

}
