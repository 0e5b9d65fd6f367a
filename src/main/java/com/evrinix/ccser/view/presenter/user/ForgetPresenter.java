/*
 * Sends two requests to the API: sendYzm with the fixed type "repwd", and repswd with phone, code
 * and new password. Both run on an IO thread, report on the Android main thread and register their
 * subscriptions through addSubscrebe. Any transport error or unsuccessful reply shows the same
 * fixed message. On success, sendYzm passes the reply data to showsendYzm, and repswd calls
 * showrepswd.
 */
package com.evrinix.ccser.view.presenter.user;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.SendYzmBean;
import com.evrinix.ccser.view.contract.user.ForgetContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPresenter extends RxPresenter<ForgetContract.View> implements ForgetContract.Presenter<ForgetContract.View> {
    private Api api;

    @Inject
    public ForgetPresenter(Api api) {
        this.api = api;
    }

    /**
     * Same call shape as BangPhonePresenter.sendYzm; only the type string passed differs.
     */
    @Override
    public void sendYzm(String phone) {
        Subscription rxSubscription =
                api.sendYzm(phone, "repwd")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SendYzmBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError("网络错误");
                            }

                            @Override
                            public void onNext(SendYzmBean data) {
                                if (success(data)) {
                                    mView.showsendYzm(data.getData());
                                } else {
                                    mView.showError("网络错误");
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * All three arguments go to the API unchecked, with no local test for empty fields here.
     */
    @Override
    public void repswd(String phone, String yzm, String pwd) {
        Subscription rxSubscription =
                api.repswd(phone, yzm, pwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CommonSucBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError("网络错误");
                            }

                            @Override
                            public void onNext(CommonSucBean data) {
                                // showrepswd takes no arguments, so the reply is used only for the
                                // success check.
                                if (success(data)) {
                                    mView.showrepswd();
                                } else {
                                    mView.showError("网络错误");
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }
}
