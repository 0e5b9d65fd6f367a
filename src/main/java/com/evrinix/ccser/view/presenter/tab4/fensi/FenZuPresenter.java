/*
 * Presenter for two Api calls. One loads group data; the other sends a gid together with a
 * followMids string. Each runs on an IO thread and posts its result to the view on the Android
 * main thread. Both treat a thrown error and an unsuccessful reply alike, showing the same fixed
 * error text. Otherwise they call a success method on the view. Subscriptions go to the base class
 * through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaMemberGroupByMidBean;
import com.evrinix.ccser.view.contract.tab4.fensi.FenZuContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FenZuPresenter extends RxPresenter<FenZuContract.View> implements FenZuContract.Presenter<FenZuContract.View> {
    private Api api;

    @Inject
    public FenZuPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMediaMemberGroupByMid() {
        Subscription rxSubscription = api.getMediaMemberGroupByMid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaMemberGroupByMidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaMemberGroupByMidBean data) {
                        if (success(data)){
                            mView.showMediaMemberGroupByMid(data.getData());
                        }else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void updateMediaMemberFollowToGid(String gid, String followMids) {
        Subscription rxSubscription = api.updateMediaMemberFollowToGid(gid,followMids)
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
                        if (success(data)){
                            mView.showupdateMediaMemberFollowToGid();
                        }else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
