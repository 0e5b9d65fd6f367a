/*
 * Drives the remind list and the per-item actions on it: loading a page of reminds, adding or
 * removing a praise, following a member, loading report types and filing a report. Every method
 * follows the same path: an api call subscribed on the io scheduler, observed on the Android main
 * thread, then one view callback chosen by success(bean), with the subscription handed to the base
 * presenter through addSubscrebe. The position arguments never reach api; they are only echoed
 * back to the view so a reply can be matched to the list item that started it.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaRemindBean;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;
import com.evrinix.ccser.view.contract.tab1.msg.MsgRemindContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgRemindPresenter extends RxPresenter<MsgRemindContract.View> implements MsgRemindContract.Presenter<MsgRemindContract.View> {

    private Api api;
    private Context mContext;

    @Inject
    public MsgRemindPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void getMediaRemind(int pageIndex, int pageSize) {
        // Paging values are forwarded unchanged; a failed bean and a network error both end in the
        // same error message.
        Subscription rxSubscription = api.getMediaRemind(pageIndex,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaRemindBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaRemindBean bean) {
                        if(success(bean)){
                            mView.showMediaRemind(bean.getData());
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void addMediaPraise(int position, String wmid) {
        Subscription rxSubscription = api.addMediaPraise(wmid)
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
                    public void onNext(CommonSucBean bean) {
                        if(success(bean)){
                            // Only the position goes back to the view; the bean carries no data
                            // this method reads, so the view has to apply the praise change
                            // itself.
                            mView.showaddMediaPraise(position);
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deleteMediaPraise(int position, String wmid) {
        // Mirrors addMediaPraise with the delete endpoint; the same wmid and position rules apply.
        Subscription rxSubscription = api.deleteMediaPraise(wmid)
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
                    public void onNext(CommonSucBean bean) {
                        if(success(bean)){
                            // On success the view is told only which position changed, the same
                            // way as for an added praise.
                            mView.showdeleteMediaPraise(position);
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void addMediaMemberFollow(int position, String followMid) {
        // followMid is passed to api as given; position is kept only for the callback in onNext.
        Subscription rxSubscription = api.addMediaMemberFollow(followMid)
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
                    public void onNext(CommonSucBean bean) {
                        if(success(bean)){
                            // No unfollow counterpart exists in this presenter, so this reply only
                            // ever reports a completed follow.
                            mView.showaddMediaMemberFollow(position);
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getMediaReportType(int position) {
        Subscription rxSubscription = api.getMediaReportType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaReportTypeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaReportTypeBean bean) {
                        // A bean that fails success() produces no view call here, unlike the other
                        // action methods, which show the error message.
                        if(success(bean)){
                            mView.showgetMediaReportType(position,bean.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void addMediaReport(int position,String wmid,String code) {
        Subscription rxSubscription = api.addMediaReport(wmid,code)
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
                    public void onNext(CommonSucBean bean) {
                        if(success(bean)){
                            // A successful report is signalled by position alone, so the view
                            // decides how that item changes.
                            mView.showaddMediaReport(position);
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
