/*
 * Requests a submit token from the API on an IO thread and handles the answer on the Android main
 * thread, keeping the result in the shared static Constant.SUBMITTOKEN for other code to read. A
 * successful reply stores its data, an unsuccessful one resets the field to an empty string, and a
 * transport error shows a message on the view at most once until some reply arrives. Each
 * request's subscription is registered through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.token;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.Constant;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetTokenBean;
import com.evrinix.ccser.view.contract.token.TokenContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TokenPresenter extends RxPresenter implements TokenContract.Presenter {

    private Api api;
    // Set after a failed token request is reported, until a request gets an answer. Views ask for a
    // new token on every error, so a failure is reported once in a row, not in a loop without end.
    private boolean failing;

    @Inject
    public TokenPresenter(Api api) {
        this.api = api;
    }

    /**
     * Each call starts its own request, so when calls overlap, the reply that arrives last decides
     * the stored token.
     */
    @Override
    public void getToken() {
        Subscription rxSubscription =
                api.getToken()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<GetTokenBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!failing) {
                                    failing = true;
                                    mView.showError("网络错误");
                                }
                            }

                            @Override
                            public void onNext(GetTokenBean data) {
                                // Any reply, successful or not, clears the flag so that the next
                                // transport error is shown again.
                                failing = false;
                                if (success(data)) {
                                    Constant.SUBMITTOKEN = data.getData();
                                } else {
                                    Constant.SUBMITTOKEN = "";
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }
}
