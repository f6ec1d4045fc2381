/*
 * Wraps a shared Gson instance for converting objects and lists, and uses org.json to read one
 * top-level boolean or int field. The field readers swallow JSONException and return a fixed
 * fallback instead, so callers cannot tell a failure from a stored value equal to that fallback.
 */
package com.welsanex.lepucare.ble.util;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe: the wrapper of Json class
 */
public class JsonUtils {

    public static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static boolean getJsonBoolean(String json, String key) {
        boolean value = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Parsing fails and false is returned when the text is not a JSON object, the key is
            // absent, or the value is not a boolean or the string "true" or "false".
            value = jsonObject.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getJsonInt(String json, String key) {
        // -1 is also the failure result, so a stored -1 looks the same as bad JSON or a missing
        // key.
        int value = -1;
        try {
            JSONObject jsonObject = new JSONObject(json);
            value = jsonObject.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static <T> ArrayList<T> fromJsonToList(String json, Class<T> tClass) {
        // Gson needs the element class at run time; a plain ArrayList type would leave the
        // elements as generic maps after erasure.
        Type type = new ListParameterizedType(tClass);
        return gson.fromJson(json, type);
    }

    /***
     * list json
     */
    public static class ListParameterizedType implements ParameterizedType {
        public Type type;

        private ListParameterizedType(Type type) {
            this.type = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{type};
        }

        @Override
        public Type getOwnerType() {
            // Null because ArrayList is a top-level class, so Gson reads the type simply as
            // ArrayList<type>.
            return null;
        }

        @Override
        public Type getRawType() {
            return ArrayList.class;
        }
    }

    public static String toJson(Object object) {
       return gson.toJson(object);
    }

}
