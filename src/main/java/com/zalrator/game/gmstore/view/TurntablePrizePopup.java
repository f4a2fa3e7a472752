/*
 * Popup that shows a grid of prize items from an FlzpPrizeBean and closes from its close image or
 * from a touch outside it. The constructor builds the layout and window settings once. show then
 * fills the grid with a new adapter on each call and centres the window in the anchor view's
 * window.
 */
package com.zalrator.game.gmstore.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zalrator.game.gmstore.adapter.FlzpPrizePropPortraAdapter;
import com.zalrator.game.gmstore.bean.FlzpPrizeBean;
import com.zalrator.game.utils.ResourceIdUtil;

public class TurntablePrizePopup extends PopupWindow {
    private Context mContext;
    private Button alarm_pop_btn;
    GridView gridView;
    private IPopuWindowListener mOnClickListener;
    FlzpPrizePropPortraAdapter mAdapter;
    FlzpPrizeBean mPizeBean;

    public interface IPopuWindowListener {

        void dispose();

    }

    public TurntablePrizePopup(Context context, int w, int h) {
        super(context);
        mContext = context;
        View vi = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "ad_gm_turntable_prize_popup"), null);
        gridView = vi.findViewById(ResourceIdUtil.getViewId(context, "propGridView"));
        ImageView img_close = vi.findViewById(ResourceIdUtil.getViewId(context, "prop_close"));

        setContentView(vi);

        // 设置弹出窗口大小
        setWidth(w);
        setHeight(h);

        // 设置弹出窗口属性
        setFocusable(false); // 不获取焦点
        setTouchable(true); // 能够点击

        // Outside touches can dismiss the popup because a background drawable is also set, which
        // PopupWindow uses to handle touches outside its content.
        setOutsideTouchable(true);

        setBackgroundDrawable(new BitmapDrawable());
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void show(View v, FlzpPrizeBean bean) {
        setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // A bean with no data leaves the popup hidden and keeps whatever adapter the grid already
        // had.
        if (bean.getData() == null) {
            return;
        }
        // A fresh adapter on each call makes the grid show the goods list of the bean passed most
        // recently.
        mAdapter = new FlzpPrizePropPortraAdapter(bean.getData().getGoodslist(), mContext);
        gridView.setAdapter(mAdapter);
        this.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    private void initUI() {


    }

}
