/*
 * Requests the places at a given depth under parentId and returns them to the view together with
 * that depth. The call runs on the IO scheduler and its callbacks arrive on the main thread. A
 * failure becomes showError, and the subscription is registered through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab1;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetCityBean;
import com.evrinix.ccser.view.contract.tab1.CityContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityPresenter extends RxPresenter<CityContract.View> implements CityContract.Presenter<CityContract.View> {

    private Api api;
    private Context mContext;

    @Inject
    public CityPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void getCity(final int depth, int parentId) {
        Subscription rxSubscription = api.getCity(depth, parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCityBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetCityBean data) {
                        if (success(data)) {
                            // depth is returned with the data so the view can place each reply at
                            // the level it asked for, since separate requests may finish in any
                            // order.
                            mView.showgetCity(depth, data.getData());
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }
}
