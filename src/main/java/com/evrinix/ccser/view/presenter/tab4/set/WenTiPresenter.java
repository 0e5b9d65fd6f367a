/*
 * Requests one page of FAQ entries through the injected Api, runs it on an IO thread and delivers
 * the result on the main thread. A response that passes success goes to the view's showFaq, and a
 * thrown error goes to showError.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetFaqBean;
import com.evrinix.ccser.view.contract.tab4.set.WenTiContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WenTiPresenter extends RxPresenter<WenTiContract.View> implements WenTiContract.Presenter<WenTiContract.View> {

    private Api api;

    @Inject
    public WenTiPresenter(Api api) {
        this.api=api;

    }


    @Override
    public void getFaq(int page, int limit) {
        // The page and limit values go to the Api as received.
        Subscription rxSubscription = api.getFaq(page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetFaqBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetFaqBean data) {
                        // A response that fails success produces no call to the view, unlike a
                        // thrown error.
                        if(success(data)){
                            mView.showFaq(data.getData());
                        }
                    }
                });
        // The subscription is handed to the base class to be kept with the presenter's other
        // subscriptions.
        addSubscrebe(rxSubscription);
    }
}
