/*
 * Sends a rename request for one member group through Api and reports the result to the attached
 * view. The request runs on an IO-scheduler thread and its callbacks run on the Android main
 * thread. The Subscription is passed to addSubscrebe from RxPresenter, which holds it for the base
 * class. mView also comes from that base and must be attached before a response or error arrives.
 */
package com.evrinix.ccser.view.presenter.tab1.group;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.view.contract.tab1.group.EditFenZuContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditFenZuPresenter extends RxPresenter<EditFenZuContract.View> implements EditFenZuContract.Presenter<EditFenZuContract.View> {

    private Api api;
    private Context mContext;

    @Inject
    public EditFenZuPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void updateMediaMemberGroupName(String id, String name) {
        // subscribeOn keeps the network call off the main thread, and observeOn brings onError and
        // onNext back to it so that mView can update widgets.
        Subscription rxSubscription = api.updateMediaMemberGroupName(id, name)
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
                        // A response that arrives but fails success(data) gets the same fixed
                        // error text as a thrown error, so the view cannot tell a rejected rename
                        // from a failed connection.
                        if (success(data)) {
                            mView.showupdateMediaMemberGroupName();
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
