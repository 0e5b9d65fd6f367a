/*
 * Loads the mine-page data for a given tmid and gives it to the attached view. initMine runs the
 * request on the IO scheduler and receives its callbacks on the Android main thread. A network
 * failure calls showError. A reply that passes success goes to showinitMine. The subscription is
 * handed to the base presenter through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.mediazhuye;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.InitMineBean;
import com.evrinix.ccser.view.contract.mediazhuye.MediaUserContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MediaUserPresenter extends RxPresenter<MediaUserContract.View> implements MediaUserContract.Presenter<MediaUserContract.View> {

    private Api api;

    @Inject
    public MediaUserPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void initMine(String tmid) {
        Subscription rxSubscription = api.initMine(tmid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InitMineBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(InitMineBean data) {
                        // A reply that fails success causes no view call at all, neither data nor
                        // an error.
                        if (success(data)) {
                            mView.showinitMine(data.getData());
                        }
                    }
                });

        // Registered only after subscribe returns, so the request is already running by this
        // point.
        addSubscrebe(rxSubscription);
    }
}
