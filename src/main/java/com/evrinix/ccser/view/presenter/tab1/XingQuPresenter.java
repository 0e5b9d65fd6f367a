/*
 * Loads paged media lists, either by region (province, city, county) or by group gid, and updates
 * the heat of one media item by wmid. Both list requests deliver their pages to
 * showMediaByPosition. A reply that fails success shows the fixed text "111", and network errors
 * show the error text. Each request runs on the IO scheduler, reports on the main thread and is
 * registered through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab1;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.MediaByPositionBean;
import com.evrinix.ccser.view.contract.tab1.XingQuContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XingQuPresenter extends RxPresenter<XingQuContract.View> implements XingQuContract.Presenter<XingQuContract.View> {

    private Api api;
    private Context mContext;

    @Inject
    public XingQuPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void getMediaByPosition(int pageIndex, int pageSize, String province, String city, String county) {
        // All five arguments reach the server unchanged; paging values are not checked here.
        Subscription rxSubscription = api.getMediaByPosition(pageIndex, pageSize, province, city, county)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaByPositionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(MediaByPositionBean data) {
                        if (success(data)) {
                            mView.showMediaByPosition(data.getData());
                        } else {
                            // Only this message separates a rejected reply from a network failure
                            // in the view.
                            mView.showError("111");
                        }
                    }
                });

        addSubscrebe(rxSubscription);

    }

    @Override
    public void updateMediaHeat(String wmid) {
        Subscription rxSubscription = api.updateMediaHeat(wmid)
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
                            // The view gets no reply data, only a signal that the update
                            // succeeded.
                            mView.showupdateMediaHeat();
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }

    @Override
    public void getMediaByMediaMemberGroup(int pageIndex, int pageSize, String gid) {
        Subscription rxSubscription = api.getMediaByMediaMemberGroup(pageIndex, pageSize, gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaByPositionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(MediaByPositionBean data) {
                        if (success(data)) {
                            // Pages loaded by group use the same view method as pages by region,
                            // so the view cannot tell the two sources apart from the call.
                            mView.showMediaByPosition(data.getData());
                        } else {
                            mView.showError("111");
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }
}
