/*
 * Drives a group detail screen with three independent Api calls: load the members of one group,
 * remove one member entry, and change the group's status. Each call runs its request on an IO
 * thread and its callbacks on the main thread. Each registers its Subscription with addSubscrebe
 * and forwards data or the fixed error text to mView. No call depends on another's result, so they
 * may be issued in any order.
 */
package com.evrinix.ccser.view.presenter.tab1.group;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowByGidBean;
import com.evrinix.ccser.view.contract.tab1.group.GroupDetailContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupDetailPresenter extends RxPresenter<GroupDetailContract.View> implements GroupDetailContract.Presenter<GroupDetailContract.View> {

    private Api api;
    private Context mContext;

    @Inject
    public GroupDetailPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }


    /**
     * 粉丝库，分组人员
     */
    @Override
    public void getMediaMemberFollowByGid(String id) {
        // When a response fails success(data), it is dropped here without a call to showError,
        // unlike the delete and status calls. The view then receives no callback at all for that
        // request.
        Subscription rxSubscription = api.getMediaMemberFollowByGid(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaMemberFollowByGidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every Throwable from the request chain becomes the same fixed message,
                        // and the exception itself is discarded.
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaMemberFollowByGidBean data) {
                        if (success(data)) {
                            mView.showMediaMemberFollowByGid(data.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }

    /**
     * position is never sent to the server. The callback captures it and hands it back on success,
     * so a call with position 2 ends in showdeleteMediaMemberFollowToGid(2) and the view knows
     * which row to remove.
     */
    @Override
    public void deleteMediaMemberFollowToGid(int position, String id) {
        Subscription rxSubscription = api.deleteMediaMemberFollowToGid(id)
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
                            mView.showdeleteMediaMemberFollowToGid(position);
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }

    /**
     * status goes to the server and, on success, is echoed to showupdateMediaMemberGroupStatus.
     * The view therefore updates from the value it requested, not from anything read out of the
     * response.
     */
    @Override
    public void updateMediaMemberGroupStatus(String id, int status) {
        Subscription rxSubscription = api.updateMediaMemberGroupStatus(id, status)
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
                    public void onNext(CommonSucBean datea) {
                        // As in the delete call, a response that fails the success check is shown
                        // as the same error as a thrown exception.
                        if (success(datea)) {
                            mView.showupdateMediaMemberGroupStatus(status);
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }

}
