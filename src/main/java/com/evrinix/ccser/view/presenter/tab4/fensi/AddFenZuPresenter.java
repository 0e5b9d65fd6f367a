/*
 * Presenter with one action that sends a group name to the Api on an IO thread and reports the
 * outcome to the view on the Android main thread. A reply passing success triggers
 * showaddMediaMemberGroup. A thrown error and an unsuccessful reply both show the same fixed error
 * text, so the view cannot tell them apart. The subscription is registered with the base class
 * through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.view.contract.tab4.fensi.AddFenZuContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFenZuPresenter extends RxPresenter<AddFenZuContract.View> implements AddFenZuContract.Presenter<AddFenZuContract.View> {
    private Api api;

    @Inject
    public AddFenZuPresenter(Api api) {
        this.api = api;
    }


    @Override
    public void addMediaMemberGroup(String name) {
        // name is passed to the Api as given; nothing here checks it for null or empty.
        Subscription rxSubscription = api.addMediaMemberGroup(name)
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
                            mView.showaddMediaMemberGroup();
                        }else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
