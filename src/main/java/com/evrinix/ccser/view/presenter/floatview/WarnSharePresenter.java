/*
 * Fetches share content for the item given by mid through Api.shareinitr off the main thread, then
 * returns it to the view together with the caller's width. success(...) from RxPresenter chooses
 * between showshareinitr and showError. A rejected reply and a failed request show the same
 * network message, so the view cannot tell them apart.
 */
package com.evrinix.ccser.view.presenter.floatview;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.ShareinitrBean;
import com.evrinix.ccser.view.contract.floatview.WarnShareContract;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 取预警的分享内容（标题、副标题、链接、图片）。
 */
public class WarnSharePresenter extends RxPresenter<WarnShareContract.View> implements WarnShareContract.Presenter<WarnShareContract.View> {

    private Api api;

    @Inject
    public WarnSharePresenter(Api api) {
        this.api = api;
    }

    /**
     * width is the share channel the view picked; it is handed back unchanged with the data.
     */
    @Override
    public void shareinitr(final int width, String mid) {
        // mid is forwarded as is. width is final so the anonymous Observer can pass it back when
        // the reply arrives, possibly much later.
        addSubscrebe(api.shareinitr(mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareinitrBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(ShareinitrBean data) {
                        // success is inherited from RxPresenter, and what it checks is decided
                        // there.
                        if (success(data)) {
                            mView.showshareinitr(width, data.getData());
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                }));
    }
}
