/*
 * Backs a second detail screen with two read-only Api calls: the entry loaded by id, and the
 * profile value stored under the key dnaExplain. Both run on an IO thread, deliver on the main
 * thread, register their subscription through addSubscrebe and show the fixed error text on a
 * thrown error. A response that fails success is ignored and the view is not told.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.view.contract.tab4.dang.DangDetail3Contract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DangDetail3Presenter extends RxPresenter<DangDetail3Contract.View>
	implements DangDetail3Contract.Presenter<DangDetail3Contract.View> {

	private Api api;

	@Inject
	public DangDetail3Presenter(Api api) {
		this.api = api;
	}

	@Override
	public void getChildrenArchivesDnaById(String id) {
		// Same request and handling as the method of this name in DangDetail2Presenter; only the
		// view contract differs.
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
		addSubscrebe(subscription);
	}

	@Override
	public void getProfile() {
		// Differs from DangDetail2Presenter.getProfile only in the key, which there is
		// customerServicePhone.
		Subscription subscription = api.getProfile("dnaExplain")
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
}
