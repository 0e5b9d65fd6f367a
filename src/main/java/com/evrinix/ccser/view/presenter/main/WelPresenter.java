/*
 * Loads startup data for the welcome screen. The server profile comes from a direct OkGo form POST
 * and the boot page from the Api observable. Because the two requests use different plumbing, only
 * the boot page subscription is registered with addSubscrebe; the profile request is tagged with
 * this presenter instead.
 */
package com.evrinix.ccser.view.presenter.main;

import com.evrinix.baselib.network.RetrofitClient;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetBootPageByEveryBean;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.view.contract.main.WelContract;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelPresenter extends RxPresenter<WelContract.View> implements WelContract.Presenter<WelContract.View> {

    private Api api;

    @Inject
    public WelPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getProfile() {

        // The URL is the RetrofitClient base URL plus a fixed path, sent with the single form
        // parameter type=resourceServer. OkGo can cancel requests carrying this tag by that tag.
        OkGo.post(RetrofitClient.BASE_URL + "profile/getProfile")
                .tag(this)
                .params("type", "resourceServer")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // The raw body is logged, then Gson parses it into ProfileBean. A body
                        // that is not valid JSON makes fromJson throw inside this callback. Only
                        // the success path is handled here, so a failed request or a rejected
                        // profile shows nothing on the view.
                        Logger.d(result);
                        Gson gson = new Gson();
                        ProfileBean data = gson.fromJson(result, ProfileBean.class);
                        if (success(data)) {
                            mView.showgetProfile(data.getData());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }
                });
    }

    @Override
    public void getBootPageByEvery() {
        Subscription rxSubscription = api.getBootPageByEvery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetBootPageByEveryBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetBootPageByEveryBean data) {
                        if (success(data)) {
                            // Only the data part of a successful response reaches the view; a
                            // rejected one is dropped silently.
                            mView.showBootPageByEvery(data.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
