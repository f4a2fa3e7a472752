/*
 * Lists cumulative reward tiers; each row pairs MyTextView text, built from the entry's title,
 * value and count, with a status image. The entry's click flag picks the image: 1 and 2 give two
 * fixed, non-focusable images, and any other value gives a third, focusable one. A tap on the
 * image is passed on as the row position only while the flag is exactly 0. Rows use the same
 * layout as the online-time list and are recycled through a ViewHolder kept in the view tag.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalrator.game.gmstore.dao.CumulativeBean;
import com.zalrator.game.gmstore.view.MyTextView;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.List;

public class WxscPopCoumulativeAdapter extends BaseAdapter {


    private Context context;
    private List<CumulativeBean.DataBean.CumulativeAmountBean> sublistsBean;
    private onItemOnclikc onItemOnclikc;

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
            convertView = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "ad_gm_wxsc_online_list_item"),
                    parent, false);
            holder = new ViewHolder();
            holder.item_text = (MyTextView) convertView.findViewById(ResourceIdUtil.getViewId(context, "item_text"));
            holder.gm_store_wxsc_wdc_img = (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(context, "gm_store_wxsc_wdc_img"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_text.setSpecifiedTextsColor(sublistsBean.get(position).getTitle(), sublistsBean.get(position).getVal() + "", sublistsBean.get(position).getNum() + "");
        // Every branch sets both background and focusability, so a recycled row never keeps the
        // previous entry's look. For example, a flag of 3 falls into the else branch and looks
        // claimable, yet the click check below ignores it because the flag is not 0.
        if (sublistsBean.get(position).getClick() == 1) {
            holder.gm_store_wxsc_wdc_img.setFocusable(false);
            holder.gm_store_wxsc_wdc_img.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "gm_store_wxsc_ylq2"));
        } else if (sublistsBean.get(position).getClick() == 2) {
            holder.gm_store_wxsc_wdc_img.setFocusable(false);
            holder.gm_store_wxsc_wdc_img.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "gm_store_wxsc_wdc"));
        } else {
            holder.gm_store_wxsc_wdc_img.setFocusable(true);
            holder.gm_store_wxsc_wdc_img.setBackgroundResource(ResourceIdUtil.getDrawableId(context, "gm_store_wxsc_klq"));
        }

        holder.gm_store_wxsc_wdc_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again at tap time rather than captured at bind time, so an
                // entry changed since its last bind is judged by its current value. setFocusable
                // alone does not block clicks; this check does.
                if (onItemOnclikc != null && sublistsBean.get(position).getClick() == 0) {
                    onItemOnclikc.onItemClick(position);
                }

            }
        });

        return convertView;

    }

    public interface onItemOnclikc {
        void onItemClick(int posisiton);
    }


    public static class ViewHolder {
        public ImageView gm_store_wxsc_wdc_img;
        public MyTextView item_text;
    }

    /**
     * The listener may be null, in which case taps do nothing.
     */
    public WxscPopCoumulativeAdapter(Context context, List<CumulativeBean.DataBean.CumulativeAmountBean> sublistsBean, onItemOnclikc onItemOnclikc) {
        this.context = context;
        this.sublistsBean = sublistsBean;
        this.onItemOnclikc = onItemOnclikc;
    }

}
