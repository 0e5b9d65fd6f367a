/*
 * Fetches one page of forward records for a media item through the injected Api and passes the
 * list to the attached view. The request runs on the io scheduler, and its result arrives on the
 * Android main thread. The Subscription is registered with the base presenter. A transport error
 * and a response that fails the base success check both show the same fixed message.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetMediaForwardByIdBean;
import com.evrinix.ccser.view.contract.media.ZhuanContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhuanPresenter extends RxPresenter<ZhuanContract.View> implements ZhuanContract.Presenter<ZhuanContract.View> {
	private Api api;

	@Inject
	public ZhuanPresenter(Api api) {
		this.api = api;
	}

	@Override
	public void getMediaForwardById(int pageIndex, int pageSize, String wmid) {
		Subscription rxSubscription = api.getMediaForwardById(pageIndex, pageSize, wmid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetMediaForwardByIdBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.showError("网络错误");
			}

			@Override
			public void onNext(GetMediaForwardByIdBean data) {
				// The flag is set before success is called, so the check sees it for this
				// response.
				data.showToast = true;
				if (success(data)) {
					mView.showgetMediaForwardById(data.getData());
				} else {
					mView.showError("网络错误");
				}
			}
		});
		// Each call registers one more subscription with the base presenter.
		addSubscrebe(rxSubscription);
	}

}
