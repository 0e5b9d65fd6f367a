/*
 * Loads one page of praise notifications from Api and shows it in the attached view. The request
 * runs on the RxJava IO scheduler, its callbacks arrive on the Android main thread, and its
 * Subscription goes to the inherited addSubscrebe. A response that passes the inherited success
 * check is unwrapped with getData(). A failed check or a stream error calls showError with a fixed
 * message.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetMediaPraiseInfoBean;
import com.evrinix.ccser.view.contract.tab1.msg.MsgZanContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgZanPresenter extends RxPresenter<MsgZanContract.View> implements MsgZanContract.Presenter<MsgZanContract.View> {
    private Api api;
    private Context mContext;

    @Inject
    public MsgZanPresenter(Api api, Context context) {
        this.api = api;
        this.mContext = context;
    }

    /**
     * pageIndex and pageSize are passed to Api as given, with no bounds check here.
     */
    @Override
    public void getMediaPraiseInfo(int pageIndex, int pageSize) {
        Subscription rxSubscription = api.getMediaPraiseInfo(pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaPraiseInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaPraiseInfoBean data) {
                        // onError covers a failed stream, while this branch covers a response that
                        // arrived but was not accepted by success. Both end in the same message.
                        if (success(data)) {
                            mView.showMediaPraiseInfo(data.getData());
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
