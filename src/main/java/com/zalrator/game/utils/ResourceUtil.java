/*
 * Looks up resource IDs by name and type within the app's own package through
 * Resources.getIdentifier; every method returns 0 when no resource matches.
 */
package com.zalrator.game.utils;

import android.content.Context;

public class ResourceUtil {
    public static int getLayoutId(Context context,String layoutName) {
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }
    public static int getStringId(Context context,String layoutName) {
        return context.getResources().getIdentifier(layoutName, "string", context.getPackageName());
    }
    public static int getDrawableId(Context context,String layoutName) {
        return context.getResources().getIdentifier(layoutName, "drawable", context.getPackageName());
    }
    public static int getStyleId(Context context,String layoutName) {
        return context.getResources().getIdentifier(layoutName, "style", context.getPackageName());
    }
    /**
     * The layoutName parameter is simply the name to look up for every type in this class; this
     * method searches the id type.
     */
    public static int getId(Context context,String layoutName) {
        return context.getResources().getIdentifier(layoutName, "id", context.getPackageName());
    }
    public static int getColorId(Context context,String layoutName) {
        return context.getResources().getIdentifier(layoutName, "color", context.getPackageName());
    }
}
