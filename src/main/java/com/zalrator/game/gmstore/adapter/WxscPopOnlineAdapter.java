/*
 * Lists online-time reward entries with the same row layout, state mapping and click rule as the
 * cumulative list; only the bean type it reads differs. Each row shows MyTextView text built from
 * the entry's title, value and count, plus an image whose background and focusability follow the
 * entry's click flag. ViewHolders kept in the row tag let recycled rows skip the child lookups.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalrator.game.gmstore.dao.WxscOnlineBean;
import com.zalrator.game.gmstore.view.MyTextView;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.List;

public class WxscPopOnlineAdapter extends BaseAdapter {

    private Context context;
    private List<WxscOnlineBean.DataBean.OnlineTimeBean> sublistsBean;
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
        // Flags 1 and 2 each give a non-focusable image with its own drawable; every other value,
        // 0 included, gives the focusable third drawable. All three branches set both properties,
        // so a recycled row drops its old state.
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
                // Only an entry whose flag is exactly 0 at tap time reaches the listener. With a
                // null listener, or a flag of 1, 2 or any other value, the tap does nothing. The
                // focusability set above does not stop the click, so this check is what gates it.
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
     * List and listener are stored as given; the listener may be null.
     */
    public WxscPopOnlineAdapter(Context context, List<WxscOnlineBean.DataBean.OnlineTimeBean> sublistsBean, onItemOnclikc onItemOnclikc) {
        this.context = context;
        this.sublistsBean = sublistsBean;
        this.onItemOnclikc = onItemOnclikc;
    }
}
