/*
 * Submits a DNA record update (id, status and return number) through the injected Api. The call
 * runs on the IO scheduler and its reply arrives on the Android main thread. A reply that passes
 * the base class's success check triggers the view's update callback, and a request failure shows
 * a fixed error message.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.view.contract.tab4.dang.DNADanHaoContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DNADanHaoPresenter extends RxPresenter<DNADanHaoContract.View> implements DNADanHaoContract.Presenter<DNADanHaoContract.View> {

    private Api api;
    /*提交DNA*/
    @Override
    public void updateChildrenDna(String id, String status, String returnOddNum) {
        Subscription rxSubscription = api.updateChildrenDna(id, status, returnOddNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonSucBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(CommonSucBean data) {
                        // A reply that fails the success check gives no view callback at all,
                        // unlike the request-failure path.
                        if (success(data)) {
                            mView.showupdateChildrenDna();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
    @Inject
    public DNADanHaoPresenter(Api api) {
        this.api = api;
    }
}
