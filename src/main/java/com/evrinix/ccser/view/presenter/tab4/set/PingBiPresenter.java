/*
 * Reads and saves shield settings for one target, identified by sMid, through the injected Api.
 * getMediaShield fetches the current settings and passes data.getData() to showgetMediaShield.
 * saveOrUpdateMediaShield sends the settings and, on success, calls showMediaShield with no data.
 * Both requests run on the IO scheduler and call back on the main thread. A transport error shows
 * the fixed network error message. A response that fails success is silently ignored.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaShieldBean;
import com.evrinix.ccser.view.contract.tab4.set.PingBiContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PingBiPresenter extends RxPresenter<PingBiContract.View> implements PingBiContract.Presenter<PingBiContract.View> {

    /**
     * Set once by the constructor and used by both request methods.
     */
    private Api api;

    @Inject
    public PingBiPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void saveOrUpdateMediaShield(String sMid, String isSpublish, String isSinteract, String isSfollow) {
        // A save and a fetch run independently, so a getMediaShield started before a save finishes
        // may return the older settings.
        Subscription rxSubscription = api.saveOrUpdateMediaShield(sMid, isSpublish, isSinteract, isSfollow)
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
                        // Only success triggers showMediaShield; a failed save leaves the view
                        // without any message.
                        if (success(data)) {
                            mView.showMediaShield();
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }

    @Override
    public void getMediaShield(String sMid) {
        // Only sMid is sent; the response carries the settings that were stored for it.
        Subscription rxSubscription = api.getMediaShield(sMid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaShieldBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaShieldBean data) {
                        // The view receives just the getData() payload of the bean.
                        if (success(data)) {
                            mView.showgetMediaShield(data.getData());
                        }
                    }
                });

        // The subscription is registered through the base class, as in the save method.
        addSubscrebe(rxSubscription);
    }
}
