/*
 * Renders text with an outline by drawing a second TextView, created from the same attributes and
 * painted in stroke style, underneath the normal glyphs. Unlike the one-pixel default field value,
 * this outline starts three pixels wide and white. Text changes are copied across in onMeasure,
 * and both views share measure specs, layout bounds and layout params, so the outline lines up
 * with the fill.
 */
package com.zalrator.game.gmstore.weidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class StrokeWhiteTextView extends TextView {
    
	private TextView borderText = null;// 用于描边的TextView

	private int StrokeWidth = 1; // 边宽度
	private int color;//颜色

	private boolean isDraw=true;//是否开启描边
	
	
	public StrokeWhiteTextView(Context paramContext) {
		this(paramContext, null);
		
		
	}

	public StrokeWhiteTextView(Context paramContext, AttributeSet paramAttributeSet) {
		this(paramContext, paramAttributeSet, 0);
	}

	public StrokeWhiteTextView(Context paramContext,
                               AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);

		// This copy is never attached to the view tree; onDraw paints it by hand.
		borderText = new TextView(paramContext, paramAttributeSet, paramInt);
		color=Color.parseColor("#FFFFFF");
		// Set before init, so the outline paint starts at width 3.
		StrokeWidth=3;
		init();
	}
	public TextView getBorderText(){
		return borderText;
	}
	/**
	 * @Title: setStrokeTypeFace
	 * @Description: 设置描边字体
	 */
	public void setStrokeTypeFace(Typeface paramTypeface) {
		if (null != borderText) {
			borderText.setTypeface(paramTypeface);
		}
	}

	/**
	 * @Title: init
	 * @Description: 初始化
	 */
	public void init() {
		TextPaint localTextPaint = this.borderText.getPaint();
		localTextPaint.setStrokeWidth(this.StrokeWidth);
		localTextPaint.setStyle(Paint.Style.STROKE);
		this.borderText.setTextColor(color);
		// Gravity is copied once here; later gravity changes on this view need another call to
		// init.
		this.borderText.setGravity(getGravity());
	}

	@Override
	protected void onDraw(Canvas paramCanvas) {
		// Outline first, then the fill over its inner half, so only the outer edge of the stroke
		// shows.
		if(isDraw)
			this.borderText.draw(paramCanvas);
		super.onDraw(paramCanvas);
 	}

	@Override
	protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2,
			int paramInt3, int paramInt4) {
		super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
		// View.draw paints at the canvas origin, so matching the size is what aligns the two
		// views.
		this.borderText.layout(paramInt1, paramInt2, paramInt3, paramInt4);
	}

	@Override
	protected void onMeasure(int paramInt1, int paramInt2) {
		CharSequence localCharSequence = this.borderText.getText();

		if ((null == localCharSequence)
				|| (!localCharSequence.equals(getText()))) {
			// The outline's text is refreshed only when it differs, and a redraw is queued so it
			// shows.
			this.borderText.setText(getText());
			postInvalidate();
		}
		super.onMeasure(paramInt1, paramInt2);
		// Same measure specs give both views the same line breaks.
		this.borderText.measure(paramInt1, paramInt2);
	}

	public void setColor(int color) {
		// Applied to the outline paint only when init runs again.
		this.color = color;
	}

	public void setDraw(boolean draw) {
		// Read on the next draw; no redraw is requested here.
		isDraw = draw;
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams paramLayoutParams) {
		super.setLayoutParams(paramLayoutParams);
		this.borderText.setLayoutParams(paramLayoutParams);
	}

	public void setStrokeWidth(int paramInt) {
		// Changes the outline width only after a later call to init.
		this.StrokeWidth = paramInt;
	}
}
