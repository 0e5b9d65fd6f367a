/*
 * Presenter for three Api calls. Each runs on an IO thread, delivers its result to the view on the
 * Android main thread and registers its subscription with the base class through addSubscrebe. Two
 * calls page through lists by pageIndex and pageSize, and the third posts a follow for one member
 * id. They differ on an unsuccessful reply: one gives the view no callback, one shows the shared
 * error text, and the follow call shows "11".
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsByMidBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsTjByMidBean;
import com.evrinix.ccser.view.contract.tab4.fensi.FenSiContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FenSiPresenter extends RxPresenter<FenSiContract.View> implements FenSiContract.Presenter<FenSiContract.View> {
    private Api api;

    @Inject
    public FenSiPresenter(Api api) {
        this.api = api;
    }


    @Override
    public void getMediaMemberFollowFsTjByMid(int pageIndex, int pageSize) {
        Subscription rxSubscription = api.getMediaMemberFollowFsTjByMid(pageIndex,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaMemberFollowFsTjByMidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaMemberFollowFsTjByMidBean data) {
                        if (success(data)){
                            mView.showgetMediaMemberFollowFsTjByMid(data.getData());
                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getMediaMemberFollowFsByMid(int pageIndex, int pageSize) {
        // The Api takes a third argument that this presenter always passes as null.
        Subscription rxSubscription = api.getMediaMemberFollowFsByMid(pageIndex,pageSize,null)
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
                        if (success(data)){
                            mView.showgetMediaMemberFollowFsByMid(data.getData());
                        }else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Only followMid is sent to the Api. type and potion never leave this presenter and are handed
     * back unchanged to showaddMediaMemberFollow on success, so the view receives the same values
     * it passed in.
     */
    @Override
    public void addMediaMemberFollow(int type,int potion,String followMid) {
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
                        if (success(data)){
                            mView.showaddMediaMemberFollow(type,potion);
                        }else {
                            // An unsuccessful reply uses text different from the thrown-error path
                            // above, so the view can tell the two cases apart.
                            mView.showError("11");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
