/*
 * Drives the registration screen: each of the four methods starts one request on the injected Api,
 * runs it on the io scheduler, and delivers the result on the Android main thread to mView as
 * either a bean or an error message. Every subscription is handed to addSubscrebe from
 * RxPresenter. The methods share no state besides api and mView, and none needs another to have
 * run first.
 */
package com.evrinix.ccser.view.presenter.user;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.AddMemberBean;
import com.evrinix.ccser.bean.NickNameIsExistBean;
import com.evrinix.ccser.bean.PhoneIsExistBean;
import com.evrinix.ccser.bean.SendYzmBean;
import com.evrinix.ccser.view.contract.user.RegContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegPresenter extends RxPresenter<RegContract.View> implements RegContract.Presenter<RegContract.View> {
	/**
	 * Set once by the injected constructor; it is the only source of the observables used below.
	 */
	private Api api;

	@Inject
	public RegPresenter(Api api) {
		this.api = api;
	}

	@Override
	public void addMember(String nickName, String phone, String pswd, String yzm, String latitude, String longitude, String province, String city, String county) {
		// subscribeOn puts the request on an io thread, and observeOn brings every callback back
		// to the main thread so mView can update the UI directly.
		Subscription rxSubscription = api.addMember(nickName, phone, pswd, yzm, latitude, longitude, province, city, county)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<AddMemberBean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// A transport error and a response rejected by success end in the same
						// fixed message, so the view cannot tell the two apart.
						mView.showError("网络错误");
					}

					@Override
					public void onNext(AddMemberBean data) {
						// success is inherited from RxPresenter; only when it passes does the
						// whole bean reach the view.
						if (success(data)) {
							mView.showMember(data);
						} else {
							mView.showError("网络错误");
						}
					}
				});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void sendYzm(String phone) {
		// The second argument is always the constant "reg" here, while the phone comes from the
		// caller.
		Subscription rxSubscription = api.sendYzm(phone, "reg")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<SendYzmBean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						mView.showError("网络错误");

					}

					@Override
					public void onNext(SendYzmBean data) {
						if (success(data)) {

							// Only the data payload of the bean is passed on, not the bean itself.
							mView.showYzm(data.getData());
						} else {
							mView.showError("网络错误");
						}
					}
				});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void getPhoneIsExist(String phone) {
		Subscription rxSubscription = api.getPhoneIsExist(phone)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<PhoneIsExistBean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						mView.showError("网络错误");
					}

					@Override
					public void onNext(PhoneIsExistBean data) {
						if (success(data)) {

							mView.showPhoneIsExist(data);
						} else {
							mView.showError("网络错误");
						}
					}
				});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void getNickNameIsExist(String nickName) {
		Subscription rxSubscription = api.getNickNameIsExist(nickName)
				.subscribeOn(Schedulers.io())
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

							mView.showNickNameIsExist(data);
						} else {
							mView.showError("网络错误");
						}
					}
				});
		addSubscrebe(rxSubscription);
	}
}
