/*
 * Looks up resource ids by name in the app's own package, and offers two checks: whether the
 * screen is in portrait orientation and whether a string matches a fixed phone-number pattern.
 * Name lookups return 0 when no resource of that name and type exists.
 */
package com.zalrator.game.gmstore.utils;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class V_findUtils {
    public static int find_layout_id(Context ctx,String layout_id_name){

        return ctx.getResources().getIdentifier(layout_id_name,"layout",ctx.getPackageName());
    }
    public static int find__id( Context ctx, String id_name){

        return ctx.getResources().getIdentifier(id_name,"id",ctx.getPackageName());
    }

    public static int find__drawable(Context ctx, String drawPath) {
        return getIdentifierByType(ctx, drawPath, "drawable");

    }

    private static int getIdentifierByType(Context ctx, String drawPath, String type) {
        return ctx.getResources().getIdentifier(drawPath,type,ctx.getPackageName());
    }

    public static int find__color(Context context, String colorPath) {
        return getIdentifierByType(context, colorPath, "color");
    }

    public static boolean Configuration(Context context) {

        int orientation = context.getResources().getConfiguration().orientation;

        // Configuration orientation 1 is portrait and 2 is landscape; only portrait returns true.
        switch (orientation) {
            case 2:
                return false;
            case 1:
                return true;
        }
        return false;
    }
    /**
     * 利用正则表达式判断字符串是否是手机号
     *
     * @param str
     * @return
     */
    public static boolean isMobile(String str) {
        Pattern pattern = Pattern
                .compile("^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}");
        Matcher isMobile = pattern.matcher(str);
        // matches() requires the whole string to fit: one listed three-digit prefix followed by
        // exactly eight digits, eleven characters in all.
        return isMobile.matches();
    }
}
