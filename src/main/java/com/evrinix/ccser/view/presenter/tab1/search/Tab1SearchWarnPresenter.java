/*
 * Backs the warning-search screen with a single paged query. The query runs on the io scheduler
 * and its result is observed on the main thread. A successful response goes to
 * showgetSearchWarning; a transport error or a response that fails the inherited success check
 * goes to showError. The subscription is registered through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab1.search;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetSearchWarningBean;
import com.evrinix.ccser.view.contract.tab1.search.Tab1SearchWarnContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab1SearchWarnPresenter extends RxPresenter<Tab1SearchWarnContract.View> implements Tab1SearchWarnContract.Presenter<Tab1SearchWarnContract.View> {

    private Api api;
    private Context mContext;

    @Inject
    public Tab1SearchWarnPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void getSearchWarning(int pageIndex, int pageSize, String search) {
        Subscription rxSubscription = api.getSearchWarning(pageIndex, pageSize, search).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetSearchWarningBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");

            }

            @Override
            public void onNext(GetSearchWarningBean data) {
                if (success(data)){
                    mView.showgetSearchWarning(data.getData());
                }else {
                    // A failed success check reports the literal code "3", so the view can tell
                    // this case apart from the "网络错误" text used in onError.
                    mView.showError("3");

                }
            }
        });
        addSubscrebe(rxSubscription);
    }
}
