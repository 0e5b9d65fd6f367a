/*
 * Backs a screen that loads media labels, adds or removes a member's label, and binds a
 * third-party account, each through one call on the injected Api run on the io scheduler with
 * results on the main thread. Two paths write local state through ShareManeger before telling the
 * view: a successful label add saves a flag, and a successful bind saves the returned LoginBean.
 * The position argument of the label methods never reaches the Api and is only echoed back to
 * mView. Every subscription goes to addSubscrebe.
 */
package com.evrinix.ccser.view.presenter.user;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.MediaLabelByTypeBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.user.SetPwdContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPwdPresenter extends RxPresenter<SetPwdContract.View> implements SetPwdContract.Presenter<SetPwdContract.View> {
	private Api api;

	@Inject
	public SetPwdPresenter(Api api) {
		this.api = api;
	}

	@Override
	public void getMediaLabelByType() {
		Subscription rxSubscription = api.getMediaLabelByType()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<MediaLabelByTypeBean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						mView.showError("网络错误");
					}

					@Override
					public void onNext(MediaLabelByTypeBean data) {
						// There is no else branch here, so a response failing success leads to no
						// call on the view at all.
						if (success(data)) {

							mView.showMediaLabelByType(data.getData());
						}
					}
				});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void addMediaMemberLabel(int position,String lids) {
		Subscription rxSubscription = api.addMediaMemberLabel(lids)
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
						if (success(data)) {
							// The flag is written before showaddMediaMemberLabel runs, so it is
							// already stored when the view is told.
							ShareManeger.getInstance().saveUserLabel(true);
							mView.showaddMediaMemberLabel(position);
						} else {
							mView.showError("网络错误");
						}
					}
				});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void deleteMediaMemberLabel(int position,String lids) {
		Subscription rxSubscription = api.deleteMediaMemberLabel(lids)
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
						if (success(data)) {
							// Delete writes nothing through ShareManeger, so the flag saved by an
							// earlier add is left as it was.
							mView.showdeleteMediaMemberLabel(position);
						} else {
							mView.showError("网络错误");
						}
					}
				});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void bindMemberThird(String type, String thirdName, String phone, String pswd, String latitude, String longitude, String province, String city, String county) {
		Subscription rxSubscription = api.bindMemberThird(type, thirdName, phone, pswd, latitude, longitude, province, city, county)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<LoginBean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						mView.showError("网络错误");
					}

					@Override
					public void onNext(LoginBean data) {
						if (success(data)) {
							// The login is saved first; then only its data payload goes to the
							// view.
							ShareManeger.getInstance().saveLogin(data);

							mView.showbindMemberThird(data.getData());
						} else {
							mView.showError("网络错误");
						}
					}
				});
		addSubscrebe(rxSubscription);
	}
}
