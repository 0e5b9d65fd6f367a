/*
 * Loads one page of replies for a comment identified by cid and adds or removes a praise on a
 * single comment, reporting each outcome to the bound view. Every method follows one path: build
 * an Api request, subscribe on the io scheduler, observe on the Android main thread, test the bean
 * with success from RxPresenter, then call either a view method or showError, and finally pass the
 * Subscription to addSubscrebe. The callbacks use the inherited mView with no null check.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaCommentByCidBean;
import com.evrinix.ccser.view.contract.media.CommentDetailContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentDetailPresenter extends RxPresenter<CommentDetailContract.View> implements CommentDetailContract.Presenter<CommentDetailContract.View> {
    /**
     * Api client supplied at construction; every request in this class starts from it.
     */
    private Api api;

    @Inject
    public CommentDetailPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMediaCommentByCid(int pageIndex, int pageSize, String cid) {
        // subscribeOn(Schedulers.io()) keeps the request off the UI thread, and
        // observeOn(mainThread) means every callback below, and so every mView call, runs on the
        // Android main thread.
        Subscription rxSubscription = api.getMediaCommentByCid(pageIndex, pageSize, cid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetMediaCommentByCidBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any thrown failure, such as a transport or parsing error, lands here and shows
                // the same fixed message that a rejected response shows in onNext.
                mView.showError("网络错误");
            }

            @Override
            public void onNext(GetMediaCommentByCidBean getMediaCommentByCidBean) {
                // showToast is set on the bean before success reads it. The two praise requests
                // below leave their beans untouched.
                getMediaCommentByCidBean.showToast=true;
                if (success(getMediaCommentByCidBean)) {
                    mView.showgetMediaCommentByCid(getMediaCommentByCidBean.getData());
                } else {
                    mView.showError("网络错误");
                }
            }
        });
        // The subscription is passed to addSubscrebe in RxPresenter. This class keeps no other
        // reference to the running request.
        addSubscrebe(rxSubscription);
    }
    @Override
    public void addMediaCommentPraise(final int position,String cid) {
        Subscription rxSubscription = api.addMediaCommentPraise(cid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(CommonSucBean commonSucBean) {
                if (success(commonSucBean)) {
                    mView.showaddMediaCommentPraise(position);
                } else {
                    // A rejected praise shows the literal "11", not the message used for thrown
                    // errors.
                    mView.showError("11");
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deleteMediaCommentPraise(final int position,String cid) {
        Subscription rxSubscription = api.deleteMediaCommentPraise(cid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(CommonSucBean commonSucBean) {
                if (success(commonSucBean)) {
                    // The view callback for a removed praise is deleteMediaCommentPraise, without
                    // the show prefix used by the other callbacks.
                    mView.deleteMediaCommentPraise(position);
                } else {
                    mView.showError("11");
                }
            }
        });
        addSubscrebe(rxSubscription);
    }
}
