/*
 * Loads one piece of information by its id and hands the data to the attached view. The request
 * runs on the io scheduler and is observed on the Android main thread. A network error reaches the
 * view as an error message, while a response that fails success() is dropped without any view
 * call. The subscription is handed to the base presenter through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.tab1.msg;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetInformationByIdBean;
import com.evrinix.ccser.view.contract.tab1.msg.MsgSystemDetailContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgSystemDetailPresenter extends RxPresenter<MsgSystemDetailContract.View> implements MsgSystemDetailContract.Presenter<MsgSystemDetailContract.View>{

    private Api api;
    private Context mContext;

    @Inject
    public MsgSystemDetailPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }

    @Override
    public void getInformationById(String infoId) {
        // infoId goes to api exactly as given; null or empty ids are not checked here.
        Subscription rxSubscription = api.getInformationById(infoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetInformationByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetInformationByIdBean bean) {
                        // No else branch: a failed bean leaves the detail screen showing whatever
                        // it had before.
                        if(success(bean)){
                            mView.showInformationById(bean.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
