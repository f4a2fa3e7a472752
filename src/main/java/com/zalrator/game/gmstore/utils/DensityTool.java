package com.zalrator.game.gmstore.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen size, dp conversion and activity end-time helpers for the store screens.
 */
public class DensityTool {

    /**
     * True when the screen is in portrait orientation.
     */
    public static boolean isPl(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5f rounds to nearest before the cast truncates. For example, 11 dp at density
        // 2.625 is 28.875, stored as 29.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen width in px.
     */
    public static int printResolution(Context context) {
        return getScressWidth(context);
    }

    public static int getScressWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScresHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Milliseconds left until endtime, given in epoch seconds; 0 or less once it has passed.
     */
    public static long getDateToString(long endtime) {
        // Converts seconds to milliseconds before subtracting now, so an endtime of 0 gives a
        // negative result.
        return endtime * 1000L - System.currentTimeMillis();
    }

    /**
     * True while endtime (epoch seconds) has not yet passed.
     */
    public static boolean getDateTo(long endtime) {
        // Exactly at endtime the difference is 0, which already counts as passed.
        return getDateToString(endtime) > 0;
    }
}
