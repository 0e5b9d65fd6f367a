/*
 * Backs an invite-to-answer screen with two Api calls. One loads data keyed by wmid; the other
 * records an invite of inviteMid for wmid. Both run on the IO scheduler, deliver on the main
 * thread and are registered through addSubscrebe. The view is called only when the base class's
 * success check passes, and any transport error shows the fixed error text.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaMemberLabelByLidBean;
import com.evrinix.ccser.view.contract.media.YaoQingContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
  *
  * 邀请回答的人（text）
  *
  */

public class YaoQingPresenter extends RxPresenter<YaoQingContract.View> implements YaoQingContract.Presenter<YaoQingContract.View>{

    private Api api;

    @Inject
    public YaoQingPresenter(Api api) {
        this.api = api;
    }

    /**
     * Passes wmid straight to the Api and hands the response data to showgetMediaMemberLabelByLid.
     * A failed success check leaves the view untouched.
     */
    @Override
    public void getMediaMemberLabelByLid(String wmid) {
        Subscription rxSubscription = api.getMediaMemberLabelByLid(wmid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaMemberLabelByLidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");

                    }

                    @Override
                    public void onNext(GetMediaMemberLabelByLidBean data) {
                        if (success(data)) {
                            mView.showgetMediaMemberLabelByLid(data.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }


    /**
     * Only wmid and inviteMid are sent, in that order. type and position never reach the server;
     * they are just handed back to showaddMediaInviteAnswer once the success check passes.
     */
    @Override
    public void addMediaInviteAnswer(final int type, final int position, String wmid, String inviteMid) {
        Subscription rxSubscription = api.addMediaInviteAnswer(wmid,inviteMid)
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
                        if (success(data)) {
                            mView.showaddMediaInviteAnswer(type,position);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
