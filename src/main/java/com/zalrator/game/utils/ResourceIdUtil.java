/*
 * Resolves resource IDs by type and name in the app's own package. Most typed getters delegate to
 * getIdByType, which rejects a null context with a NullPointerException carrying a message. Two
 * methods return an actual color value instead of an ID.
 */
package com.zalrator.game.utils;

import android.content.Context;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Description :  资源id类
 */

public class ResourceIdUtil {

    public static int getIdByType(Context context, String fillType, String idName) {
        if (context == null) {
            throw new NullPointerException("-----获取id的上下文为空-----");
        }
        return context.getResources().getIdentifier(idName, fillType, context.getPackageName());
    }

    public static int getLayoutId(Context context, String idName) {
        return getIdByType(context, "layout", idName);
    }

    public static int getViewId(Context context, String idName) {
        return getIdByType(context, "id", idName);
    }

    public static int getDrawableId(Context context, String idName) {
        return getIdByType(context, "drawable", idName);
    }


    public static int getStringId(Context context, String idName) {
        return getIdByType(context, "string", idName);
    }

    public static int getColorId(Context context, String idName) {
        return getIdByType(context, "color", idName);
    }

    /**
     * Goes through getIdentifierByType and so skips the null check; an unknown name gives ID 0,
     * which getColor rejects with Resources.NotFoundException.
     */
    public static int find__color(Context context, String idName) {
        return context.getResources().getColor(getIdentifierByType(context, idName, "color"));
    }

    public static int getStyleId(Context context, String idName) {
        return getIdByType(context, "style", idName);
    }

    /**
     * Takes the name before the type, the reverse of getIdByType's parameter order.
     */
    private static int getIdentifierByType(Context context, String idName, String idType) {
        return context.getResources().getIdentifier(idName, idType, context.getPackageName());
    }


    public static int getDimenId(Context context, String idName) {
        return getIdByType(context, "dimen", idName);
    }

    /**
     * 获取颜色的值
     *
     * @param context       上下文
     * @param color_ResIres 颜色资源ID
     * @return 颜色的值
     */
    public static int getColor(Context context, @ColorRes int color_ResIres) {
        // Takes an already resolved color resource ID and returns its color value.
        return ContextCompat.getColor(context, color_ResIres);
    }
}
