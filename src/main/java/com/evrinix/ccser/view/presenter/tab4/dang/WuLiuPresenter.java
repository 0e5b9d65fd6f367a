/*
 * Presenter that requests data through the injected Api on an IO thread and delivers results to
 * the attached view on the Android main thread. express fetches data for one number on every call.
 * expressGs first checks a ShareManeger cache and only goes to the network when nothing is stored,
 * saving a successful reply for later calls. Each subscription is handed to the base class through
 * addSubscrebe, and every callback reaches the view through the inherited mView field.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.ExpressBean;
import com.evrinix.ccser.bean.ExpressGsBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.tab4.dang.WuLiuContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WuLiuPresenter extends RxPresenter<WuLiuContract.View> implements WuLiuContract.Presenter<WuLiuContract.View>{

	private Api api;
    @Inject
    public WuLiuPresenter(Api api) {
        this.api=api;
    }

    /**
     * Fetches data for no on every call. A thrown error shows the fixed error text. A reply that
     * fails success(data) gets no view callback at all.
     */
    @Override
    public void express(String no) {
        Subscription rxSubscription = api.express(no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(ExpressBean data) {
                        if (success(data)){
                            mView.showaexpress(data.getData());
                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void expressGs() {
        // A cached bean is shown synchronously inside this call and no request is made; only the
        // miss path is asynchronous.
        if (ShareManeger.getInstance().HasExpressGsBean()){
            mView.showexpressGs(ShareManeger.getInstance().getExpressGsBean().getData());
        }else {
            Subscription rxSubscription = api.expressGs()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ExpressGsBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showError("网络错误");
                        }

                        @Override
                        public void onNext(ExpressGsBean data) {
                            if (success(data)){
                                // The reply is saved before it is shown, so a later expressGs call
                                // takes the cached branch. Only replies passing success are
                                // stored.
                                ShareManeger.getInstance().saveExpressGsBean(data);
                                mView.showexpressGs(data.getData());
                            }

                        }
                    });
            addSubscrebe(rxSubscription);
        }
    }
}
