/*
 * Static helpers that fetch strings, colors, color state lists, drawables and dimensions by
 * resource id. String, color-list and dimension lookups go through the application context's
 * Resources, while color and drawable lookups go through ContextCompat with the caller's context.
 */
package com.zalrator.game.gmstore.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public class ResourcesUtils {

    /***
     * 获取资源对象
     * @param context
     * @return
     */
    public static Resources getResources(Context context){
        // Resolves through the application context rather than through the context that was passed
        // in.
        return context.getApplicationContext().getResources();
    }

    /***
     * 获取字符串
     * @param ctx
     * @param resId
     * @return
     */
    public static String getString(Context ctx,@StringRes int resId){
        return getResources(ctx).getString(resId);
    }

    /***
     * 获取颜色
     * @param context
     * @param resId
     * @return
     */
    public static int getColor(Context context,@ColorRes int resId){
        return ContextCompat.getColor(context,resId);
    }

    /***
     * 获取颜色获取器
     * @param ctx
     * @param resId
     * @return
     */
    public static ColorStateList getColorStateList(Context ctx,@ColorRes int resId){
        // From API 23 the theme of ctx is passed, so themed attribute references inside the list
        // can resolve; older levels use the overload that takes no theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return getResources(ctx).getColorStateList(resId,ctx.getTheme());
        else{
            return getResources(ctx).getColorStateList(resId);
        }
    }

    /***
     * 获取drawable
     * @param ctx
     * @param resId
     * @return
     */
    public static Drawable getDrawable(Context ctx,@DrawableRes int resId){
        return ContextCompat.getDrawable(ctx,resId);
    }


    /***
     * 获取dimension
     * @param context
     * @param resId
     * @return
     */
    public static float getDimen(Context context,@DimenRes int resId){
        // getDimension returns the value converted to pixels for the current display metrics, as a
        // float with no rounding.
        return getResources(context).getDimension(resId);
    }
}
