/*
 * Reads screen facts from a context's resources: pixel width and height from the display metrics,
 * and whether the current configuration is portrait. addRuleByView passes its work on to the
 * FloatManage singleton.
 */
package com.zalrator.game.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalrator.game.sdk.manage.FloatManage;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Only ORIENTATION_PORTRAIT gives true; landscape and an undefined orientation both give
     * false.
     */
    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The view must sit in a RelativeLayout; see FloatManage.addRuleByView.
     */
    public static RelativeLayout.LayoutParams addRuleByView(View view, int rule, int anchor) {
        return FloatManage.getInstance().addRuleByView(view, rule, anchor);
    }
}
