/*
 * Loads two independent pieces of data for a group list screen: the member groups from
 * getMediaMemberGroupByMid and a totals summary from getMediaInfoTotal. Both calls run the request
 * on an IO thread, deliver callbacks on the main thread, and register their Subscription through
 * addSubscrebe. Each result reaches the view through its own show method, so the two can be
 * started together or in either order.
 */
package com.evrinix.ccser.view.presenter.tab1.group;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetMediaInfoTotalBean;
import com.evrinix.ccser.bean.GetMediaMemberGroupByMidBean;
import com.evrinix.ccser.view.contract.tab1.group.GroupContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupPresenter extends RxPresenter<GroupContract.View> implements GroupContract.Presenter<GroupContract.View> {

    private Api api;
    private Context mContext;

    @Inject
    public GroupPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }


    @Override
    public void getMediaMemberGroupByMid() {
        Subscription rxSubscription = api.getMediaMemberGroupByMid()
                .subscribeOn(Schedulers.io())
                //被观察者的线程
                .observeOn(AndroidSchedulers.mainThread())
                //观察者的线程，显示在控件上，必须是主线程
                .subscribe(new Observer<GetMediaMemberGroupByMidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaMemberGroupByMidBean tablayoutBean) {
                        // A response that fails success is ignored with no error shown; only
                        // onError produces showError for this request.
                        if (success(tablayoutBean)) {
                            mView.showMediaMemberGroupByMid(tablayoutBean.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }

    @Override
    public void getMediaInfoTotal() {
        // Failure handling matches the group list call: a thrown error shows the fixed text, while
        // an unsuccessful response leaves the view without any callback.
        Subscription rxSubscription = api.getMediaInfoTotal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaInfoTotalBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaInfoTotalBean data) {
                        if (success(data)) {
                            mView.showgetMediaInfoTotal(data.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
