/*
 * Shows saved user names in a list view, capped at five rows, each with a delete icon. Deleting
 * removes the name from the local store held by DkwSdkSqliteUtils, shows a toast, and on success
 * reloads the whole list from that store through setUserNames, which redraws the view.
 */
package com.zalrator.game.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrator.game.sdk.db.DkwSdkSqliteUtils;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.ArrayList;

public class UserNamesAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> userNames;

    public UserNamesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (userNames != null) {
            // Caps the row count at five: eight stored names give 5 rows, three give 3.
            return userNames.size() < 5 ? userNames.size() : 5;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return userNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored; the layout is found by
        // name.
        View view = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "dkw_item_username"), parent, false);
        UserNameViewHolder userNameViewHolder = new UserNameViewHolder(view, position);
        userNameViewHolder.tv_username.setText(userNames.get(position));
        return view;
    }

    /**
     * 设置用户名
     */
    public void setUserNames(ArrayList<String> userNames) {
        this.userNames = userNames;
        notifyDataSetChanged();
    }

    private class UserNameViewHolder implements View.OnClickListener {

        private TextView tv_username;
        private ImageView img_delete_username;
        /**
         * The row's index in userNames, fixed when the row is built.
         */
        private int position;

        public UserNameViewHolder(View view, int position) {
            this.position = position;
            tv_username = view.findViewById(ResourceIdUtil.getViewId(context, "tv_username"));
            img_delete_username = view.findViewById(ResourceIdUtil.getViewId(context, "img_delete_username"));
            img_delete_username.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (userNames != null) {
                // Uses the position captured when the row was built to pick the name to delete.
                String usn = userNames.get(position);
                if (DkwSdkSqliteUtils.getInstance().deleteUserName(usn)) {
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    // Reloading from the database replaces the list, so the rows always match what
                    // is still stored.
                    setUserNames(DkwSdkSqliteUtils.getInstance().getUserNames());
                } else
                    Toast.makeText(context, "删除失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
