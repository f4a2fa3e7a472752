package com.zalrator.game.request;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class JsonUtil {

    /**
     * The models keep an org.json working copy (JsonParseInterface.json); it is no part of the
     * reply.
     */
    private static final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Skips fields by their declared type, so any JSONObject field is neither read nor
            // written, whatever its name.
            return f.getDeclaredClass() == JSONObject.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    /**
     * Maps the JSON text on the fields of the class by their names; null when it does not parse.
     */
    public static Object read2Object(String json, Class<?> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
