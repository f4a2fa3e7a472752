/*
 * Grid view for scrolling parents that measures itself tall enough for every row, not only the
 * first.
 */
package com.zalrator.game.gmstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义Gridview控件，通过设置其大小以适应scrollView,防止只显示第一行（因为gridview继承自abslistview）
 */
public class CustomGridView extends GridView
{
	public CustomGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CustomGridView(Context context)
	{
		super(context);
	}

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets the grid report its full height; the shift keeps the size
        // clear of MeasureSpec's two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }    
 
    public CustomGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
