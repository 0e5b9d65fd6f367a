/*
 * One shared Gson instance; both getters return the same object.
 */
package app.network.json;

import com.google.gson.Gson;

/**
 * 共用的 Gson
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static Gson getInstance() {
        return GSON;
    }
}
