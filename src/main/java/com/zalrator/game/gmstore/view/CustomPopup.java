/*
 * Centered popup with a fixed prize-probability heading over caller-supplied text. The constructor
 * inflates the layout by resource name, sizes the window from screen dimensions and makes it close
 * on an outside touch or a tap on its root layout; show() sets the body text and displays it.
 */
package com.zalrator.game.gmstore.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrator.game.gmstore.utils.DensityTool;
import com.zalrator.game.utils.ResourceIdUtil;

public class CustomPopup extends PopupWindow {
	private Context mContext;
	private IPopuWindowListener mOnClickListener;
	private TextView item_title_pop,item_jianjie_popt;
	private Button alarm_pop_btn;
	private String Title;
	private LinearLayout root_layout;
	
	/**
	 * 回掉函数
	 */
	public interface IPopuWindowListener{
		public void dispose();
	}
	
	/**
	 * 构造函数
	 * @param context
	 * @param width
	 * @param height
	 */
	public CustomPopup(Context context, int width, int height ) {
		super(context);
		this.mContext = context;
		
		// Ids are resolved by name; a name missing from the layout makes findViewById return null
		// and the setText calls below throw.
		View view = LayoutInflater.from(context).inflate(ResourceIdUtil.getLayoutId(context, "custom_popup"), null);
		this.setContentView(view);
		item_title_pop = (TextView) view.findViewById(ResourceIdUtil.getViewId(context, "item_title_pop"));
		root_layout = (LinearLayout) view.findViewById(ResourceIdUtil.getViewId(context, "root_layout"));
		item_jianjie_popt = (TextView) view.findViewById(ResourceIdUtil.getViewId(context, "item_jianjie_popt"));
		

		item_title_pop.setText("奖品概率公示");//抽奖奖品概率公示
		
		// Width is 100 pixels less than the reported screen width (1080 gives 980) and height is
		// half the screen height.
		this.setWidth(DensityTool.getScressWidth(mContext) - 100);//设置window的宽度
		this.setHeight(DensityTool.getScresHeight(mContext)/2);//设置window的高度
		this.setFocusable(false);			/* 设置window不获取焦点 */
		this.setTouchable(true);			/* 设置window可以触摸 */
		this.setOutsideTouchable(true);		/* 设置点击window外边window消失 */
		// Older Android versions dismiss on outside touch only when a background is set.
		this.setBackgroundDrawable(new BitmapDrawable());
		
		// 点击根布局，窗体消失
		root_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
	}
	
	/**
	 * show窗体，设置在屏幕的中间
	 * @param view
	 * @param title
	 */
	public void show(View view, String title ){
		Title = title;
		
		setBackgroundDrawable(new BitmapDrawable());
		
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		
		item_jianjie_popt.setText(title);
		
		// The anchor only supplies the window token; the popup is centered in that window.
		this.showAtLocation(view, Gravity.CENTER, 0, 0);//设置居中
	}
}
