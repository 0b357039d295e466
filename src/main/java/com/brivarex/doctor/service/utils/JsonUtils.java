package com.brivarex.doctor.service.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import timber.log.Timber;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Null when the text is empty or not valid JSON for the class.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * For generic types such as lists; null as above.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        try {
            return GSON.fromJson(json, typeToken.getType());
        } catch (JsonSyntaxException e) {
            Timber.e(e);
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Copy made by a round trip through JSON.
     */
    @SuppressWarnings("unchecked")
    public static <T> T deepClone(T object) {
        if (object == null) {
            return null;
        }
        return (T) GSON.fromJson(GSON.toJson(object), object.getClass());
    }
}
