/*
 * Loads the data for a tab screen through five independent Api calls. Each call runs on an IO
 * thread, delivers on the main thread and passes its subscription to addSubscrebe. When success
 * fails, the archive list and the real-name lookup forward the response code 001-001 to showError
 * as the message itself; every other failing code is ignored. The real-name lookup also stores a
 * true status in ShareManeger. The other three calls show data only on success and stay silent
 * otherwise, and every thrown error shows the fixed error text.
 */
package com.evrinix.ccser.view.presenter.tab4.dang;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.ChildrenArchiveBean;
import com.evrinix.ccser.bean.ChildrenDnaToSuccessBean;
import com.evrinix.ccser.bean.GetWarningStatusByCidBean;
import com.evrinix.ccser.bean.ImgCarouselBean;
import com.evrinix.ccser.bean.MemberRealNameVoByMidBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.tab4.dang.Tab4DangContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab4DangPresenter extends RxPresenter<Tab4DangContract.View>
	implements Tab4DangContract.Presenter<Tab4DangContract.View> {

	private Api api;

	@Inject
	public Tab4DangPresenter(Api api) {
		this.api = api;
	}

	@Override
	public void getChildrenArchivesByMid() {
		Subscription subscription = api.getChildrenArchivesByMid()
		        .subscribeOn(Schedulers.io())
		        .observeOn(AndroidSchedulers.mainThread())
		        .subscribe(new Observer<ChildrenArchiveBean>() {
			        @Override
			        public void onCompleted() {
			        }

			        @Override
			        public void onError(Throwable e) {
				        mView.showError("网络错误");
			        }

			        @Override
			        public void onNext(ChildrenArchiveBean childrenArchiveBean) {
				        if (success(childrenArchiveBean)) {
					        mView.showChildrenArchive(childrenArchiveBean.getData());
				        } else if ("001-001".equals(childrenArchiveBean.code)) {
                            // Only the exact code 001-001 reaches the view, passed as the message
                            // text, and any other failing code is dropped. The literal is the
                            // receiver of equals, so a null code does not throw.
                            mView.showError(childrenArchiveBean.code);
                        }
			        }
		        });
		addSubscrebe(subscription);
	}

	@Override
	public void getMemberRealNameVoByMid() {
		Subscription subscription = api.getMemberRealNameVoByMid()
		        .subscribeOn(Schedulers.io())
		        .observeOn(AndroidSchedulers.mainThread())
		        .subscribe(new Observer<MemberRealNameVoByMidBean>() {
			        @Override
			        public void onCompleted() {
			        }

			        @Override
			        public void onError(Throwable e) {
				        mView.showError("网络错误");
			        }

			        @Override
			        public void onNext(MemberRealNameVoByMidBean memberRealNameVoByMidBean) {
				        if (success(memberRealNameVoByMidBean)) {
							// Only a true status is saved. A false status leaves whatever
							// ShareManeger already holds, so the flag saved by RenZhengPresenter
							// is never cleared here.
							if (memberRealNameVoByMidBean.getData().isStatus()) {
								ShareManeger.getInstance().saveMemberRealName(true);
							}
					        // The view receives the status whether it is true or false.
					        mView.showMemberRealNameVoByMid(memberRealNameVoByMidBean.getData().isStatus());
				        } else if ("001-001".equals(memberRealNameVoByMidBean.code)) {
                            mView.showError(memberRealNameVoByMidBean.code);
                        }
			        }
		        });
		addSubscrebe(subscription);
	}

	@Override
	public void getImgCarousel() {
		// The argument 1 is fixed, so this presenter always requests the carousel for that same
		// value.
		Subscription subscription = api.getImgCarousel("1")
		        .subscribeOn(Schedulers.io())
		        .observeOn(AndroidSchedulers.mainThread())
		        .subscribe(new Observer<ImgCarouselBean>() {
			        @Override
			        public void onCompleted() {
			        }

			        @Override
			        public void onError(Throwable e) {
				        mView.showError("网络错误");
			        }

			        @Override
			        public void onNext(ImgCarouselBean imgCarouselBean) {
				        if (success(imgCarouselBean)) {
					        mView.showgetImgCarousel(imgCarouselBean.getData());
				        }
			        }
		        });
		addSubscrebe(subscription);
	}

	@Override
	public void getChildrenDnaToSuccess() {
		Subscription subscription = api.getChildrenDnaToSuccess()
		        .subscribeOn(Schedulers.io())
		        .observeOn(AndroidSchedulers.mainThread())
		        .subscribe(new Observer<ChildrenDnaToSuccessBean>() {
			        @Override
			        public void onCompleted() {
			        }

			        @Override
			        public void onError(Throwable e) {
				        mView.showError("网络错误");
			        }

			        @Override
			        public void onNext(ChildrenDnaToSuccessBean childrenDnaToSuccessBean) {
				        if (success(childrenDnaToSuccessBean)) {
					        mView.showggetChildrenDnaToSuccess(childrenDnaToSuccessBean.getData());
				        }
			        }
		        });
		addSubscrebe(subscription);
	}

	@Override
	public void getWarningStatusByCid(String cid) {
		Subscription subscription = api.getWarningStatusByCid(cid)
		        .subscribeOn(Schedulers.io())
		        .observeOn(AndroidSchedulers.mainThread())
		        .subscribe(new Observer<GetWarningStatusByCidBean>() {
			        @Override
			        public void onCompleted() {
			        }

			        @Override
			        public void onError(Throwable e) {
				        mView.showError("网络错误");
			        }

			        @Override
			        public void onNext(GetWarningStatusByCidBean getWarningStatusByCidBean) {
				        if (success(getWarningStatusByCidBean)) {
					        // cid is the captured request parameter and is passed back with the
					        // data. Several calls can be in flight at once and their replies can
					        // arrive in any order, so this is the only link from a reply to the
					        // cid it answers.
					        mView.showgetWarningStatusByCid(cid,getWarningStatusByCidBean.getData());
				        }
			        }
		        });
		addSubscrebe(subscription);
	}
}
