/*
 * Backs the user-search screen by sending search and follow requests through the Api. Each method
 * runs its request on the io scheduler and delivers the result on the Android main thread to the
 * inherited mView. Both methods register their Subscription with the base presenter through
 * addSubscrebe. A transport failure and a response that fails the inherited success check both end
 * in showError instead of the success callback.
 */
package com.evrinix.ccser.view.presenter.tab1.search;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetSearchMemberBean;
import com.evrinix.ccser.view.contract.tab1.search.Tab1SearchUserContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab1SearchUserPresenter extends RxPresenter<Tab1SearchUserContract.View> implements Tab1SearchUserContract.Presenter<Tab1SearchUserContract.View> {

    private Api api;
    private Context mContext;

    @Inject
    public Tab1SearchUserPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void getSearchMember(int pageIndex, int pageSize, String search) {
        Subscription rxSubscription = api.getSearchMember(pageIndex, pageSize, search).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetSearchMemberBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");

            }

            @Override
            public void onNext(GetSearchMemberBean data) {
                if (success(data)){
                    mView.showSearchMember(data.getData());
                }else {
                    mView.showError("1");
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void addMediaMemberFollow(final int position, String followMid) {
        Subscription rxSubscription = api.addMediaMemberFollow(followMid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");

            }

            @Override
            public void onNext(CommonSucBean data) {
                if (success(data)){
                    mView.showaddMediaMemberFollow_user(position);
                }else {
                    mView.showError("网络错误");
                }
            }
        });
        addSubscrebe(rxSubscription);
    }
}
