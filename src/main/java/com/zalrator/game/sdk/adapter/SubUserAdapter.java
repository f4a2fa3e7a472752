/*
 * Fills a list view with sub-account entries, one row per entry showing its nickname. Each row
 * gets a holder that captures the row's position and the entry's sub-user id when the row is
 * built. Tapping the row's edit icon passes both values to the ModifyCallback given to
 * setModifyCallback. setSubBeanList replaces the list and tells the view to redraw.
 */
package com.zalrator.game.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.game.sdk.bean.LoginBean;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.List;

public class SubUserAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setSubBeanList is called; getCount then returns 0, so no rows are built.
     */
    private List<LoginBean.DataBean.MainSubBean> subBeanList;

    // 定义接口
    public interface ModifyCallback {
        /**
         * Receives the tapped row's position and that entry's sub-user id.
         */
        void onResult(int position, String data);
    }
    // 创建接口对象
    private SubUserAdapter.ModifyCallback modifyCallback;

    public SubUserAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        if (subBeanList != null) {
            return subBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (subBeanList != null) {
            return subBeanList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored; the layout is found by
        // name through ResourceIdUtil.
        View view = LayoutInflater.from(mContext).inflate(ResourceIdUtil.getLayoutId(mContext, "dkw_item_sub_user"), parent, false);
        // The holder is not stored on the view; it stays alive only as the edit icon's click
        // listener.
        SubUserAdapter.SubUserViewHolder subUserViewHolder = new SubUserAdapter.SubUserViewHolder(view, position);
        subUserViewHolder.tv_sub_user.setText(subBeanList.get(position).getNickName());
        return view;
    }

    /**
     * 设置子账号列表
     */
    public void setSubBeanList(List<LoginBean.DataBean.MainSubBean> subBeanList) {
        this.subBeanList = subBeanList;
        notifyDataSetChanged();
    }

    /**
     * 设置接口回调
     */
    public void setModifyCallback(SubUserAdapter.ModifyCallback modifyCallback) {
        this.modifyCallback = modifyCallback;
    }

    private class SubUserViewHolder implements View.OnClickListener {

        private TextView tv_sub_user;
        private ImageView img_modify_nickname;
        private int position;
        /**
         * Read once when the row is built, so a click reports the id the row had at that moment.
         */
        private String sUserId;

        public SubUserViewHolder(View view, int position) {
            tv_sub_user = view.findViewById(ResourceIdUtil.getViewId(mContext, "tv_sub_user"));
            img_modify_nickname = view.findViewById(ResourceIdUtil.getViewId(mContext, "img_modify_nickname"));
            img_modify_nickname.setOnClickListener(this);
            this.position = position;
            this.sUserId = subBeanList.get(position).getSUserId();
        }

        @Override
        public void onClick(View v) {
            // With no callback registered, a tap on the edit icon does nothing.
            if (modifyCallback != null) {
                modifyCallback.onResult(position, sUserId);
            }
        }
    }

}
