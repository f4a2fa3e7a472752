/*
 * Lists selectable items with a logo, a title and a price, highlighting the row whose index is
 * stored in clickTemp. getView inflates the row, runs RudenessScreenHelper.resetDensity with 750
 * for new rows only, and caches four views in a ViewHolder tag. On every call it then rebinds the
 * data and picks the port_ selected or unselected background by comparing the position with
 * clickTemp.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrator.game.gmstore.bean.ZygLeftBean;
import com.zalrator.game.gmstore.utils.RudenessScreenHelper;
import com.zalrator.game.utils.ResourceIdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ZygListProtAdapter extends BaseAdapter {


    private Context mContext;
    private List<ZygLeftBean.ItemDate> mListData;
    /**
     * Selected row index; starts at 0, so the first row is highlighted until setSeclection is
     * called.
     */
    private int clickTemp = 0;

    public ZygListProtAdapter(Context mContext, List<ZygLeftBean.ItemDate> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;

    }

    @Override
    public int getCount() {
        return mListData.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(ResourceIdUtil.getLayoutId(mContext, "ad_gm_zyg_elft_list_item"), parent, false);

            // Called only when a row is inflated, never for reused rows.
            RudenessScreenHelper.resetDensity(mContext, 750);
            viewHolder = new ViewHolder();

            viewHolder.item_img = (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "item_img"));
            viewHolder.zyl_item_bg = (RelativeLayout) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "zyl_item_bg"));
            viewHolder.text_item_zsqh = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "text_item_zsqh"));
            viewHolder.text_item_price = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "text_item_price"));

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All data is rebound on every call so a recycled row shows its own item.
        ImageLoader.getInstance().displayImage(mListData.get(position).getLogo(), viewHolder.item_img);
        viewHolder.text_item_zsqh.setText(mListData.get(position).getTitle());
        // "" turns the price into text for setText(CharSequence).
        viewHolder.text_item_price.setText(mListData.get(position).getPrice() + "");

        // Both branches set a background because a reused row may still carry the highlight; with
        // clickTemp at 0, only position 0 gets port_gm_resource_button_selected.
        if (clickTemp == position) {
            viewHolder.zyl_item_bg.setBackgroundResource(ResourceIdUtil.getDrawableId(mContext, "port_gm_resource_button_selected"));
        } else {
            viewHolder.zyl_item_bg.setBackgroundResource(ResourceIdUtil.getDrawableId(mContext, "port_gm_resource_button_unselected"));
        }

        return convertView;
    }

    public static class ViewHolder {
        ImageView item_img;
        RelativeLayout zyl_item_bg;
        TextView text_item_zsqh;
        TextView text_item_price;

    }

    /**
     * Stores the index only; the rows change after the caller notifies the adapter and the list
     * rebinds.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }


}
