/*
 * Shows a popup whose content is a ListView filled from the given list of rows through
 * ZZlibPopwordAdapter. It takes the given width and wraps its height to the content. It is
 * focusable and accepts outside touches, so tapping outside lets the window close.
 */
package com.zalrator.game.gmstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalrator.game.gmstore.adapter.ZZlibPopwordAdapter;
import com.zalrator.game.gmstore.bean.ZanZuBean;
import com.zalrator.game.utils.ResourceIdUtil;

import java.util.List;

public class ZZLBPopWindow extends PopupWindow {
    private List<ZanZuBean.SponseData.Rootlist> rootlist;
    private Context context;
    private View view;
    private ZZlibPopwordAdapter mAdapter;
    ListView mListview;
    public ZZLBPopWindow(Context context, int width, int wrap, List<ZanZuBean.SponseData.Rootlist> rootlist) { 
        super(context);
        this.context = context;
        setWidth(width);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the list content.
        setHeight(-2);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        view = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "gm_pop_zzlbitem"), null);
        mListview = (ListView) view.findViewById(ResourceIdUtil.getViewId(context, "gm_list_listview"));
        // The adapter receives the constructor's list directly, so what it shows depends on that
        // list's contents.
        mAdapter = new ZZlibPopwordAdapter(rootlist, context);
        mListview.setAdapter(mAdapter);
        // The content view is set only after the adapter is attached, so the list is filled when
        // the popup is first shown.
        setContentView(view);
    }

}
