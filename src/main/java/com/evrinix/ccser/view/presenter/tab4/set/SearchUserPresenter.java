/*
 * Looks up members by phone number, one page at a time, through the injected Api and shows the
 * results. getMemberByPhone runs the request on the IO scheduler and handles its callbacks on the
 * main thread. The payload of a successful response goes to showgetMemberByPhone. A failed
 * response and a transport error both show the fixed network error message.
 */
package com.evrinix.ccser.view.presenter.tab4.set;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetMemberByPhoneBean;
import com.evrinix.ccser.view.contract.tab4.set.SearchUserContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchUserPresenter extends RxPresenter<SearchUserContract.View> implements SearchUserContract.Presenter<SearchUserContract.View> {

    private Api api;

    @Inject
    public SearchUserPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMemberByPhone(int pageIndex, int pageSize, String phone) {
        // pageIndex and pageSize go to the Api unchanged; this presenter does no range check and
        // keeps no current page. The caller must track the page, for example by passing the next
        // index when it wants more results.
        Subscription rxSubscription = api.getMemberByPhone(pageIndex, pageSize, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMemberByPhoneBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMemberByPhoneBean data) {
                        if (success(data)) {
                            // Only the getData() payload is passed on. The view must decide
                            // whether to add it to the results it already shows or replace them.
                            mView.showgetMemberByPhone(data.getData());
                        }else {
                            mView.showError("网络错误");
                        }
                    }
                });

        // The subscription is handed to addSubscrebe rather than kept here.
        addSubscrebe(rxSubscription);
    }
}
