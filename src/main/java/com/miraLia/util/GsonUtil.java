/*
 * Routes JSON conversion through one shared Gson instance; fromJson takes a reflective Type, so
 * generic targets can be parsed.
 */
package com.miraLia.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtil {
    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Type typeOfT) throws JsonSyntaxException {
        return gson.fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }
}
