/*
 * Lists selectable items with a logo, title and price, and highlights one selected row. The
 * selected index is kept in clickTemp, which starts at 0 and is changed by setSeclection. getView
 * compares each position with it and sets the selected or unselected background drawable, looked
 * up by name.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrator.game.gmstore.bean.ZygLeftBean;
import com.zalrator.game.utils.ResourceIdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ZYGLeftListviewAdapter extends BaseAdapter {


    private Context mContext;
    private List<ZygLeftBean.ItemDate> mListData;
    /**
     * Index of the highlighted row; 0 means the first row is highlighted before any selection is
     * made.
     */
    private int clickTemp = 0;

    public ZYGLeftListviewAdapter(Context mContext, List<ZygLeftBean.ItemDate> mListData) {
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

        ViewHolder viewHolder = null;


        // Only a new row is inflated and its four views cached; a reused row reads its holder from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(ResourceIdUtil.getLayoutId(mContext, "gm_zyg_left_item"), parent, false);
            viewHolder = new ViewHolder();
            viewHolder.zyg_img= (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(mContext,"zyg_img"));
            viewHolder.zyg_name= (TextView) convertView.findViewById(ResourceIdUtil.getViewId(mContext,"zyg_name"));
            viewHolder.zyg_Price= (TextView) convertView.findViewById(ResourceIdUtil.getViewId(mContext,"zyg_Price"));
            viewHolder.gm_zyg_elft_bg= (LinearLayout) convertView.findViewById(ResourceIdUtil.getViewId(mContext,"gm_zyg_elft_bg"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Bind data on every call so recycled rows show their own item
        ImageLoader.getInstance().displayImage(mListData.get(position).getLogo(), viewHolder.zyg_img);
        viewHolder.zyg_name.setText(mListData.get(position).getTitle());
        // "" turns the price into text for setText(CharSequence).
        viewHolder.zyg_Price.setText(mListData.get(position).getPrice()+"");

        // Both backgrounds are set explicitly because a recycled row may still hold another
        // position's highlight. For example, after setSeclection(2) only the row at position 2
        // gets gm_resource_button_selected.
        if (clickTemp == position) {
            viewHolder.gm_zyg_elft_bg.setBackgroundResource(ResourceIdUtil.getDrawableId(mContext, "gm_resource_button_selected"));
        } else {
            viewHolder.gm_zyg_elft_bg.setBackgroundResource(ResourceIdUtil.getDrawableId(mContext, "gm_resource_button_unselected"));
        }


        return convertView;
    }

    public static class ViewHolder {
        ImageView zyg_img;
        TextView  zyg_name;
        TextView  zyg_Price;
        LinearLayout  gm_zyg_elft_bg;
    }

    /**
     * Only stores the index, so rows change when the list next rebinds and the caller must also
     * notify the adapter. Nothing checks the index against the list size; an index outside it
     * leaves every row unselected.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }




}
