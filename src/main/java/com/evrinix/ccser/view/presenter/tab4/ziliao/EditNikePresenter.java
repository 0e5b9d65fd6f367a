/*
 * Checks whether a nickname already exists and saves profile changes, reporting each outcome to
 * the view. Both calls go through the injected Api on the IO scheduler, and results arrive on the
 * main thread. Each subscription is handed to the base presenter. A transport error and a response
 * that fails the inherited success check both show the same fixed error text.
 */
package com.evrinix.ccser.view.presenter.tab4.ziliao;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.NickNameIsExistBean;
import com.evrinix.ccser.bean.UpdateMemberBean;
import com.evrinix.ccser.view.contract.tab4.ziliao.EditNikeContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditNikePresenter extends RxPresenter<EditNikeContract.View> implements EditNikeContract.Presenter<EditNikeContract.View> {

    private Api api;

    @Inject
    public EditNikePresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getNickNameIsExist(String nickName) {
        Subscription rxSubscription = api.getNickNameIsExist(nickName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NickNameIsExistBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(NickNameIsExistBean data) {
                        if (success(data)) {
                            // The whole response bean goes to the view, which reads the existence
                            // result from it.
                            mView.showNickNameIsExist(data);
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void updateMember(String nickName, String gender, String birthday, String sing, String isPush) {
        // All five profile fields go out in one request, whatever the caller changed. On success
        // the view is only told that the update succeeded and receives no data.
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
                            mView.showupdateMember();
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        // The subscription is handed to the base presenter; this class keeps no reference of its
        // own.
        addSubscrebe(rxSubscription);
    }
}
