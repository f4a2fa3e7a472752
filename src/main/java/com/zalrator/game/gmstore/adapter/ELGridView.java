/*
 * Makes a GridView report the full height of all its rows instead of a scrolling viewport, and
 * exposes isOnMeasure, which is true from the start of a measure pass until the next layout pass.
 */
package com.zalrator.game.gmstore.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ELGridView extends GridView {

    public boolean isOnMeasure = false;

    public ELGridView(Context context) {
        super(context);
    }

    public ELGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        isOnMeasure = true;
        // Measure with an effectively unbounded height so every row is shown
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        isOnMeasure = false;
        super.onLayout(changed, left, top, right, bottom);
    }
}
