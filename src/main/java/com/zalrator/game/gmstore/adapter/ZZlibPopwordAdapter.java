/*
 * Shows a list of titles from ZanZuBean root-list entries, one TextView per row, reusing each
 * row's view through a ViewHolder tag.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrator.game.gmstore.bean.ZanZuBean;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.List;

public class ZZlibPopwordAdapter extends BaseAdapter {
    private Context context;
    private List<ZanZuBean.SponseData.Rootlist> mData;

    /**
     * Takes the list first and the context second, unlike the other adapters in this package.
     */
    public ZZlibPopwordAdapter(List<ZanZuBean.SponseData.Rootlist> mData,Context context) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The entry is read before the view is prepared, so i must be within mData.
        ZanZuBean.SponseData.Rootlist  robj=mData.get(i);
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "gm_pop_list_zzlb_item"), viewGroup,false);
            holder = new ViewHolder();
            holder.gm_title = (TextView) view.findViewById(ResourceIdUtil.getViewId(context, "gm_title"));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set on every bind so a recycled row shows its own title.
        holder.gm_title.setText(robj.getTitle());

        return view;
    }
    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class ViewHolder {
        public TextView  gm_title;

    }
}
