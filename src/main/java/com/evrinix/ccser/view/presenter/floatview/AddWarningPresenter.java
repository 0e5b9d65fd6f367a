/*
 * Sends one warning to the server through the Api on an IO thread and handles the reply on the
 * main thread. A reply that passes success calls the view's showaddWarning. A failing reply and a
 * network error both show the same error text. The subscription is registered with addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.floatview;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.AddWarningBean;
import com.evrinix.ccser.view.contract.floatview.AddWarningContract;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 短信报警后把预警上传到后台。
 */
public class AddWarningPresenter extends RxPresenter<AddWarningContract.View> implements AddWarningContract.Presenter<AddWarningContract.View> {

    private Api api;

    @Inject
    public AddWarningPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void addWarning(String id, String cid, String name, String gender, String age, String nativePlace,
                           String features, String information, String lostTime, String longitude, String latitude,
                           String lostAddress, String province, String city, String county, String contacts,
                           String phone, String thanksGold, String status) {
        // The nineteen arguments are forwarded in the order they arrive. Because all of them are
        // strings, swapping two would send wrong fields without any error.
        addSubscrebe(api.addWarning(id, cid, name, gender, age, nativePlace, features, information, lostTime,
                longitude, latitude, lostAddress, province, city, county, contacts, phone, thanksGold, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddWarningBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(AddWarningBean data) {
                        // A reply that success rejects is shown to the user the same way as a
                        // network failure.
                        if (success(data)) {
                            mView.showaddWarning();
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                }));
    }
}
