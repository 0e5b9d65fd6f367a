/*
 * Forwards token, login and user-id reads to UserPreferences, which must be initialised first;
 * isLoggedIn ignores its Context.
 */
package app.core;

import android.content.Context;

public class UserFacade {

    public static String getAccessToken(){
        return UserPreferences.getAccessToken();
    }

    public static boolean isLoggedIn(Context context) {
        return UserPreferences.isLoggedIn();
    }

    public static Long getUserId(){
        return UserPreferences.getUserId();
    }




}
