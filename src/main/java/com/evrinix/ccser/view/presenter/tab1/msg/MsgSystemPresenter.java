/*
 * Loads one page of system info for the attached view. The api call runs on the io scheduler and
 * is observed on the Android main thread, so mView is only updated on the UI thread. Each outcome
 * ends in one view call: the page data on success, otherwise the shared error message. The
 * subscription is handed to the base presenter through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetSystemInfoBean;
import com.evrinix.ccser.view.contract.tab1.msg.MsgSystemContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgSystemPresenter extends RxPresenter<MsgSystemContract.View> implements MsgSystemContract.Presenter<MsgSystemContract.View> {

    private Api api;
    private Context mContext;

    @Inject
    public MsgSystemPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void getSystemInfo(int pageIndex, int pageSize) {
        // pageIndex and pageSize pass to api unchanged; any paging limits belong to api or the
        // server.
        Subscription rxSubscription = api.getSystemInfo(pageIndex,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSystemInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetSystemInfoBean bean) {
                        // A bean that fails success() gets the same error text as a transport
                        // failure in onError, so the view shows one message for both.
                        if(success(bean)){
                            mView.showSystemInfo(bean.getData());
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
