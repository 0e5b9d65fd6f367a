/*
 * Issues the logout request through the injected Api and tells the view when it succeeds. logout
 * runs the call on the IO scheduler and handles its results on the main thread. A successful
 * response calls showlogout. A transport error shows the fixed network error message. A response
 * that fails success is ignored.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.view.contract.tab4.set.LogoutContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogoutPresenter extends RxPresenter<LogoutContract.View> implements LogoutContract.Presenter<LogoutContract.View> {

    private Api api;

    @Inject
    public LogoutPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void logout() {
        // The request takes no arguments from the caller. Any session details must come from
        // inside the Api.
        Subscription rxSubscription = api.logout()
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
                        // Only this branch reaches showlogout. A failed response leaves the view
                        // unchanged, with no error shown.
                        if (success(data)) {
                            mView.showlogout();
                        }
                    }
                });

        // The subscription is handed to the base class through addSubscrebe.
        addSubscrebe(rxSubscription);
    }
}
