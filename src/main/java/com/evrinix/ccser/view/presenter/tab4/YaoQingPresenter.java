/*
 * Drives an invite screen. memberInvite builds token, submitToken and Cookie headers and posts the
 * phone list with OkGo instead of Api. It parses the JSON reply with Gson and tags each returned
 * member with an upper-case pinyin initial before showing the list. addMemberInviteLog and
 * addMediaMemberFollow are RxJava calls through Api that pass the caller's list position back to
 * the view on success. Unlike the other presenters here, a non-success reply also shows "网络错误".
 * Only the Rx calls are passed to addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.baselib.network.RetrofitClient;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.logger.Logger;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.Constant;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.MemberInviteBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.view.contract.tab4.YaoQingContract;

import java.util.HashSet;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YaoQingPresenter extends RxPresenter<YaoQingContract.View> implements YaoQingContract.Presenter<YaoQingContract.View> {
    private Api api;

    @Inject
    public YaoQingPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void memberInvite(String phones, String name, String phone) {

        // A new header set is built on every call.
        HttpHeaders headers = new HttpHeaders();
        // With no stored login, the token header is still sent, carrying this empty string.
        String token = "";
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        if (mLoginBean !=null){
            token = mLoginBean.getData().getToken();
        }
        headers.put("token", token);
        // submitToken comes from a shared constant, not from the login data.
        headers.put("submitToken", Constant.SUBMITTOKEN);

        // HashSet has no defined order, so the joined cookies may come out in a different order
        // from call to call.
        HashSet<String> perferences =ShareManeger.getInstance().getCookie();
        // All stored cookies are joined into a single "Cookie" header.
        StringBuilder cookies = new StringBuilder();
        for (String cookie :perferences){
            // The separator goes before every cookie except the first, e.g. {"a=1","b=2"} becomes
            // "a=1; b=2".
            if (cookies.length() > 0){
                cookies.append("; ");
            }
            cookies.append(cookie);
        }
        // When no cookies are stored, no Cookie header is added by this call.
        if (cookies.length() > 0){
            headers.put("Cookie" , cookies.toString());
        }
        // These headers are merged into the common headers of the shared OkGo instance, so later
        // OkGo requests carry them as well.
        OkGo.getInstance().addCommonHeaders(headers);
        // Only phones is sent. The name and phone arguments are not used in the request, and
        // tag(this) lets OkGo cancel by this presenter as tag.
        OkGo.post(RetrofitClient.BASE_URL + "member/memberInvite")
                .tag(this)
                .params("phones", phones)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Logger.d(result);
                        Gson gson = new Gson();
                        // The raw body is logged before it is parsed, which helps to compare it
                        // against MemberInviteBean.
                        MemberInviteBean data = gson.fromJson(result, MemberInviteBean.class);
                        if (success(data)){
                            // One PinyinException leaves the loop early, so members after that
                            // point keep their earlier pinyin value. The list is still shown
                            // afterwards.
                            try {
                                // Keep only the upper-case initial of each name for index grouping
                                for (MemberInviteBean.DataBean dataBean : data.getData()){
                                    // Short pinyin holds the initial of each character, so a
                                    // result such as "zs" is cut to "Z" for grouping.
                                    String pin =PinyinHelper.getShortPinyin(dataBean.getName());
                                    // An empty result is stored unchanged, because substring(0,1)
                                    // on an empty string would throw.
                                    if (!NullStr.isEmpty(pin)){
                                        pin = pin.substring(0,1).toUpperCase();
                                    }
                                    dataBean.setPinYin(pin);
                                }
                            } catch (PinyinException e) {
                                e.printStackTrace();
                            }
                            // Sits outside the try so that the list is shown even after a pinyin
                            // failure.
                            mView.showmemberInvite(data.getData());
                        }else {
                            mView.showError("网络错误");
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mView.showError("网络错误");
                    }
                    // Adds nothing to the base behaviour. No cleanup runs after the request.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }
                });
    }

    @Override
    public void addMemberInviteLog(int position,String phone) {
        // position is not sent to the server. It is only passed back to showaddMemberInviteLog on
        // success.
        Subscription ss =api.addMemberInviteLog(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonSucBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(CommonSucBean data) {
                        if (success(data)){
                            mView.showaddMemberInviteLog(position);
                        }else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(ss);
    }

    @Override
    public void addMediaMemberFollow(int position,String followMid) {
        // As with the invite log, only followMid is sent and position is echoed back to the view.
        // Any failure shows the fixed error.
        Subscription ss =api.addMediaMemberFollow(followMid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonSucBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(CommonSucBean data) {
                        if (success(data)){
                            mView.showaddMediaMemberFollow(position);
                        }else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(ss);
    }
}
