/*
 * Loads a page of comments for a media item identified by wmid and toggles praise on single
 * comments. It uses the same request-to-view flow as the comment detail presenter: io scheduler,
 * main-thread callbacks, a success check, and addSubscrebe. The difference is in the praise calls.
 * A response that fails success triggers no view call at all, so the view hears back only on
 * success or on a thrown error.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaCommentByWmidBean;
import com.evrinix.ccser.view.contract.media.CommentContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentPresenter extends RxPresenter<CommentContract.View> implements CommentContract.Presenter<CommentContract.View> {
    private Api api;

    @Inject
    public CommentPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMediaCommentByWmid(int pageIndex, int pageSize, String wmid) {
        // pageIndex and pageSize go straight into the request. This presenter keeps no paging
        // state, so the caller tracks which page comes next.
        Subscription rxSubscription = api.getMediaCommentByWmid(pageIndex, pageSize, wmid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetMediaCommentByWmidBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(GetMediaCommentByWmidBean getMediaCommentByWmidBean) {
                // Only the list request sets showToast before the success check.
                getMediaCommentByWmidBean.showToast=true;
                if (success(getMediaCommentByWmidBean)) {
                    mView.showgetMediaCommentByWmid(getMediaCommentByWmidBean.getData());
                } else {
                    // A rejected response shows the same message as a thrown network failure, so
                    // the view cannot tell the two cases apart.
                    mView.showError("网络错误");
                }
            }
        });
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
                // There is no else branch here. A rejected praise leaves the view without any
                // callback, and only onError reports a failure.
                if (success(commonSucBean)) {
                    mView.showaddMediaCommentPraise(position);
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
                // This check mirrors the add case: on success the view gets the same position
                // back, and on rejection nothing is called.
                if (success(commonSucBean)) {
                    mView.deleteMediaCommentPraise(position);
                }
            }
        });
        addSubscrebe(rxSubscription);
    }
}
