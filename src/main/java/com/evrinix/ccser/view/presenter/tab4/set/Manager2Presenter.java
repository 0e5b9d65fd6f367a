/*
 * Wraps three separate requests to the injected Api for the same view: sending a verification code
 * for a phone, validating a code for a phone, and checking whether a phone number exists. Each
 * method subscribes on the IO scheduler and observes on the main thread. Each one registers its
 * subscription through addSubscrebe. The three share no state beyond api and mView, and none of
 * them enforces an order between the calls. In all three, both a transport error and a response
 * that fails success show the same network error message.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.PhoneIsExistBean;
import com.evrinix.ccser.bean.SendYzmBean;
import com.evrinix.ccser.view.contract.tab4.set.Manager2Contract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Manager2Presenter extends RxPresenter<Manager2Contract.View> implements Manager2Contract.Presenter<Manager2Contract.View> {

    /**
     * Shared by all three request methods; it is set only in the constructor.
     */
    private Api api;

    @Inject
    public Manager2Presenter(Api api) {
        this.api = api;
    }

    @Override
    public void sendYzm(String phone, String type) {
        // phone and type are forwarded unchanged; this presenter gives type no meaning of its own.
        Subscription rxSubscription = api.sendYzm(phone, type)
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
                        // On success the view gets only data.getData(), not the whole SendYzmBean.
                        if (success(data)) {
                            mView.showsendYzm(data.getData());
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }

    @Override
    public void validateYzm(String phone, String yzm) {
        // The code entered by the user is sent as it is, with no length or format check here.
        Subscription rxSubscription = api.validateYzm(phone, yzm)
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
                        // A successful validation carries no payload to the view; showvalidateYzm
                        // takes no arguments.
                        if (success(data)) {
                            mView.showvalidateYzm();
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }

    @Override
    public void getPhoneIsExist(String phone) {
        // Each call starts a new request, so calling it twice quickly gives two independent
        // callbacks to the view.
        Subscription rxSubscription = api.getPhoneIsExist(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneIsExistBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(PhoneIsExistBean data) {
                        if (success(data)) {
                            // Unlike sendYzm, the whole PhoneIsExistBean is passed to the view, so
                            // the view reads its fields itself.
                            mView.showPhoneIsExist(data);
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });

        // Each method registers its own subscription, so several can be registered at once.
        addSubscrebe(rxSubscription);
    }
}
