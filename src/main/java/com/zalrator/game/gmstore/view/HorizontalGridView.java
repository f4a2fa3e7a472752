/*
 * GridView that sizes itself to all of its rows so it can sit inside a ScrollView.
 */
package com.zalrator.game.gmstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 *  自定义GridView控件，通过设置其高度属性以适应ScrollView
 */
public class HorizontalGridView extends GridView
{

    public HorizontalGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A very large AT_MOST height removes the height limit, so no rows are clipped or scrolled
        // internally.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
