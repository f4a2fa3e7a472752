package com.zalrator.game.gmstore.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Makes the pt unit mean one pixel of a design that is designWidth pixels wide, by setting xdpi
 * so that designWidth pt fill the screen width.
 */
public class RudenessScreenHelper {

    public static void resetDensity(Context context, float designWidth) {
        if (context == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // One pt is xdpi/72 pixels. For example, a screen 1080 px wide with a design width of 360
        // gives xdpi 216, so 1 pt is 3 px.
        metrics.xdpi = metrics.widthPixels / designWidth * 72f;
        // The application's metrics get the same value, so views built from that context match.
        DisplayMetrics appMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        appMetrics.xdpi = metrics.xdpi;
    }
}
