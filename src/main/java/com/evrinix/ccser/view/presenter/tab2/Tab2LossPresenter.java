/*
 * Feeds the lost-child tab, which offers a filtered, paged warning list and a province menu. Both
 * requests follow the same path: the call runs on the io scheduler, the result is observed on the
 * main thread, and it is passed to the inherited view if the inherited success check passes. Each
 * subscription is registered through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab2;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.bean.WarningProvinceBean;
import com.evrinix.ccser.view.contract.tab2.Tab2LossContract;
import com.evrinix.ccser.viewutil.popup.MenuItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab2LossPresenter extends RxPresenter<Tab2LossContract.View> implements Tab2LossContract.Presenter<Tab2LossContract.View> {

    private Api api;

    @Inject
    public Tab2LossPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getWarning(int pageIndex, int pageSize, String status, String province, String lostTime, String latitude, String longitude,String thanksGold, String collect) {
        Subscription rxSubscription = api.getWarning(pageIndex, pageSize, status, province, lostTime, latitude, longitude,thanksGold, collect).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AllWarningBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(AllWarningBean data) {
                if (success(data)){
                    mView.showWarning(data.getData());
                }else {
                    mView.showError("网络错误");
                }
            }


        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getAllWarningProvince() {
        Subscription rxSubscription = api.getAllWarningProvince().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WarningProvinceBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError("网络错误");
            }

            @Override
            public void onNext(WarningProvinceBean data) {
                // Only a successful response reaches the view. There is no else branch, so a
                // failed check leaves the menu unchanged without showing an error.
                if (success(data)){
                    List<MenuItem> AddressItems = new ArrayList<>();
                    // "全国" (nationwide) always comes first, before the server's provinces. For
                    // example, data ["A", "B"] yields three items in the order 全国, A, B.
                    AddressItems.add(new MenuItem(0, "全国", -1));
                    for (String string : data.getData()) {
                        AddressItems.add(new MenuItem(0, string, -1));
                    }
                    mView.showAllWarningProvince(AddressItems);
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

}
