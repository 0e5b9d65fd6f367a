/*
 * Looks up a profile entry by key and, only when that lookup succeeds, posts an operate-letter
 * request built from the returned value and the logged-in user's nickname. A failed lookup becomes
 * a TaskException error in the stream.
 */
package com.evrinix.ccser.user.letter;

import android.content.Context;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.user.bean.ProfileBean;
import com.evrinix.component.bean.TaskException;

import io.reactivex.Observable;

public class LetterUtils {

    private static final String TAG = "LetterUtils";

    public static void postOperateLetter(Context context, String key){
        // The empty subscriber ignores both results and errors, so callers get no feedback. The
        // subscribe call is what starts the request chain.
        RetrofitClient.get().getService(CommonService.class)
                .getProfile(key)
                .flatMap(response -> {
                    // The second request is chained with flatMap, so it runs only after the
                    // profile response arrives. It needs a logged-in user for the nickname.
                    if (response.isSuccess()){
                        ProfileBean profile = response.mData;
                        return RetrofitClient.get()
                                .getService(UserService.class).addOperateLetter(
                                        profile.value
                                        ,0,10000
                                        , SessionHelper.getLoginUser(context).getNickName()
                                        ,0,1);
                    }else{
                        // The server's error code and message are carried into the stream's error.
                        return Observable.error(new TaskException(response.mErrorCode,response.mMessage));
                    }
                }).subscribe(response -> {}, e -> {});
    }
}
