/*
 * Backs the "mine" tab. It issues two independent Api requests, initMine and getMediaInfoTotal,
 * each run on the io scheduler and observed on the Android main thread. Each successful payload
 * goes to its own view method. Transport errors show a fixed "网络错误" message, while replies
 * rejected by success() produce no view callback. Both subscriptions go to addSubscrebe, and the
 * two calls need no particular order.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetMediaInfoTotalBean;
import com.evrinix.ccser.bean.InitMineBean;
import com.evrinix.ccser.view.contract.tab4.Tab4Contract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab4Presenter extends RxPresenter<Tab4Contract.View> implements Tab4Contract.Presenter<Tab4Contract.View> {
    private Api api;
    @Inject
    public Tab4Presenter(Api api) {
        this.api = api;
    }

    @Override
    public void initMine() {
        // The Api method is called with a literal null as its only argument.
        Subscription ss =api.initMine(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InitMineBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(InitMineBean data) {
                        // Only the unwrapped getData() payload is passed on. A non-success reply
                        // is ignored rather than reported.
                        if (success(data)){
                            mView.showinitMine(data.getData());
                        }
                    }
                });
        addSubscrebe(ss);
    }

    @Override
    public void getMediaInfoTotal() {
        // Runs independently of initMine, so the two replies can arrive in either order.
        Subscription ss =api.getMediaInfoTotal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaInfoTotalBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaInfoTotalBean data) {
                        // As in initMine, a reply that success() rejects is dropped without
                        // telling the view.
                        if (success(data)){
                            mView.showgetMediaInfoTotal(data.getData());
                        }
                    }
                });
        addSubscrebe(ss);
    }
}
