/*
 * Presenter for a paged list of warnings. getWarningByMid fetches one page through api on the io
 * scheduler and hands the page data to mView, the view held by RxPresenter, on the Android main
 * thread. A network failure shows the fixed error message, and a reply that fails the base class's
 * success check makes no view call.
 */
package com.evrinix.ccser.view.presenter.tab2;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.WarningByMidBean;
import com.evrinix.ccser.view.contract.tab2.Tab2YuJingContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ClassName Tab2YuJingPresenter
 * @PackageName com.evrinix.ccser.view.presenter.tab2
 */

public class Tab2YuJingPresenter extends RxPresenter<Tab2YuJingContract.View>
        implements Tab2YuJingContract.Presenter<Tab2YuJingContract.View> {
    private Api api;
    private Context mContext;

    @Inject
    public Tab2YuJingPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void getWarningByMid(int pageIndex) {

        // Only the page index is sent, so which page comes next is decided by the caller.
        Subscription rxSubscription = api.getWarningByMid(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WarningByMidBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(WarningByMidBean data) {
                        if (success(data)) {
                            mView.showWarningByMid(data.getData());

                        }
                    }
                });
        // Kept with the base presenter through addSubscrebe rather than dropped after subscribing.
        addSubscrebe(rxSubscription);
    }
}
