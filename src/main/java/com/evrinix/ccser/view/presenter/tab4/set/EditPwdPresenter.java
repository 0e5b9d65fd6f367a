/*
 * Sends a password change request through the injected Api and reports the outcome to the view.
 * updpswd passes the phone, the current password and the new password straight to the Api. The
 * call runs on the IO scheduler and its results arrive on the main thread. A successful response
 * calls showupdpswd. Both a failed response and a transport error show the same network error
 * message.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.view.contract.tab4.set.EditPwdContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditPwdPresenter extends RxPresenter<EditPwdContract.View> implements EditPwdContract.Presenter<EditPwdContract.View> {

    private Api api;

    @Inject
    public EditPwdPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void updpswd(String phone, String pswd, final String newPswd) {
        // The three arguments reach the Api unchanged; no format or emptiness check is done here.
        Subscription rxSubscription = api.updpswd(phone, pswd, newPswd)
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
                        // Unlike the contact and logout presenters, a response that fails success
                        // still reaches the view, through showError.
                        if (success(data)) {
                            mView.showupdpswd();
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });

        // The subscription is passed to addSubscrebe of RxPresenter rather than kept in a field.
        addSubscrebe(rxSubscription);
    }
}
