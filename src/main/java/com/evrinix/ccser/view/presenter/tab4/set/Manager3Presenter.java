/*
 * Sends a phone number update through the injected Api and reports the result to the view.
 * updPhone runs the request on the IO scheduler and handles its callbacks on the main thread. A
 * successful response calls showupdPhone. Both a failed response and a transport error show the
 * fixed network error message.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.view.contract.tab4.set.Manager3Contract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Manager3Presenter extends RxPresenter<Manager3Contract.View> implements Manager3Contract.Presenter<Manager3Contract.View> {

    private Api api;

    @Inject
    public Manager3Presenter(Api api) {
        this.api = api;
    }

    @Override
    public void updPhone(String phone) {
        // Only the new phone number is sent; any verification step has to happen before this call,
        // because nothing here checks it.
        Subscription rxSubscription = api.updPhone(phone)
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
                        // The view gets exactly one of showupdPhone or showError for each response
                        // received.
                        if (success(data)) {
                            mView.showupdPhone();
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });

        // The subscription is passed to addSubscrebe of the base class.
        addSubscrebe(rxSubscription);
    }
}
