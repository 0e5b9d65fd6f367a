/*
 * Backs a map screen with three separate requests: member coordinates for lox, loy, lax and lay, a
 * page of warnings around a latitude and longitude, and collecting one warning by wid. Each runs
 * on the IO scheduler, reports to the view on the main thread and is registered through
 * addSubscrebe. Every onError calls showError. A reply that fails success produces no view call,
 * except in getWarning.
 */
package com.evrinix.ccser.view.presenter.tab1;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.MemberCoordinateByCountyBean;
import com.evrinix.ccser.view.contract.tab1.Tab1MapContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab1MapPresenter extends RxPresenter<Tab1MapContract.View> implements Tab1MapContract.Presenter<Tab1MapContract.View> {

    private Api api;
    private Context mContext;

    @Inject
    public Tab1MapPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void getMemberCoordinateByCounty(String lox, String loy, String lax, String lay) {
        // The four strings are forwarded to the server unchanged and in the same order.
        Subscription rxSubscription = api.getMemberCoordinateByCounty(lox, loy, lax, lay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberCoordinateByCountyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(MemberCoordinateByCountyBean data) {
                        if (success(data)) {
                            mView.showMemberCoordinateByCounty(data.getData());
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }

    @Override
    public void getWarning(int pageIndex, int pageSize, String latitude, String longitude) {
        // Only paging and position are filled in; the five other arguments are passed as null.
        Subscription rxSubscription = api.getWarning(pageIndex, pageSize, null, null, null, latitude, longitude, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllWarningBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(AllWarningBean data) {
                        if (success(data)) {
                            mView.showWarning(data.getData());
                        } else {
                            // Here a reply that fails success shows the same error text as a
                            // network failure, so a rejected warning page is still reported to the
                            // view.
                            mView.showError("网络错误");
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }

    @Override
    public void addWarningCollect(String wid) {
        Subscription rxSubscription = api.addWarningCollect(wid)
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
                            // No reply data reaches the view; it is only told that collecting
                            // succeeded.
                            mView.showaddWarningCollect();
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }
}
