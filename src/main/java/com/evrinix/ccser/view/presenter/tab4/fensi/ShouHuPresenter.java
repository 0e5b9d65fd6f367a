/*
 * Loads a page of warnings for the logged-in member. getWarning reads the member from
 * ShareManeger's stored login, calls Api.getWarning with the page arguments and that member's mid,
 * and shows the result on the main thread. Both a rejected response and a thrown error end in
 * showError.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.tab4.fensi.ShouHuContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShouHuPresenter extends RxPresenter<ShouHuContract.View> implements ShouHuContract.Presenter<ShouHuContract.View> {

    private Api api;

    @Inject
    public ShouHuPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getWarning(int pageNum, int pageSize) {
        // The chain getLogin().getData().getMember() has no null checks, so this method expects a
        // stored login with member data.
        LoginBean.DataBean.MemberBean memberBean = ShareManeger.getInstance().getLogin().getData().getMember();

        // The six middle arguments are null. The mid is turned into a String by concatenation with
        // "", e.g. 42 becomes "42".
        Subscription rxSubscription = api.getWarning(pageNum,pageSize,null,null,null,null, null,null,""+memberBean.getMid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllWarningBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(AllWarningBean data) {
                        if (success(data)) {
                            mView.showWarning(data.getData());
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

}
