package com.evrinix.ccser.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.login.bean.LoginBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.view.user.LoginActivity;
import com.evrinix.commonlibrary.UserPreferences;
import com.evrinix.commonlibrary.database.dbhelper.DBOperator;
import com.evrinix.commonlibrary.database.dbhelper.UserDaoHoper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import localserver.LocalServer;

/**
 * A member of the local server stand-in, registered and logged in through the app's own requests (as RegisterFragment
 * and LoginFragment send them) and kept in the session the way LoginFragment keeps it.
 * <pre>
 *   Member me = Member.loggedIn();      // new member, logged in: UserPreferences, DBUser row, login phone
 *   Member other = Member.registered(); // new member, not logged in
 * </pre>
 */
public final class Member {
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    public final long id;
    public final String phone, password, nickName;
    public final String token;

    private Member(long id, String phone, String password, String nickName, String token) {
        this.id = id;
        this.phone = phone;
        this.password = password;
        this.nickName = nickName;
        this.token = token;
    }

    /** Starts the server stand-in (once) and points the app's base URL at it. */
    public static String server() {
        String url = LocalServer.start();
        if (!url.equals(RetrofitClient.BASE_URL)) {
            RetrofitClient.initBaseUrl();
        }
        return url;
    }

    /** Starts the server stand-in and ends any session an earlier test left (UserPreferences lives for the run), version A's too. */
    public static void loggedOut() {
        server();
        UserPreferences.clearUserData();
        ShareManeger.getInstance().delLogin();
    }

    /** A fresh phone number no member has yet. */
    public static String newPhone() {
        return String.format("139%08d", SEQ.incrementAndGet() % 100000000);
    }

    /**
     * Registers a new member (sms/sendSms, token/getToken, member/addMember); the session on this device stays as it
     * was (the id and token come from a password login of the new member elsewhere).
     */
    public static Member registered() {
        return registered(newPhone());
    }

    /** Registers a new member with this phone number (as registered()). */
    public static Member registered(String phone) {
        server();
        String nick = "m" + phone.substring(5);
        String password = "pw" + phone.substring(7);
        CommonService cs = RetrofitClient.get().getService(CommonService.class);
        check(cs.getVerifyCode(phone, "reg"));
        String code = LocalServer.smsCode(phone);
        BaseConstant.SUBMIT_TOKEN = String.valueOf(check(cs.getToken(0)));
        check(cs.addMember(nick, phone, password, code, 0, 0, null, null, null, 1));
        LoginBean bean = check(RetrofitClient.get().getService(UserService.class)
                .pwdLogin(phone, password, 0, 0, null, null, null, null));
        return new Member(bean.userInfo.mid, phone, password, nick, bean.token);
    }

    /** Registers a new member and logs them in. */
    public static Member loggedIn() {
        return registered().login();
    }

    /** Logs this member in with the password (member/login) and stores the session as LoginFragment.pwdLogin does. */
    public Member login() {
        server();
        LoginBean bean = check(RetrofitClient.get().getService(UserService.class)
                .pwdLogin(phone, password, 0, 0, null, null, null, null));
        Context context = RuntimeEnvironment.getApplication();
        DBOperator.getInstance(context).getUserDao().insertOrReplace(UserDaoHoper.createDBUser(bean.userInfo));
        UserPreferences.setLoginToken(bean.token);
        UserPreferences.setUserId(bean.userInfo.mid);
        AppPreferences.setLoginphone(context, phone);
        return new Member(bean.userInfo.mid, phone, password, nickName, bean.token);
    }

    /** Logs this member in on version A's login screen, which keeps the login where A's screens read it (ShareManeger). */
    public Member loginOnA() {
        Activity login = Screen.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Screen.type(login, R.id.et_phone, phone);
        Screen.type(login, R.id.et_pwd, password);
        Screen.click(login, R.id.rtv_login);
        if (!Screen.waitFor(login::isFinishing)) {
            throw new AssertionError("A's login failed");
        }
        return this;
    }

    /** The data of a request that must succeed; fails with the server's message otherwise. */
    public static <T> T check(Observable<TResponse<T>> request) {
        TResponse<T> response = request.blockingFirst();
        if (!response.isSuccess()) {
            throw new AssertionError("request failed: " + response.mErrorCode + " " + response.mMessage);
        }
        return response.mData;
    }
}
