/*
 * Backs a screen for choosing users to invite to answer. Two paged loads, one per Api endpoint,
 * feed the same bean type into the same view callback. A third call sends the invite for one user
 * and reports back the list position. Every call runs on the IO scheduler, delivers on the main
 * thread and is registered through addSubscrebe. Both paged loads show the fixed error text on a
 * transport error or a failed success check; the invite call shows it only on a transport error.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMemberFollowInviteAnswerByWmidBean;
import com.evrinix.ccser.view.contract.media.YaoUserContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
  *
  * 邀请回答的人（user）
  *
  */

public class YaoUserPresenter extends RxPresenter<YaoUserContract.View> implements YaoUserContract.Presenter<YaoUserContract.View>{

    private Api api;

    @Inject
    public YaoUserPresenter(Api api) {
        this.api = api;
    }

    /**
     * pageIndex and pageSize go to the Api unchanged, so page numbering and size limits are
     * whatever the server uses.
     */
    @Override
    public void getMemberFollowInviteAnswerByWmid(int pageIndex,int pageSize,String wmid) {
        Subscription rxSubscription = api.getMemberFollowInviteAnswerByWmid(pageIndex,pageSize,wmid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMemberFollowInviteAnswerByWmidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");

                    }

                    @Override
                    public void onNext(GetMemberFollowInviteAnswerByWmidBean data) {
                        if (success(data)) {
                            mView.showMemberFollowInviteAnswerByWmid(data.getData());
                        } else {
                            mView.showError("网络错误");
                        }

                    }
                });
        addSubscrebe(rxSubscription);

    }



    /**
     * Same flow as getMemberFollowInviteAnswerByWmid but through
     * getMemberFollowFsInviteAnswerByWmid. Both results arrive in
     * showMemberFollowInviteAnswerByWmid with nothing marking which request answered.
     */
    @Override
    public void getMemberFollowFsInviteAnswerByWmid(int pageIndex,int pageSize,String wmid){


        Subscription rxSubscription = api.getMemberFollowFsInviteAnswerByWmid(pageIndex,pageSize,wmid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMemberFollowInviteAnswerByWmidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");

                    }

                    @Override
                    public void onNext(GetMemberFollowInviteAnswerByWmidBean data) {
                        if (success(data)) {
                            mView.showMemberFollowInviteAnswerByWmid(data.getData());
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Unlike the YaoQingPresenter version, this takes no type; only position is returned to
     * showaddMediaInviteAnswer. inviteMid is sent to the server but not passed to the view.
     */
    @Override
    public void addMediaInviteAnswer(final int position, String wmid, final String inviteMid) {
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
                            mView.showaddMediaInviteAnswer(position);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

}
