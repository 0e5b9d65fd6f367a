/*
 * Fetches warning messages and a close status from Api and passes each result to the attached
 * view. Each public method builds one RxJava request that runs on the IO scheduler, delivers its
 * callbacks on the Android main thread, and hands the Subscription to the inherited addSubscrebe.
 * A response reaches the view only when the inherited success check accepts it. A rejected
 * response or any stream error goes to showError with the same fixed message, so the view cannot
 * tell the two cases apart.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetWarningInfoBean;
import com.evrinix.ccser.bean.GetWarningInfoTotalWarningCloseByMiBean;
import com.evrinix.ccser.view.contract.tab1.msg.MsgWarnContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgWarnPresenter extends RxPresenter<MsgWarnContract.View> implements MsgWarnContract.Presenter<MsgWarnContract.View> {
    private Api api;
    private Context mContext;

    @Inject
    public MsgWarnPresenter(Api api, Context context) {
        this.api = api;
        this.mContext = context;
    }

    /**
     * Requests one page of warnings. pageIndex and pageSize are forwarded to Api unchanged and no
     * range is checked here, so the server call decides what values are valid.
     */
    @Override
    public void getWarningInfo(int pageIndex, int pageSize) {
        Subscription rxSubscription = api.getWarningInfo(pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetWarningInfoBean>() {
                    // Left empty because all handling happens in onNext and onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetWarningInfoBean data) {
                        // success decides between the two outcomes. Only an accepted response is
                        // unwrapped with getData(); otherwise the view gets the error text.
                        if (success(data)) {
                            mView.showWarningInfo(data.getData());
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        // Hands the handle to the inherited addSubscrebe. The local variable goes out of scope
        // when the method returns, so this call is the only place it is kept.
        addSubscrebe(rxSubscription);
    }

    /**
     * Takes no arguments. On success it reads getData().getCloseStatus() directly, so an accepted
     * response must carry non-null data. Only that status value is passed to showgCloseByMi, not
     * the whole bean.
     */
    @Override
    public void getWarningInfoTotalWarningCloseByMi() {
        Subscription rxSubscription = api.getWarningInfoTotalWarningCloseByMi().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetWarningInfoTotalWarningCloseByMiBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetWarningInfoTotalWarningCloseByMiBean data) {
                        if (success(data)) {
                            mView.showgCloseByMi(data.getData().getCloseStatus());
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
