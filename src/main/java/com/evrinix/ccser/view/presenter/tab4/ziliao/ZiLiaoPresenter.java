/*
 * Loads the member profile and saves changes to it, passing results to the view. Both calls go
 * through the injected Api on the IO scheduler, with results on the main thread, and each
 * subscription is handed to the base presenter. Only a transport error shows the fixed error text.
 * A response that fails the inherited success check reaches the view in no way.
 */
package com.evrinix.ccser.view.presenter.tab4.ziliao;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetMemberBean;
import com.evrinix.ccser.bean.UpdateMemberBean;
import com.evrinix.ccser.view.contract.tab4.ziliao.ZiLiaoContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZiLiaoPresenter extends RxPresenter<ZiLiaoContract.View> implements ZiLiaoContract.Presenter<ZiLiaoContract.View> {

    private Api api;

    @Inject
    public ZiLiaoPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void updateMember(String nickName, String gender, String birthday, String sing, String isPush) {
        // All five profile fields are sent together in one request.
        Subscription rxSubscription = api.updateMember(nickName, gender, birthday, sing, isPush).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateMemberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(UpdateMemberBean data) {
                        if (success(data)) {
                            // On success the view only learns that the update worked. A failed
                            // success check is dropped without an error message, unlike in
                            // EditNikePresenter.
                            mView.showupdateMember();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getMember() {
        // The member request is made with null as its only argument.
        Subscription rxSubscription = api.getMember(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMemberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMemberBean data) {
                        if (success(data)) {
                            // Only the inner data of the response reaches the view, and only when
                            // it passes the success check.
                            mView.showMember(data.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
