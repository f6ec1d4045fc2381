/*
 * Converts between objects and JSON with one shared Gson, and offers a second path that serialises
 * through fastjson with a property filter.
 */
package com.melsavia.blemidautumn.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * the json of the parsed band data
 */
public class JsonTool {

    /**
     * A Gson instance can be shared between threads, so this one serves every call.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    //written with fastjson, through a filter that picks the properties
    public static String toJson(Object object, com.alibaba.fastjson.serializer.SerializeFilter filter) {
        return com.alibaba.fastjson.JSON.toJSONString(object, filter);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> getListJson(String json, Class<T> clazz) {
        // getParameterized builds List<clazz> at run time, so the elements come back as clazz
        // instead of generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    //the int member of a json object, 0 when absent
    public static int getIntValue(String json, String key) {
        // Fails when json is not an object; a member that is missing or JSON null gives 0.
        com.google.gson.JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(key);
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }
}
