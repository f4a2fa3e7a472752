/*
 * Fills a grid of sub-list goods, each cell showing an icon, a name and a count from a
 * SublistBean. It inflates the same cell layout as ZYGRightGridviewAdapter, so both grids look
 * alike, and it caches views in a ViewHolder tag and rebinds all three on every call.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.game.gmstore.bean.ZygRigthBean;
import com.zalrator.game.utils.ResourceIdUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ZYGRightGridviewAdapter2 extends BaseAdapter {

    private Context mContext;
    private List<ZygRigthBean.DataBean.SublistBean>mListData;

    /**
     * The list is kept by reference and indexed directly in getView.
     */
    public ZYGRightGridviewAdapter2(Context mContext, List<ZygRigthBean.DataBean.SublistBean> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @Override
    public int getCount() {
        return mListData.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder  viewHolder=null;
        // Inflates and caches views only when no recycled view is given.
        if (view==null){

            view=LayoutInflater.from(mContext).inflate(ResourceIdUtil.getLayoutId(mContext,"ad_gm_zyg_rigth_gridview_item"),viewGroup,false);
            viewHolder=new ViewHolder();
            viewHolder.zyg_img= (ImageView) view.findViewById(ResourceIdUtil.getViewId(mContext,"zyg_img"));
            viewHolder.zyg_name= (TextView) view.findViewById(ResourceIdUtil.getViewId(mContext,"zyg_name"));
            viewHolder.xslb_item_porp_num= (TextView) view.findViewById(ResourceIdUtil.getViewId(mContext,"xslb_item_porp_num"));
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }

        viewHolder.zyg_name.setText(mListData.get(i).getGoodsname());
        // "" makes the count text, so setText(CharSequence) is chosen over the resource-id
        // overload.
        viewHolder.xslb_item_porp_num.setText(mListData.get(i).getGoodsnum()+"");

        // Loads this entry's icon through the shared ImageLoader into the cell.
        ImageLoader.getInstance().displayImage(mListData.get(i).getIcon(), viewHolder.zyg_img);




        return view;
    }

    public  static class ViewHolder{
        ImageView zyg_img;
        TextView  zyg_name;
        TextView   xslb_item_porp_num;
    }

}
