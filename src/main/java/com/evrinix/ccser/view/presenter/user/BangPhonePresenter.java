/*
 * Sends three phone-based requests to the API: sendYzm, validateMemberThird and bindMemberThird,
 * with no order enforced between them. Each runs on an IO thread, reports on the Android main
 * thread and registers its subscription through addSubscrebe. A transport error and a reply that
 * fails the base-class success check both end in the same fixed message, so the view cannot tell
 * them apart. Only a successful bind touches shared state, saving the LoginBean through
 * ShareManeger.
 */
package com.evrinix.ccser.view.presenter.user;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.SendYzmBean;
import com.evrinix.ccser.bean.ValidateMemberThirdBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.user.BangPhoneContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BangPhonePresenter extends RxPresenter<BangPhoneContract.View> implements BangPhoneContract.Presenter<BangPhoneContract.View> {

    private Api api;

    @Inject
    public BangPhonePresenter(Api api) {
        this.api = api;
    }

    /**
     * Passes the fixed type string "rz" along with the phone, while ForgetPresenter calls the same
     * endpoint with a different type string. On success the view receives the reply's data
     * unchanged.
     */
    @Override
    public void sendYzm(String phone) {
        Subscription rxSubscription =
                api.sendYzm(phone, "rz")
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
                                // A reply that arrives but fails success() is reported with the
                                // same text as a network failure.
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
     * The phone and code go to the API as given, with no local check for empty or null values. The
     * view gets the reply's data only when success() passes.
     */
    @Override
    public void validateMemberThird(String phone, String yzm) {
        Subscription rxSubscription =
                api.validateMemberThird(phone, yzm)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ValidateMemberThirdBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError("网络错误");
                            }

                            @Override
                            public void onNext(ValidateMemberThirdBean data) {
                                if (success(data)) {
                                    mView.showvalidateMemberThird(data.getData());
                                } else {
                                    mView.showError("网络错误");
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * Only type, thirdName and phone are sent; the remaining six API parameters are always passed
     * as null.
     */
    @Override
    public void bindMemberThird(String type, String thirdName, String phone) {
        Subscription rxSubscription =
                api.bindMemberThird(type, thirdName, phone, null, null, null, null, null, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LoginBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError("网络错误");
                            }

                            @Override
                            public void onNext(LoginBean data) {
                                if (success(data)) {
                                    // The login is saved before the view callback runs, so code
                                    // reached from showbindMemberThird can already read it.
                                    ShareManeger.getInstance().saveLogin(data);
                                    mView.showbindMemberThird(data.getData());
                                } else {
                                    mView.showError("网络错误");
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }
}
