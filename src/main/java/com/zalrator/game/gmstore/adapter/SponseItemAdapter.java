/*
 * Feeds a list of reward entries into an AdapterView, one row per entry, and fills each row's
 * icon, title, description and count. Rows are inflated from a layout looked up by name and
 * recycled through a ViewHolder kept in the row's tag, so child views are found only once per
 * inflated row. The icon is loaded by the Universal Image Loader singleton, which must be
 * initialised with a configuration before the first bind. The title uses the typeface given to the
 * constructor.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.game.gmstore.bean.ZanZuBean;
import com.zalrator.game.utils.ResourceIdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SponseItemAdapter extends BaseAdapter {
    private Context context;
    private List<ZanZuBean.SponseData.Sublist> sublistsBean;
    Typeface mTf;

    /**
     * Caches the four child views of one inflated row; it is stored as the row's tag and read back
     * when the row is recycled.
     */
    private static final class ViewHolder {
        private TextView gm_zzlb_item_desc;
        private ImageView gm_zzlb_item_icon;
        private TextView gm_zzlb_item_num;
        private TextView gm_zzlb_item_title;

    }

    /**
     * The list is read directly, so it must be non-null; an empty list yields no rows.
     */
    @Override
    public int getCount() {
        return sublistsBean.size();
    }

    /**
     * Returns the position itself as an Integer, not the entry; callers that need the data must
     * index the list.
     */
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
        ZanZuBean.SponseData.Sublist sublist = sublistsBean.get(position);
        ZanZuBean.SponseData.Sublist itemBean = sublistsBean.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "ad_gm_item_zzlb"),
                    parent, false);
            holder = new ViewHolder();
            holder.gm_zzlb_item_desc = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context, "gm_zzlb_item_desc"));
            holder.gm_zzlb_item_icon = (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(context, "gm_zzlb_item_icon"));
            holder.gm_zzlb_item_num = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context, "gm_zzlb_item_num"));
            holder.gm_zzlb_item_title = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context, "gm_zzlb_item_title"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //显示
        holder.gm_zzlb_item_desc.setText(sublist.getGoodsname() + " x " + sublist.getGoodsnum());
        ImageLoader.getInstance().displayImage(sublist.getIcon(), holder.gm_zzlb_item_icon);
        // String.valueOf keeps the number from reaching setText(int), which would treat an int as
        // a string resource id.
        String  num = String.valueOf(sublist.getGoodsnum());
        holder.gm_zzlb_item_num.setText(num);
        // Set on every bind, so a recycled row always shows the title in the constructor's
        // typeface.
        holder.gm_zzlb_item_title.setTypeface(mTf);
        holder.gm_zzlb_item_title.setText(sublist.getGoodsname());

        return convertView;
    }

    public SponseItemAdapter(Context context, List<ZanZuBean.SponseData.Sublist> sublistsBean,
                             Typeface mTf) {
        this.context = context;
        this.sublistsBean = sublistsBean;
        this.mTf=mTf;
    }

}
