/*
 * Fetches the contact details through the injected Api and hands them to the view. getContact runs
 * the request on the IO scheduler and delivers its callbacks on the Android main thread. The
 * payload of a response that passes success goes to showContact. A transport error shows the fixed
 * network error message. A response that fails success produces no view call at all.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetContactBean;
import com.evrinix.ccser.view.contract.tab4.set.ContractContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContractPresenter extends RxPresenter<ContractContract.View> implements ContractContract.Presenter<ContractContract.View> {

    /**
     * Set once by the constructor; getContact reads it on every call.
     */
    private Api api;

    @Inject
    public ContractPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getContact() {
        // subscribeOn puts the Api call on the IO scheduler, and observeOn moves each callback to
        // the main thread, so mView is only touched there.
        Subscription rxSubscription = api.getContact()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetContactBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetContactBean data) {
                        // A response that fails success is dropped without calling the view, so
                        // the screen gets no feedback in that case.
                        if (success(data)) {
                            mView.showContact(data.getData());
                        }
                    }
                });

        // The subscription goes to the base class through addSubscrebe instead of being stored in
        // this presenter.
        addSubscrebe(rxSubscription);
    }
}
