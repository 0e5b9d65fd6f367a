/*
 * Drives a detail screen through four Api calls, each run on an IO thread with its callbacks on
 * the Android main thread, and passes the results to the view held by the RxPresenter base. Two
 * calls read: one loads the entry for a given id, and the other loads the profile value stored
 * under the fixed key customerServicePhone. Two calls write: one updates an entry's status and
 * returnOddNum, and the other adds a receipt for an entry id. Every subscription goes to
 * addSubscrebe, and every thrown error reaches the view as the same fixed error text.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.view.contract.tab4.dang.DangDetail2Contract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DangDetail2Presenter extends RxPresenter<DangDetail2Contract.View>
	implements DangDetail2Contract.Presenter<DangDetail2Contract.View> {

	/**
	 * Set only in the constructor and used by every request below.
	 */
	private Api api;

	@Inject
	public DangDetail2Presenter(Api api) {
		this.api = api;
	}

	@Override
	public void getChildrenArchivesDnaById(String id) {
		// The request runs on Schedulers.io(), and onNext and onError are observed on the main
		// thread, so the view methods are always called on the UI thread. A response that fails
		// the success check is dropped here without a word, so the view gets neither data nor an
		// error for it.
		Subscription subscription = api.getChildrenArchivesDnaById(id)
		        .subscribeOn(Schedulers.io())
		        .observeOn(AndroidSchedulers.mainThread())
		        .subscribe(new Observer<ChildrenArchivesDnaByIdBean>() {
			        @Override
			        public void onCompleted() {
			        }

			        @Override
			        public void onError(Throwable e) {
				        mView.showError("网络错误");
			        }

			        @Override
			        public void onNext(ChildrenArchivesDnaByIdBean childrenArchivesDnaByIdBean) {
				        if (success(childrenArchivesDnaByIdBean)) {
					        mView.showChildrenArchivesDnaById(childrenArchivesDnaByIdBean.getData());
				        }
			        }
		        });
		// Hands the subscription to the base class so it is kept with the presenter's other
		// subscriptions instead of being discarded.
		addSubscrebe(subscription);
	}

	@Override
	public void getProfile() {
		// The key passed to getProfile selects which profile value comes back.
		// DangDetail3Presenter asks for dnaExplain instead.
		Subscription subscription = api.getProfile("customerServicePhone")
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
			        public void onNext(ProfileBean profileBean) {
				        if (success(profileBean)) {
					        mView.showgetProfile(profileBean.getData());
				        }
			        }
		        });
		addSubscrebe(subscription);
	}

	@Override
	public void updateChildrenDna(String id, String status, String returnOddNum) {
		// Unlike the two read calls, a write whose response fails the success check is reported
		// with the same error text as a thrown error, so the view cannot tell a rejected update
		// from a network failure.
		Subscription subscription = api.updateChildrenDna(id, status, returnOddNum)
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
			        public void onNext(CommonSucBean commonSucBean) {
				        if (success(commonSucBean)) {
					        mView.showupdateChildrenDna();
				        } else {
					        mView.showError("网络错误");
				        }
			        }
		        });
		addSubscrebe(subscription);
	}

	@Override
	public void addChildrenDnaReceipt(String childrenDnaId) {
		// Same handling as updateChildrenDna: showaddChildrenDnaReceipt runs only when success
		// passes, and the fixed error text is shown otherwise.
		Subscription subscription = api.addChildrenDnaReceipt(childrenDnaId)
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
			        public void onNext(CommonSucBean commonSucBean) {
				        if (success(commonSucBean)) {
					        mView.showaddChildrenDnaReceipt();
				        } else {
					        mView.showError("网络错误");
				        }
			        }
		        });
		addSubscrebe(subscription);
	}
}
