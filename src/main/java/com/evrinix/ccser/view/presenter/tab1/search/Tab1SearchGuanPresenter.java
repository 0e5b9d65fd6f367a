/*
 * Runs a keyword search over followed members and shows one page of matches in the attached view.
 * The Api call is subscribed on the RxJava IO scheduler and observed on the Android main thread,
 * so view methods run on the UI thread. Its Subscription is registered through the inherited
 * addSubscrebe. Rejected responses and stream errors both end in showError with a fixed message.
 */
package com.evrinix.ccser.view.presenter.tab1.search;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetSearchMemberFollowBean;
import com.evrinix.ccser.view.contract.tab1.search.Tab1SearchGuanContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab1SearchGuanPresenter extends RxPresenter<Tab1SearchGuanContract.View> implements Tab1SearchGuanContract.Presenter<Tab1SearchGuanContract.View> {
    private Api api;
    private Context mContext;

    @Inject
    public Tab1SearchGuanPresenter(Api api, Context context) {
        this.api = api;
        this.mContext = context;
    }

    /**
     * kw, pageIndex and pageSize go to Api unchanged. Any trimming or treatment of an empty or
     * null keyword is left to that call.
     */
    @Override
    public void getSearchMemberFollow(int pageIndex, int pageSize, String kw) {
        Subscription rxSubscription = api.getSearchMemberFollow(pageIndex, pageSize, kw).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<GetSearchMemberFollowBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError("网络错误");
                            }

                            @Override
                            public void onNext(GetSearchMemberFollowBean data) {
                                // Only getData() is passed on. Paging state such as the next
                                // pageIndex is kept by the caller, not here.
                                if (success(data)) {
                                    mView.showSearchMemberFollow(data.getData());
                                } else {
                                    mView.showError("网络错误");
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }
}
