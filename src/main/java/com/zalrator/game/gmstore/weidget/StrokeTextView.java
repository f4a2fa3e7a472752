/*
 * Draws outlined text by keeping a second TextView, built from the same attributes, whose paint
 * strokes the glyph edges in a separate colour. Each draw paints that outline first and the normal
 * text over it. Text, measure specs, layout bounds and layout params are copied to the outline
 * view so both render the same text in the same box; outline colour, width and gravity reach its
 * paint only when init runs.
 */
package com.zalrator.game.gmstore.weidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class StrokeTextView extends TextView {

	private TextView borderText = null;// 用于描边的TextView

	private int StrokeWidth = 1; // 边宽度
	private int color;//颜色

	private boolean isDraw=true;//是否开启描边

	public StrokeTextView(Context paramContext) {
		this(paramContext, null);

	}

	public StrokeTextView(Context paramContext, AttributeSet paramAttributeSet) {
		this(paramContext, paramAttributeSet, 0);
	}

	public StrokeTextView(Context paramContext,
                          AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);

		// Shares this view's attributes, so the outline matches the text size and font; it is
		// never added to a parent and is drawn only from onDraw.
		borderText = new TextView(paramContext, paramAttributeSet, paramInt);
		color=Color.parseColor("#FFFFFF");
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
		// Gravity is copied once; setGravity called later on this view does not reach the outline.
		this.borderText.setGravity(getGravity());
	}

	@Override
	protected void onDraw(Canvas paramCanvas) {
		// Painting the outline first lets the fill cover the inner half of the stroke, leaving the
		// outer edge visible.
		if(isDraw)
		this.borderText.draw(paramCanvas);
		super.onDraw(paramCanvas);
	}

	@Override
	protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2,
			int paramInt3, int paramInt4) {
		super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
		// Only the size counts here, since View.draw paints at the canvas origin, which is already
		// this view's top-left corner.
		this.borderText.layout(paramInt1, paramInt2, paramInt3, paramInt4);
	}

	@Override
	protected void onMeasure(int paramInt1, int paramInt2) {
		CharSequence localCharSequence = this.borderText.getText();

		if ((null == localCharSequence)
				|| (!localCharSequence.equals(getText()))) {
			// Copies the text only when it differs, and redraws so the outline follows it.
			this.borderText.setText(getText());
			postInvalidate();
		}
		super.onMeasure(paramInt1, paramInt2);
		// Measuring with the same specs keeps the outline's line breaks matching the text.
		this.borderText.measure(paramInt1, paramInt2);
	}
//设置描边得颜色
	public void setColor(int color) {
		// Stored only; the outline paint picks the colour up the next time init runs.
		this.color = color;
	}
	//设置描边得开启关闭
	public void setDraw(boolean draw) {
		// Takes effect on the next draw, since no redraw is requested here.
		isDraw = draw;
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams paramLayoutParams) {
		super.setLayoutParams(paramLayoutParams);
		this.borderText.setLayoutParams(paramLayoutParams);
	}

	public void setStrokeWidth(int paramInt) {
		// Stored only; applied to the outline paint when init runs again.
		this.StrokeWidth = paramInt;
	}
}
