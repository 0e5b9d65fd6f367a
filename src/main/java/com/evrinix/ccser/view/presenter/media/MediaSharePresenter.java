/*
 * Serves actions on a media item for a share or action view. It handles collect and uncollect,
 * loading report types, submitting a report, and fetching init data for the item at a given list
 * position. Each method builds an Api request, runs it on the io scheduler, observes on the
 * Android main thread, tests the bean with success from RxPresenter, and passes the Subscription
 * to addSubscrebe. No onNext in this class has an else branch, so a response that fails success
 * produces no view call, and only thrown errors reach showError.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;
import com.evrinix.ccser.bean.MediaInitBean;
import com.evrinix.ccser.view.contract.media.MediaShareContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MediaSharePresenter extends RxPresenter<MediaShareContract.View> implements MediaShareContract.Presenter<MediaShareContract.View> {
    /**
     * Api client supplied by injection and shared by all five requests.
     */
    private Api api;

    @Inject
    public MediaSharePresenter(Api api) {
        this.api = api;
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
                    mView.showaddMediaCollect();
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
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getMediaReportType() {
        Subscription rxSubscription = api.getMediaReportType().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetMediaReportTypeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(GetMediaReportTypeBean getMediaInitBean) {
                if (success(getMediaInitBean)) {
                    mView.showgetMediaReportType(getMediaInitBean.getData());
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void addMediaReport(String wmid, String type) {
        Subscription rxSubscription = api.addMediaReport(wmid, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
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
                    mView.showaddMediaReport();
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void mediaInit(final int position, String wmid) {
        Subscription rxSubscription = api.mediaInit(wmid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MediaInitBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(MediaInitBean mediaInitBean) {
                if (success(mediaInitBean)) {
                    mView.showmediaInit(position, mediaInitBean.getData());
                }
            }
        });
        // The subscription is registered through addSubscrebe like the others. Nothing here
        // cancels an earlier init for the same position.
        addSubscrebe(rxSubscription);
    }
}
