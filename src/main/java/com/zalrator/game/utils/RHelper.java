/*
 * Resolves resource IDs by name within the app's own package through Resources.getIdentifier, one
 * method per resource type. Most methods return 0 when the name is not found, but the string,
 * drawable and color lookups substitute a fallback and log the miss.
 */
package com.zalrator.game.utils;

import android.content.Context;
import android.graphics.Color;

/**
 * 通过名字获取全局资源ID.
 *
 */
public class RHelper {

    public static int getLayoutResIDByName(Context context, String name) {
        int resID = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        return resID;
    }
    
    public static int getIdResIDByName(Context context, String name) {
        int resID = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return resID;
    }

    /**
     * When the name is not found (ID 0), falls back to a fixed default string resource; that
     * lookup can itself return 0 if the default is also missing.
     */
    public static int getStringResIDByName(Context context, String name) {
        int resID = getId(context, name, "string");
        if (resID == 0) {
            resID = getId(context, "p2y9y_sdk_error_default", "string");
            LogUtil.log("string资源缺失");
        }
        return resID;
    }
    
    public static int getStyleResIDByName(Context context, String name) {
        int resID = context.getResources().getIdentifier(name, "style", context.getPackageName());
        return resID;
    }
    
    /**
     * Same fallback pattern as strings, with a fixed default drawable name.
     */
    public static int getDrawableResIDByName(Context context, String name) {
        int resID = getId(context, name, "drawable");
        if (resID == 0) {
            resID = getId(context, "p2y9y_sdk_botton_loginlogo", "drawable");
            LogUtil.log("drawable资源缺失");
        }
        return resID;
    }

    public static int getRawResIDByName(Context context, String name) {
        int resID = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        return resID;
    }


    public static int getAnimResIDByName(Context context, String name) {
        int resID = context.getResources().getIdentifier(name, "anim", context.getPackageName());
        return resID;
    }
    
    public static int getArrayResIDByName(Context context, String name) {
        int resID = context.getResources().getIdentifier(name, "array", context.getPackageName());
        return resID;
    }

    /**
     * Searches the attr resource type, not styleable.
     */
    public static int getStyleableResIDByName(Context context, String name) {
        int resID = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return resID;
    }

    /**
     * On a miss, returns the Color.RED value itself in place of a looked-up ID, so the result is
     * nonzero either way.
     */
    public static int getColorResIDByName(Context context, String name) {
        int resID = getId(context, name, "color");
        if (resID == 0) {
            resID = Color.RED;
            LogUtil.log("color资源缺失");
        }
        return resID;
    }

    public static int getDimenResIDByName(Context context, String name) {
        int resID = context.getResources().getIdentifier(name, "dimen", context.getPackageName());
        return resID;
    }

    /**
     * Shared by the three lookups that have a fallback; the other methods repeat the same
     * getIdentifier call inline.
     */
    private static int getId(Context context, String idName, String idType) {
        return context.getResources().getIdentifier(idName, idType, context.getPackageName());
    }
}
