/*
 * Submits a real name and ID card number in one Api call. When the response passes success, it
 * stores a true real-name flag in ShareManeger and then tells the view. A failing response and a
 * thrown error both show the fixed error text, and in those cases the stored flag is not changed.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.tab4.dang.RenZhengContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RenZhengPresenter extends RxPresenter<RenZhengContract.View>
	implements RenZhengContract.Presenter<RenZhengContract.View> {

	private Api api;

	@Inject
	public RenZhengPresenter(Api api) {
		this.api = api;
	}

	@Override
	public void addMemberRealNameVo(String realName, String idcard) {
		Subscription subscription = api.addMemberRealNameVo(realName, idcard)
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
							// The flag is written before the view is notified. Nothing in this
							// presenter ever sets it back to false.
							ShareManeger.getInstance().saveMemberRealName(true);
							mView.showaddMemberRealNameVo();
						} else {
							mView.showError("网络错误");
						}
					}
				});
		addSubscrebe(subscription);
	}
}
