/*
 * Reads one value from the game_sdk_conf.properties asset, loading the file again on each call; a
 * missing key gives null, and an exception while opening or loading gives an empty string.
 */
package com.zalrator.game.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {
    public String getProerties(Context c,String key){
        Properties p = new Properties();
        String value = "";
        try  {
            InputStream in = c.getAssets().open("game_sdk_conf.properties");
            p.load(in);
            value = p.getProperty(key);
            in.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

}
