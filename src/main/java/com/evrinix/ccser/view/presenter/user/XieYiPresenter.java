/*
 * Fetches the profile for the given type through the injected Api on the io scheduler and hands
 * its data payload to mView on the main thread, registering the subscription through addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.user;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.view.contract.user.XieYiContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XieYiPresenter extends RxPresenter<XieYiContract.View> implements XieYiContract.Presenter<XieYiContract.View> {
	private Api api;

	@Inject
	public XieYiPresenter(Api api) {
		this.api = api;
	}


	@Override
	public void getProfile(String type) {
		Subscription rxSubscription = api.getProfile(type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ProfileBean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						mView.showError("网络错误");
					}

					@Override
					public void onNext(ProfileBean data) {
						// With no else branch, a response failing success never reaches the view,
						// while a thrown error still shows the fixed message.
						if (success(data)) {
							mView.showProfile(data.getData());
						}
					}
				});
		addSubscrebe(rxSubscription);
	}
}
