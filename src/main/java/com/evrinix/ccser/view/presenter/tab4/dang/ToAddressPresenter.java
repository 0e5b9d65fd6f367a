/*
 * Sends a cid, a name, a phone number and the province, city, county and address fields to the Api
 * in one call, runs it on an IO thread and reports the outcome on the main thread. On success the
 * view's showaddChildrenDna runs. A failing response and a thrown error both show the same fixed
 * error text.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.view.contract.tab4.dang.ToAddressContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ToAddressPresenter extends RxPresenter<ToAddressContract.View>
	implements ToAddressContract.Presenter<ToAddressContract.View> {

	private Api api;

	@Inject
	public ToAddressPresenter(Api api) {
		this.api = api;
	}

	@Override
	public void addChildrenDna(String cid, String name, String phone, String province, String city, String county, String address) {
		// The arguments must stay in the order the Api method declares them. All seven are
		// Strings, so swapping two would still compile but would send the wrong fields.
		Subscription subscription = api.addChildrenDna(cid, name, phone, province, city, county, address)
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
				        // Any response that fails success ends in showError, so a submission
				        // always leads to exactly one of the two view callbacks unless no response
				        // and no error arrive.
				        if (success(commonSucBean)) {
					        mView.showaddChildrenDna();
				        } else {
					        mView.showError("网络错误");
				        }
			        }
		        });
		addSubscrebe(subscription);
	}
}
