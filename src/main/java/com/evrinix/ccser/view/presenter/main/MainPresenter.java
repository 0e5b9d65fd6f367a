/*
 * Fetches the member's labels and real-name verification state for the main screen and passes them
 * to the view. It uses the same pattern as the other presenters: the request runs on io and is
 * delivered on the main thread, and each subscription is registered for later cancellation.
 * cancel() lets the host drop every registered request at once.
 */
package com.evrinix.ccser.view.presenter.main;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.MediaMemberLabelTolabelByMidBean;
import com.evrinix.ccser.bean.MemberRealNameVoByMidBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.main.MainContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter<MainContract.View> {
    private Api api;

    @Inject
    public MainPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMediaMemberLabelTolabelByMid() {
        Subscription rxSubscription = api.getMediaMemberLabelTolabelByMid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaMemberLabelTolabelByMidBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(MediaMemberLabelTolabelByMidBean data) {
                        if (success(data)) {
                            // Unlike the other calls, the whole response bean goes to the view,
                            // not just its data part.
                            mView.showMediaMemberLabelTolabelByMid(data);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getMemberRealNameVoByMid() {
        Subscription rxSubscription = api.getMemberRealNameVoByMid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberRealNameVoByMidBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(MemberRealNameVoByMidBean data) {
                        if (success(data)) {
                            // This is the only place that sets the stored real-name flag, and it
                            // only sets it to true. A false status leaves the earlier saved value
                            // as it was, while the view still receives false.
                            if (data.getData().isStatus()) {
                                ShareManeger.getInstance().saveMemberRealName(true);
                            }
                            mView.showMemberRealNameVoByMid(data.getData().isStatus());
                        } else if ("001-001".equals(data.code)) {
                            mView.showError(data.code);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    public void cancel() {
        // cancel is the public entry point to the inherited unSubscribe.
        unSubscribe();
    }
}
