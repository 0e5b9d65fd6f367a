/*
 * Stores an access token, a user id, a profile-complete flag and an agreement flag in a private
 * SharedPreferences file opened once by init. Every other method dereferences the static
 * preferences field, so init must run before any of them. Writes use apply, which updates memory
 * at once and writes to disk asynchronously.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences {
    private static final String PREFS_NAME = "UserPreferences";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_PERFECT = "perfect";
    private static final String KEY_AGREE = "agree";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Double-checked locking opens the file once; later calls, even with another Context,
        // change nothing.
        if (preferences == null) {
            synchronized (UserPreferences.class) {
                if (preferences == null) {
                    preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
            }
        }
    }

    public static void setAccessToken(String accessToken) {
        preferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public static void setPerfect(Context context,boolean perfect) {
        preferences.edit().putBoolean(KEY_PERFECT, perfect).apply();
    }

    public static void setUserId(long userId) {
        preferences.edit().putLong(KEY_USER_ID, userId).apply();
    }

    public static String getAccessToken() {
        return preferences.getString(KEY_ACCESS_TOKEN, null);
    }

    public static boolean isPerfect(Context context) {
       return  preferences.getBoolean(KEY_PERFECT, false);
    }

    public static long getUserId() {
        // Returns 0 when no id is stored, which isLoggedIn reads as logged out.
        return preferences.getLong(KEY_USER_ID,0);
    }

    public static boolean isLoggedIn() {
        // Login state comes from the id alone: any positive id counts, whether or not a token is
        // stored.
        return getUserId() > 0;
    }

    public static void clearAll() {
        preferences.edit().clear().apply();
    }

    public static void clearLoginInfo() {
        // Removes the token and id but writes false for perfect instead of removing it, and keeps
        // agree; clearAll drops agree as well.
        preferences.edit()
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_USER_ID)
                .putBoolean(KEY_PERFECT,false).apply();
    }

    public static boolean isAgree() {
        return  preferences.getBoolean(KEY_AGREE,false);
    }

    public static void setAgree(boolean agree) {
        preferences.edit().putBoolean(KEY_AGREE,agree).apply();
    }
}
