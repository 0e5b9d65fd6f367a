/*
 * Fetches two paged follow lists and submits a follow request through the injected Api, each as an
 * RxJava call that runs on the io scheduler and delivers its callbacks on the Android main thread.
 * Every method has the same shape: build the Observable, subscribe with an Observer that passes a
 * successful response to a matching view method, send any thrown error to showError, and hand the
 * Subscription to the base presenter's addSubscrebe. The view reference, the success check and the
 * subscription bookkeeping all come from RxPresenter. The callbacks dereference mView, so a view
 * is expected to be attached when a response arrives.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowTjByMidBean;
import com.evrinix.ccser.bean.MediaMemberFollowByMidBean;
import com.evrinix.ccser.view.contract.tab4.fensi.GuanZhuContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 关注
 */
public class GuanZhuPresenter extends RxPresenter<GuanZhuContract.View> implements GuanZhuContract.Presenter<GuanZhuContract.View> {

    /**
     * Supplied once through the injected constructor; every request in this class goes through it.
     */
    private Api api;

    /**
     * Dagger builds this through GuanZhuPresenter_Factory, which passes in the Api taken from its
     * provider.
     */
    @Inject
    public GuanZhuPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMediaMemberFollowTjByMid(int pageNum, int pageSize) {
        // subscribeOn moves the request onto the io pool, and observeOn brings the callbacks back
        // to the main thread so they can touch the view.
        Subscription rxSubscription = api.getMediaMemberFollowTjByMid(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaMemberFollowTjByMidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaMemberFollowTjByMidBean data) {
                        // Unlike the other two methods, a response that fails success is dropped
                        // here without informing the view; only a thrown error reaches showError.
                        if (success(data)) {
                            mView.showgetMediaMemberFollowTjByMid(data.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getMediaMemberFollowByMid(int pageNum, int pageSize) {
        /**
         * pageNum    页数
         * pageSize   每页元素数量
         */
        Subscription rxSubscription = api.getMediaMemberFollowByMid(pageNum, pageSize, null,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaMemberFollowByMidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(MediaMemberFollowByMidBean data) {
                        if (success(data)) {
                            mView.showgetMediaMemberFollowByMid(data.getData());
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Only followMid is sent to the server; type and position are captured by the Observer and
     * echoed to showaddMediaMemberFollow, so the view knows which item the result belongs to.
     */
    @Override
    public void addMediaMemberFollow(int type, int position, String followMid) {
        Subscription rxSubscription = api.addMediaMemberFollow(followMid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonSucBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(CommonSucBean data) {
                        if (success(data)) {
                            mView.showaddMediaMemberFollow(type, position);
                        } else {
                            // A rejected response is reported with the fixed message "11" rather
                            // than the network message that onError uses.
                            mView.showError("11");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
