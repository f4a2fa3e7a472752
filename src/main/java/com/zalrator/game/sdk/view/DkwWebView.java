package com.zalrator.game.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.zalrator.game.utils.ScreenUtils;

/**
 * 根据屏幕方向旋转网页的绘制内容
 */

public class DkwWebView extends WebView{

    private Context context;

    public DkwWebView(Context context) {
        super(context);
        this.context = context;
    }

    public DkwWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DkwWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public DkwWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    public DkwWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        this.context = context;
    }

    /**
     * Rotates the page drawing by a quarter turn: +90° about the right edge in portrait, -90°
     * about the bottom edge in landscape, so content appears turned relative to the device
     * orientation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (ScreenUtils.isScreenOriatationPortrait(context)) {
                canvas.translate(getHeight(), 0);
                canvas.rotate(90);
        } else {
                canvas.translate(0, getWidth());
                canvas.rotate(-90);
        }
        // REPLACE discards any clip inherited from the parent, so drawing is limited only to the
        // view's own width and height after the rotation. API 28 and later do not allow REPLACE,
        // so there the view's rectangle is intersected with the inherited clip instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipRect(0, 0, getWidth(), getHeight());
        } else {
            canvas.clipRect(0, 0, getWidth(), getHeight(), Region.Op.REPLACE);
        }
        super.onDraw(canvas);
    }
}
