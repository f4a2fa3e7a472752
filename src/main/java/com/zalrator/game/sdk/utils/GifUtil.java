/*
 * Each call to with makes a new builder, so nothing carries over between chains; load only stores
 * the id, and into hands it to setImageResource.
 */
package com.zalrator.game.sdk.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * GifUtil.with(context).load(drawableId).into(imageView)：把图片设给 ImageView
 */
public class GifUtil {

    private int resId;

    public static GifUtil with(Context context) {
        return new GifUtil();
    }

    public GifUtil load(int resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView imageView) {
        imageView.setImageResource(resId);
    }
}
