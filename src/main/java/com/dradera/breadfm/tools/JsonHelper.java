/*
 * Thin static wrappers over fastjson, so callers convert between JSON text and objects without
 * naming the library; how bad input fails is left to fastjson.
 */
package com.dradera.breadfm.tools;

import com.alibaba.fastjson.JSON;

/**
 * JSON text to and from objects (fastjson).
 */
public class JsonHelper {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
