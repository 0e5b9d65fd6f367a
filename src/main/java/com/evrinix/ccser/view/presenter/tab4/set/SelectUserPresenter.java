/*
 * Loads two paged lists of followed media members through the injected Api and hands each result
 * to the attached view. Each request runs on an IO thread and its callbacks run on the Android
 * main thread. A response that passes success goes to the view's list method, and any other
 * outcome goes to showError with one fixed message. The two methods share only the api field and
 * the base class's view and subscription handling, so they can be called in any order.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsByMidBean;
import com.evrinix.ccser.bean.MediaMemberFollowByMidBean;
import com.evrinix.ccser.view.contract.tab4.set.SelectUserContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectUserPresenter extends RxPresenter<SelectUserContract.View> implements SelectUserContract.Presenter<SelectUserContract.View> {
    private Api api;
    @Inject
    public SelectUserPresenter(Api api) {

        this.api=api;
    }

    @Override
    public void getMediaMemberFollowByMid(int page,int limit) {
        // Only page and limit vary between calls, because the third and fourth arguments are fixed
        // at null and "2".
        Subscription rxSubscription = api.getMediaMemberFollowByMid(page,limit,null,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaMemberFollowByMidBean>() {
                    // Nothing is needed on completion, because the single result is already
                    // handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    // A thrown error and a response that fails success show the same message, so
                    // the view cannot tell them apart.
                    @Override
                    public void onError(Throwable e) {

                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(MediaMemberFollowByMidBean data) {
                        if(success(data)){
                            mView.showMediaMemberFollowByMid(data.getData());
                        }else {
                            mView.showError("网络错误");
                        }

                    }
                });

        // The subscription is passed to the base class so that it is kept with the presenter's
        // other subscriptions.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getMediaMemberFollowFsByMid(int page, int limit) {
        // This request has no fourth argument, and its third is fixed at null.
        Subscription rxSubscription = api.getMediaMemberFollowFsByMid(page,limit,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaMemberFollowFsByMidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaMemberFollowFsByMidBean data) {
                        if(success(data)){
                            // The view method is named MediaMemberFollowFsByMid, without the show
                            // prefix that the first method's callback uses.
                            mView.MediaMemberFollowFsByMid(data.getData());
                        }else {
                            mView.showError("网络错误");
                        }

                    }
                });

        addSubscrebe(rxSubscription);
    }
}
