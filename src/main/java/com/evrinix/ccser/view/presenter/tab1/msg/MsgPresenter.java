/*
 * Requests the media info summary and passes its data to the attached view. The call runs on the
 * io scheduler and its result is observed on the Android main thread before mView is touched.
 * Network failures reach the view as an error message, and the subscription is handed to the base
 * presenter through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetMediaInfoBean;
import com.evrinix.ccser.view.contract.tab1.msg.MsgContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgPresenter extends RxPresenter<MsgContract.View> implements MsgContract.Presenter<MsgContract.View> {

    private Api api;
    private Context mContext;

    @Inject
    public MsgPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void getMediaInfo() {
        // Takes no paging arguments, so each call issues the same request and the view receives a
        // whole result rather than a page.
        Subscription rxSubscription = api.getMediaInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaInfoBean bean) {
                        // Unlike onError, a bean that fails success() triggers no view call at
                        // all, so the view keeps whatever it showed before.
                        if(success(bean)){
                            mView.showMediaInfo(bean.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
