/*
 * Binds a list of gift goods to adapter rows that show an icon, a count and a name. Rows are
 * inflated from a layout looked up by name, and a ViewHolder kept in each row's tag caches the
 * child views, so recycled rows skip the lookups.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.game.gmstore.bean.GiftBean;
import com.zalrator.game.utils.ResourceIdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GifAdapter extends BaseAdapter {
    private View rootView;
    private Context context;
    List<GiftBean.GiftData.Goodslist> ListGiftList;

    /**
     * The list is kept by reference and its size is read on every getCount call, so it must not be
     * null.
     */
    public GifAdapter(Context context, List<GiftBean.GiftData.Goodslist> ListGiftList) {
        this.ListGiftList = ListGiftList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return ListGiftList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the gift item, and getItemId does the same.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The item is read before the recycling check, so an out-of-range position fails here.
        GiftBean.GiftData.Goodslist goodslist = ListGiftList.get(position);
        ViewHolder holder;
        // Only a newly inflated row looks up its four child views; a recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "ad_gm_store_xslb_porp_01"), parent, false);
            holder = new ViewHolder();
            holder.propImg = convertView.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_porp_icon"));
            holder.propNumTv = convertView.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_porp_num"));
            holder.propName = convertView.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_porp_name"));
            holder.propBtn = convertView.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_porp_bg"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.propName.setText(goodslist.getGoodsname());
        ImageLoader.getInstance().displayImage(goodslist.getIcon(), holder.propImg);
        // The count is concatenated with an empty string so that setText receives text.
        holder.propNumTv.setText(goodslist.getGoodsnum() + "");

        return convertView;
    }

    /**
     * Caches the row's child views so that getView does not repeat the lookups by name.
     */
    public static class ViewHolder {
        public TextView propNumTv;
        public TextView propBtn;
        public ImageView propImg;
        public TextView propName;
    }


}
