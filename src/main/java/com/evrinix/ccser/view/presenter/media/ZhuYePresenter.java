/*
 * Loads one member's page data and sends follow and praise actions through the injected Api, then
 * hands each outcome to the attached view. Every method uses the same pattern. It calls an Api
 * observable, runs it on the io scheduler, delivers the result on the Android main thread, and
 * registers the Subscription with the base presenter through addSubscrebe. A transport error
 * always reaches the view as one fixed message. A response that fails the base success check gets
 * that same message, a different short message for the follow and praise actions, or nothing at
 * all in initMine. The methods share only api and mView, so no call order is required.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaByMidBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsByMidBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowGtByMidBean;
import com.evrinix.ccser.bean.InitMineBean;
import com.evrinix.ccser.bean.MediaMemberFollowByMidBean;
import com.evrinix.ccser.view.contract.media.ZhuYeContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhuYePresenter extends RxPresenter<ZhuYeContract.View> implements ZhuYeContract.Presenter<ZhuYeContract.View> {
	/**
	 * Set once by the injecting constructor and used by every request method.
	 */
	private Api api;

	@Inject
	public ZhuYePresenter(Api api) {
		this.api = api;
	}

	@Override
	public void initMine(String tmid) {
		// Results are delivered on the main thread, so onNext and onError can call the view
		// directly while the request itself runs on the io scheduler.
		Subscription rxSubscription = api.initMine(tmid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<InitMineBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.showError("网络错误");
			}

			@Override
			public void onNext(InitMineBean data) {
				// This branch has no else, so a response that fails the success check leaves the
				// view untouched, unlike the other loaders.
				if (success(data)) {
					mView.showinitMine(data.getData());
				}
			}
		});
		// Each call adds one more subscription to the base presenter, so overlapping requests are
		// all tracked.
		addSubscrebe(rxSubscription);
	}

	@Override
	public void getMediaByMid(int pageIndex, int pageSize, String mMid) {
		Subscription rxSubscription = api.getMediaByMid(pageIndex, pageSize, mMid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetMediaByMidBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.showError("网络错误");
			}

			@Override
			public void onNext(GetMediaByMidBean data) {
				if (success(data)) {
					mView.showgetMediaByMid(data.getData());
				} else {
					mView.showError("网络错误");
				}
			}
		});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void getWarning(int pageIndex, int pageSize, String mMid) {
		// Only the paging values and mMid are sent; the six arguments between them are always
		// null.
		Subscription rxSubscription = api.getWarning(pageIndex, pageSize, null, null, null,
				null, null, null, mMid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AllWarningBean>() {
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

	@Override
	public void getMediaMemberFollowByMid(int pageIndex, int pageSize, String mMid) {
		// The final argument is always the fixed string "2", whatever page or mid is asked for.
		Subscription rxSubscription = api.getMediaMemberFollowByMid(pageIndex, pageSize, mMid, "2").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MediaMemberFollowByMidBean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				mView.showError("网络错误");
			}

			@Override
			public void onNext(MediaMemberFollowByMidBean data) {
				if (success(data)) {
					mView.showgetMediaMemberFollowByMid(data.getData());
				} else {
					mView.showError("网络错误");
				}
			}
		});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void getMediaMemberFollowGtByMid(int pageIndex, int pageSize, String fMid) {
		Subscription rxSubscription = api.getMediaMemberFollowGtByMid(pageIndex, pageSize, fMid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetMediaMemberFollowGtByMidBean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				mView.showError("网络错误");
			}

			@Override
			public void onNext(GetMediaMemberFollowGtByMidBean data) {
				if (success(data)) {
					mView.showgetMediaMemberFollowGtByMid(data.getData());
				} else {
					mView.showError("网络错误");
				}
			}
		});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void getMediaMemberFollowFsByMid(int pageIndex, int pageSize, String mMid) {
		Subscription rxSubscription = api.getMediaMemberFollowFsByMid(pageIndex, pageSize, mMid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetMediaMemberFollowFsByMidBean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				mView.showError("网络错误");
			}

			@Override
			public void onNext(GetMediaMemberFollowFsByMidBean data) {
				if (success(data)) {
					mView.showgetMediaMemberFollowFsByMid(data.getData());
				} else {
					mView.showError("网络错误");
				}
			}
		});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void addMediaMemberFollow(final int type, final int position, String followMid) {
		Subscription rxSubscription = api.addMediaMemberFollow(followMid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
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
					mView.showaddMediaMemberFollow(type, position);
				} else {
					// A failed success check here shows a different fixed message from the
					// transport-error path in onError.
					mView.showError("11");
				}
			}
		});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void deleteMediaMemberFollow(String wmid) {
		Subscription rxSubscription = api.deleteMediaMemberFollow(wmid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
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
					mView.showdeleteMediaMemberFollow();
				} else {
					mView.showError("11");
				}
			}
		});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void addMediaPraise(final int position, String wmid) {
		Subscription rxSubscription = api.addMediaPraise(wmid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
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
					mView.showaddMediaPraise(position);
				} else {
					mView.showError("11");
				}
			}
		});
		addSubscrebe(rxSubscription);
	}

	@Override
	public void deleteMediaPraise(final int position, String wmid) {
		Subscription rxSubscription = api.deleteMediaPraise(wmid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonSucBean>() {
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
					mView.showdeleteMediaPraise(position);
				} else {
					mView.showError("11");
				}
			}
		});
		addSubscrebe(rxSubscription);
	}

}
