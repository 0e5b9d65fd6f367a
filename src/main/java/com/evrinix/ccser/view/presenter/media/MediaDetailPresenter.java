/*
 * Drives a media detail screen. It fetches one item by id and sends collect, uncollect, follow,
 * praise and unpraise requests, and each result goes to its own view callback. Every method builds
 * an Api request, runs it on the io scheduler, observes on the Android main thread, checks the
 * bean with success from RxPresenter, and passes the Subscription to addSubscrebe. The requests
 * share no state and nothing orders them, so two quick taps start two independent requests whose
 * replies are handled in the order they arrive.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.view.contract.media.MediaDetailContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MediaDetailPresenter extends RxPresenter<MediaDetailContract.View> implements MediaDetailContract.Presenter<MediaDetailContract.View> {
    /**
     * Api client given at construction and used by every request below.
     */
    private Api api;

    @Inject
    public MediaDetailPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMediaById(String id) {
        // The detail fetch is the only request in this class without an else branch. A rejected
        // response leaves the view unchanged, while a thrown error still shows the message.
        Subscription rxSubscription = api.getMediaById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetMediaByIdBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(GetMediaByIdBean getMediaByIdBean) {
                if (success(getMediaByIdBean)) {
                    // Whatever getData() returns is passed to showgetMediaById unchanged.
                    mView.showgetMediaById(getMediaByIdBean.getData());
                }
            }
        });
        addSubscrebe(rxSubscription);
    }


    @Override
    public void addMediaCollect(String wmid) {
        Subscription rxSubscription = api.addMediaCollect(wmid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(CommonSucBean commonSucBean) {
                if (success(commonSucBean)) {
                    // showaddMediaCollect takes no argument, so the view must already know which
                    // item it asked about.
                    mView.showaddMediaCollect();
                } else {
                    // Rejections and thrown errors both end in the same fixed message.
                    mView.showError("网络错误");
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deleteMediaCollect(String wmid) {
        Subscription rxSubscription = api.deleteMediaCollect(wmid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(CommonSucBean commonSucBean) {
                if (success(commonSucBean)) {
                    mView.showdeleteMediaCollect();
                } else {
                    mView.showError("网络错误");
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void addMediaMemberFollow(String followMid) {
        Subscription rxSubscription = api.addMediaMemberFollow(followMid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(CommonSucBean commonSucBean) {
                if (success(commonSucBean)) {
                    // On success the view is told with no data. Any follow state shown on screen
                    // is the view's to update.
                    mView.showaddMediaMemberFollow();
                } else {
                    mView.showError("网络错误");
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void addMediaPraise(String wmid) {
        Subscription rxSubscription = api.addMediaPraise(wmid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(CommonSucBean commonSucBean) {
                if (success(commonSucBean)) {
                    mView.showaddMediaPraise();
                } else {
                    mView.showError("网络错误");
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deleteMediaPraise(String wmid) {
        Subscription rxSubscription = api.deleteMediaPraise(wmid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(CommonSucBean commonSucBean) {
                if (success(commonSucBean)) {
                    mView.showdeleteMediaPraise();
                } else {
                    mView.showError("网络错误");
                }
            }
        });
        // Like every request here, the running subscription is handed to addSubscrebe in
        // RxPresenter.
        addSubscrebe(rxSubscription);
    }
}
