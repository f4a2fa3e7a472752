/*
 * Shrinks a TextView's font until its text fits on one line.
 */
package com.zalrator.game.gmstore.weidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class SingleLineZoomTextView extends TextView {

	private Paint mPaint;
	private float mTextSize;

	public SingleLineZoomTextView(Context context) {
		super(context);
	}

	public SingleLineZoomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public SingleLineZoomTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int lines = getLineCount();
		float currentTexeSize = getTextSize();
		// Each draw that finds wrapped text lowers the size by one pixel, and setTextSize asks for
		// a new layout and redraw, so a 40 px label on two lines steps down to 39, 38 and so on
		// until it fits or reaches 1 px.
		if (lines > 1 && currentTexeSize > 1) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTexeSize - 1);
		}
	}
	

}
