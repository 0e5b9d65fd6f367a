/*
 * Loads the current member's children archives and updates their status through Api. Each request
 * is an RxJava 1 call that runs on the io scheduler and delivers its result on the Android main
 * thread. Both methods follow the same path: a transport error becomes a fixed "网络错误" message, and
 * a reply reaches the view only when success() from RxPresenter accepts it. The resulting
 * Subscription is then passed to addSubscrebe. mView is read when each callback fires, not when
 * the request starts.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.ChildrenArchiveBean;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.view.contract.tab4.SelectDangContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectDangPresenter extends RxPresenter<SelectDangContract.View> implements SelectDangContract.Presenter<SelectDangContract.View> {
    /**
     * Set once by the injecting constructor; every request in this presenter goes through it.
     */
    private Api api;
    @Inject
    public SelectDangPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getChildrenArchivesByMid() {
        // subscribeOn keeps the network work off the caller's thread, and observeOn moves the
        // callbacks to the main thread so they can call into the view.
        Subscription ss =api.getChildrenArchivesByMid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChildrenArchiveBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(ChildrenArchiveBean data) {
                        // Of the failed replies, only code "001-001" reaches the view, with the
                        // code itself as the message. Any other failure code ends with no view
                        // callback at all.
                        if (success(data)){
                            mView.showChildrenArchive(data.getData());
                        }else if ("001-001".equals(data.code)){
                            mView.showError(data.code);
                        }
                    }
                });
        // The subscription is handed to the base presenter here, the same as in every Rx-based
        // method of this package.
        addSubscrebe(ss);
    }

    @Override
    public void updateStatus(String fMid, String cids) {
        // fMid and cids are forwarded unchanged. On success only a bare notification is sent,
        // since showupdateStatus takes no data. A non-success reply is dropped silently.
        Subscription ss =api.updateStatus(fMid,cids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonSucBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(CommonSucBean data) {
                        if (success(data)){
                            mView.showupdateStatus();
                        }
                    }
                });
        addSubscrebe(ss);
    }
}
