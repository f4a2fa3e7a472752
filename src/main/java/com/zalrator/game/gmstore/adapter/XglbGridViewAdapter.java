/*
 * Fills one activity's horizontal goods grid, each cell showing an icon loaded through Universal
 * Image Loader's shared ImageLoader, a count and a name. XglbAdapter creates one on every row
 * bind, and it reads the goods list it was given on each call.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.game.gmstore.dao.XglbBean;
import com.zalrator.game.gmstore.utils.RudenessScreenHelper;
import com.zalrator.game.gmstore.weidget.PeterTimeCountRefresh;
import com.zalrator.game.utils.ResourceIdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class XglbGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<XglbBean.DataBean.ActivityListBean.GoodsListBean> goods_list;
    PeterTimeCountRefresh timer;
    private int clickTemp = 0;



    public XglbGridViewAdapter(Context context, List<XglbBean.DataBean.ActivityListBean.GoodsListBean> goods_list) {
        mContext = context;
        this.goods_list = goods_list;
    }

    @Override
    public int getCount() {
        return goods_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the goods bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflation, the view lookups and resetDensity with 750 happen only for a new cell; reused
        // cells take their holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(ResourceIdUtil.getLayoutId(mContext, "ad_gm_xglb_grid_item"), parent, false);
            RudenessScreenHelper.resetDensity(mContext, 750);

            holder.xslb_item_porp_icon = (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "xslb_item_porp_icon"));
            holder.xslb_item_porp_num = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "xslb_item_porp_num"));
            holder.xslb_item_porp_name = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(mContext, "xslb_item_porp_name"));
            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // All three fields are rewritten on every bind so a reused cell never shows another item.
        // displayImage loads the icon into the view asynchronously.
        ImageLoader.getInstance().displayImage(goods_list.get(position).getIcon(), holder.xslb_item_porp_icon);
        // Appending "" turns the value into text for setText(CharSequence). If the getter returns
        // an int, passing it bare would select setText(int), which reads it as a string resource
        // id.
        holder.xslb_item_porp_num.setText(goods_list.get(position).getGoodsnum() + "");
        holder.xslb_item_porp_name.setText(goods_list.get(position).getGoodsname() + "");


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
