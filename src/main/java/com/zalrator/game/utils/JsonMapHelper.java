package com.zalrator.game.utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonMapHelper {

    /**
     * The top-level keys of the object with their values; empty for null.
     */
    public static Map<String, Object> parseJSONObject(JSONObject json) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt keeps nested objects and arrays as JSON types. A JSON null stays
            // JSONObject.NULL, not a Java null.
            map.put(key, json.opt(key));
        }
        return map;
    }
}
