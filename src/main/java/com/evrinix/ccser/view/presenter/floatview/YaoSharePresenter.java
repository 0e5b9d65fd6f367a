/*
 * Requests the invite-sharing payload through Api.memberInit, which takes no arguments, and runs
 * the call on an IO thread before handing the result to the view on the main thread. The width
 * argument is only echoed back to showmemberInit. A reply rejected by success(...) and a thrown
 * error both reach the view as the same network error message.
 */
package com.evrinix.ccser.view.presenter.floatview;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.MemberInitBean;
import com.evrinix.ccser.view.contract.floatview.YaoShareContract;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 取邀请好友的分享内容。
 */
public class YaoSharePresenter extends RxPresenter<YaoShareContract.View> implements YaoShareContract.Presenter<YaoShareContract.View> {

    private Api api;

    @Inject
    public YaoSharePresenter(Api api) {
        this.api = api;
    }

    /**
     * width is the share channel the view picked; it is handed back unchanged with the data.
     */
    @Override
    public void memberInit(final int width) {
        // Registered through addSubscrebe, the RxPresenter method these presenters all use for
        // their requests.
        addSubscrebe(api.memberInit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberInitBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(MemberInitBean data) {
                        // Only data.getData() goes to the view; the rest of the reply is dropped
                        // after the check.
                        if (success(data)) {
                            mView.showmemberInit(width, data.getData());
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                }));
    }
}
