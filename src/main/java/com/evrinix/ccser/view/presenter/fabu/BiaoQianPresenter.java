/*
 * Creates a media label from a name: addMediaLabel runs the Api call on an IO thread, receives the
 * result on the Android main thread, and passes either the returned data or a fixed error text to
 * the view held by the RxPresenter base class.
 */
package com.evrinix.ccser.view.presenter.fabu;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.AddMediaLabelBean;
import com.evrinix.ccser.view.contract.fabu.BiaoQianContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BiaoQianPresenter extends RxPresenter<BiaoQianContract.View> implements BiaoQianContract.Presenter<BiaoQianContract.View>{

    private Api api;

    @Inject
    public BiaoQianPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void addMediaLabel(String name) {
        Subscription rxSubscription = api.addMediaLabel(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddMediaLabelBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(AddMediaLabelBean addMediaLabelBean) {
                        // A failed request and a reply that fails the base class's success check
                        // both end in the same error text, so the view cannot tell the two apart.
                        if (success(addMediaLabelBean)) {
                            mView.showaddMediaLabel(addMediaLabelBean.getData());
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
