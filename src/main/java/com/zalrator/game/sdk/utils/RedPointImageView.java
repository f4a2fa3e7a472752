/*
 * An ImageView subclass whose three constructors pass straight to ImageView's, so it can be
 * created in code or inflated from XML with or without a default style attribute.
 */
package com.zalrator.game.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RedPointImageView extends ImageView {
    private static final int COLORDRAWABLE_DIMENSION = 2;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public RedPointImageView(Context context) {
        super(context);
    }

    public RedPointImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RedPointImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
