/*
 * Converts objects to and from JSON through the shared Gson, so parsed TResponse values also get
 * the server-time step.
 */
package com.evrinix.baselib.network.gson;

/**
 * 对象与 JSON 字符串互转。
 */
public class GsonUtil {

    public static String beanToString(Object bean) {
        return GsonFactory.getDefault().toJson(bean);
    }

    public static <T> T stringToBean(String json, Class<T> cls) {
        return GsonFactory.getDefault().fromJson(json, cls);
    }
}
