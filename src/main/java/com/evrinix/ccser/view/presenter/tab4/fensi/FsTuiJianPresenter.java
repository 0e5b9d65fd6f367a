/*
 * Presenter that pages through a list from the Api and posts a follow for one member id. It runs
 * each request on an IO thread and delivers results to the view on the Android main thread. The
 * list call shows the shared error text for both a thrown error and an unsuccessful reply. The
 * follow call shows "11" for an unsuccessful reply and the shared text only for a thrown error.
 * Subscriptions are registered with the base class through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowTjByMidBean;
import com.evrinix.ccser.view.contract.tab4.fensi.FsTuiJianContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FsTuiJianPresenter extends RxPresenter<FsTuiJianContract.View> implements FsTuiJianContract.Presenter<FsTuiJianContract.View> {

    /**
     * Set once by the injected constructor and used by both requests.
     */
    private Api api;

    @Inject
    public FsTuiJianPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMediaMemberFollowTjByMid(int pageIndex, int pageSize) {
        Subscription rxSubscription = api.getMediaMemberFollowTjByMid(pageIndex, pageSize)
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
                        if (success(data)) {
                            mView.showgetMediaMemberFollowTjByMid(data.getData());
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void addMediaMemberFollow(int potion, String followMid) {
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
                            mView.showaddMediaMemberFollow(potion);
                        } else {
                            mView.showError("11");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
