/*
 * Fetches the DNA explanation by requesting the profile entry keyed "dnaExplain" from the Api, off
 * the main thread. The reply is delivered on the Android main thread. When it passes the base
 * class's success check, its data goes to the view, and a failed request shows a fixed error
 * message.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.view.contract.tab4.dang.DNAdescContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DNAdescPresenter extends RxPresenter<DNAdescContract.View> implements DNAdescContract.Presenter<DNAdescContract.View> {

    private Api api;
    /*获取DNA说明*/
    @Override
    public void getProfile() {
        Subscription rxSubscription = api.getProfile("dnaExplain")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProfileBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(ProfileBean data) {
                        if (success(data)) {
                            mView.showgetProfile(data.getData());
                        }
                    }
                });
        // Registering the subscription with the base presenter puts it under that class's
        // subscription handling.
        addSubscrebe(rxSubscription);
    }
    @Inject
    public DNAdescPresenter(Api api) {
        this.api = api;
    }
}
