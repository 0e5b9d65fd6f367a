/*
 * Loads one child record by id through the injected Api, running the request on the IO scheduler
 * and delivering the reply on the Android main thread. A reply that passes the base class's
 * success check has its data passed to the view, and a request failure shows a fixed error
 * message.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.ChildrenArchivesByIdBean;
import com.evrinix.ccser.view.contract.tab4.dang.DangDetail1Contract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DangDetail1Presenter extends RxPresenter<DangDetail1Contract.View> implements DangDetail1Contract.Presenter<DangDetail1Contract.View> {

    private Api api;
    /*查询档案*/
    @Override
    public void getChildrenArchivesById(String id) {
        Subscription rxSubscription = api.getChildrenArchivesById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChildrenArchivesByIdBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(ChildrenArchivesByIdBean data) {
                        // A reply that fails the success check leaves the view untouched.
                        if (success(data)) {
                            mView.showgetChildrenArchivesById(data.getData());
                        }
                    }
                });
        // Registers the subscription with the base presenter alongside any others.
        addSubscrebe(rxSubscription);
    }

    @Inject
    public DangDetail1Presenter(Api api) {
        this.api = api;
    }
}
