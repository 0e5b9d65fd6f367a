/*
 * Fetches one page of media comment info and hands the outcome to the attached view. The request
 * from api runs on the io scheduler and is observed on the Android main thread, so mView is only
 * touched on the UI thread. Each outcome ends in exactly one view call: the bean's data on
 * success, otherwise the shared error message. The subscription is handed to the base presenter
 * through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetMediaCommentInfoBean;
import com.evrinix.ccser.view.contract.tab1.msg.MsgCommentContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgCommentPresenter extends RxPresenter<MsgCommentContract.View> implements MsgCommentContract.Presenter<MsgCommentContract.View>{

    private Api api;
    private Context mContext;

    @Inject
    public MsgCommentPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void getMediaCommentInfo(int pageIndex, int pageSize) {
        // pageIndex and pageSize go to api unchanged; this method applies no range or zero checks
        // of its own.
        Subscription rxSubscription = api.getMediaCommentInfo(pageIndex,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaCommentInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaCommentInfoBean bean) {
                        // A bean that arrives but fails success() is reported with the same text
                        // as a transport error in onError, so the view gets identical feedback for
                        // both cases.
                        if(success(bean)){
                            mView.showMediaCommentInfo(bean.getData());
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
