/*
 * Binds a list of prize goods to adapter rows, each showing the item's icon, count and name. Each
 * row is inflated from a layout looked up by name, and its child views are cached in a ViewHolder
 * kept in the row's tag, so recycled rows skip the lookups.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.game.gmstore.bean.FlzpPrizeBean;
import com.zalrator.game.utils.ResourceIdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 转盘奖品列表
 */
public class FlzpPrizePropPortraAdapter extends BaseAdapter {

    private Context context;
    private LimitTimePortraAdapter.OnSelectListener listener;
    private List<FlzpPrizeBean.DataBean.GoodslistBean> sublist;


    /**
     * The list is kept by reference; getCount reads its size on every call, so the list must not
     * be null, and later changes to it appear once the view refreshes.
     */
    public FlzpPrizePropPortraAdapter(List<FlzpPrizeBean.DataBean.GoodslistBean> sublist, Context context) {
        this.sublist = sublist;
        this.context = context;

    }

    @Override
    public int getCount() {
        return sublist.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position itself rather than the bean, and getItemId returns the same
        // value.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The bean is read before the recycling check, so the position must be within the list.
        final FlzpPrizeBean.DataBean.GoodslistBean goodslistBean = sublist.get(position);
        // Only a new row inflates its layout and finds its views; a recycled row takes the holder
        // it stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "ad_gm_turntable_prize_pop_item"), parent, false);
            viewHolder = new ViewHolder();

            viewHolder.xslb_item_porp_icon = convertView.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_porp_icon"));
            viewHolder.xslb_item_porp_num = convertView.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_porp_num"));
            viewHolder.xslb_item_porp_name = convertView.findViewById(ResourceIdUtil.getViewId(context, "xslb_item_porp_name"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Appending an empty string turns the count into a String before it is passed to setText.
        viewHolder.xslb_item_porp_num.setText(goodslistBean.getGoods_num() + "");
        viewHolder.xslb_item_porp_name.setText(goodslistBean.getGoods_name());

        // Universal Image Loader fetches the icon from its URI into this row's image view,
        // replacing what a recycled row showed before.
        ImageLoader.getInstance().displayImage(goodslistBean.getIcon(), viewHolder.xslb_item_porp_icon);
        return convertView;
    }

    public final class ViewHolder {

        public TextView xslb_item_porp_num;
        public TextView xslb_item_porp_name;
        public ImageView xslb_item_porp_icon;

    }


}
