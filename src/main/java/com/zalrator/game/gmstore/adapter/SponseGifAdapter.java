/*
 * Adapts SponseGiftBean goods entries to rows built from the ad_gm_store_xslb_porp layout, the
 * same layout the portrait selection grid inflates; the rows only display data and have no click
 * handlers.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.game.gmstore.bean.SponseGiftBean;
import com.zalrator.game.utils.ResourceIdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Lists the goods of a gift. Only the name and icon are bound, each time a row is shown.
 */
public class SponseGifAdapter extends BaseAdapter {
    /**
     * Held by reference and must be non-null, since getCount reads its size directly.
     */
    private List<SponseGiftBean.SponseGiftData.Goodslist> ListGiftList;

    private Context context;
    private View rootView;

    /**
     * Takes the context first and the list second, unlike the selection adapters.
     */
    public SponseGifAdapter(Context context, List<SponseGiftBean.SponseGiftData.Goodslist> ListGiftList) {
        this.ListGiftList = ListGiftList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return ListGiftList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the goods entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled convertView is rebound to the name and icon of the item at its current position.
     * The tag holds the holder.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final SponseGiftBean.SponseGiftData.Goodslist listGifData = ListGiftList.get(position);
        if (convertView == null) {
            // The list attaches the view later, so attachToRoot is false while the parent still
            // supplies the layout params.
            convertView = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context,"ad_gm_store_xslb_porp"), parent, false);
            holder = new ViewHolder();
            holder.propImg = (ImageView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_porp_icon"));
            holder.propNumTv = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_porp_num"));
            holder.propName = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_porp_name"));
            holder.propBtn = (TextView) convertView.findViewById(ResourceIdUtil.getViewId(context,"xslb_item_porp_bg"));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.propName.setText(listGifData.getGoodsname());
        // Icons load asynchronously through the shared ImageLoader instance and are requested
        // again on every bind.
        ImageLoader.getInstance().displayImage(listGifData.getIcon(),holder.propImg);



        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static  class ViewHolder {
        public TextView propNumTv,propName;
        public ImageView propImg;
        public TextView propBtn;
    }
}
