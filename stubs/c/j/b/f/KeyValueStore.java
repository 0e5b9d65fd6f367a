// Stand-in for the key-value store helper that version C calls (not served). Its library cannot be identified, so it
// keeps C's shortened package c.j.b.f; its members are named by meaning. getDefault() is the application's
// SharedPreferences file "k_2" (the name stored data is kept under); objects are kept as Gson JSON.
package c.j.b.f;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class KeyValueStore {

    private static final Gson GSON = new Gson();

    public static SharedPreferences getDefault() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("k_2", Context.MODE_PRIVATE);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean getBoolean(SharedPreferences store, String key, boolean def) {
        return store.getBoolean(key, def);
    }

    /** null when absent */
    public static <T> T getObject(SharedPreferences store, String key, Class<T> type) {
        String json = store.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void put(SharedPreferences store, String key, Object value) {
        SharedPreferences.Editor editor = store.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value instanceof String ? (String) value : GSON.toJson(value));
        }
        editor.apply();
    }

    public static void remove(SharedPreferences store, String key) {
        store.edit().remove(key).apply();
    }
}
