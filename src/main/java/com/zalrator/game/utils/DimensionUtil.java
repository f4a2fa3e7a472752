/*
 * Both sizes come from ScreenUtils, which reads them from the context's display metrics.
 */
package com.zalrator.game.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class DimensionUtil {

    public static int getWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getHeight(Context context) {
        return ScreenUtils.getScreenHight(context);
    }
}
