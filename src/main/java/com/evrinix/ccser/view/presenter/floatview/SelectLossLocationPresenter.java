/*
 * Sends a coordinate string to Api.getDetail on an IO thread and hands the outcome to the attached
 * view on the main thread, either as the result object or as an error message. The request goes
 * through addSubscrebe from RxPresenter, like the other presenters here.
 */
package com.evrinix.ccser.view.presenter.floatview;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.LocationDetailBean;
import com.evrinix.ccser.view.contract.floatview.SelectLossLocationContract;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 长按地图取得该点的地址（逆地理编码）。
 */
public class SelectLossLocationPresenter extends RxPresenter<SelectLossLocationContract.View> implements SelectLossLocationContract.Presenter<SelectLossLocationContract.View> {

    /**
     * Set once by the injected constructor and used for every request.
     */
    private Api api;

    @Inject
    public SelectLossLocationPresenter(Api api) {
        this.api = api;
    }

    /**
     * location is "latitude,longitude"; only a reply with status 0 reaches the view.
     */
    @Override
    public void getDetail(String location) {
        // The two fixed string arguments go out unchanged with every call. subscribeOn moves the
        // network work off the UI thread, and observeOn brings the callbacks back to the main
        // thread so the view can be touched.
        addSubscrebe(api.getDetail(location, "bd09ll", "json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LocationDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request or of parsing ends here, and the view gets
                        // the same generic network message whatever the cause.
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(LocationDetailBean data) {
                        // A reply with status 0 but a null result still takes the error branch, so
                        // showDetail is never handed null.
                        if (data.getStatus() == 0 && data.getResult() != null) {
                            mView.showDetail(data.getResult());
                        } else {
                            mView.showError("获取地址失败");
                        }
                    }
                }));
    }
}
