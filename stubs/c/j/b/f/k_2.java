// Stand-in for the key-value store helper that C calls by its shortened name c.j.b.f.k_2 (not served): f() is the
// application's SharedPreferences file "k_2"; objects are kept as Gson JSON.
package c.j.b.f;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class k_2 {

    private static final Gson GSON = new Gson();

    /** the default store */
    public static SharedPreferences f() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("k_2", Context.MODE_PRIVATE);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** get boolean */
    public static boolean e(SharedPreferences store, String key, boolean def) {
        return store.getBoolean(key, def);
    }

    /** get object, null when absent */
    public static <T> T k(SharedPreferences store, String key, Class<T> type) {
        String json = store.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    /** put */
    public static void o(SharedPreferences store, String key, Object value) {
        SharedPreferences.Editor editor = store.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value instanceof String ? (String) value : GSON.toJson(value));
        }
        editor.apply();
    }

    /** remove */
    public static void v(SharedPreferences store, String key) {
        store.edit().remove(key).apply();
    }
}
