/*
 * Fetches one page of media photos through the injected Api and delivers it to
 * MediaPhotoContract.View. The request runs on the io scheduler and its result is observed on the
 * Android main thread. The Subscription is passed to the RxPresenter base, and both failure kinds
 * end in the same network-error message.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetMediaPhotoBean;
import com.evrinix.ccser.view.contract.tab4.MediaPhotoContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MediaPhotoPresenter extends RxPresenter<MediaPhotoContract.View>
    implements MediaPhotoContract.Presenter<MediaPhotoContract.View> {

  private Api api;

  @Inject public MediaPhotoPresenter(Api api) {
    this.api = api;
  }

  /**
   * For example, getMediaPhoto(1, 20) sends 1 and 20 unchanged. A successful reply passes only its
   * getData() payload to showMediaPhoto.
   */
  @Override public void getMediaPhoto(int pageIndex, int pageSize) {
    Subscription rxSubscription = api.getMediaPhoto(pageIndex, pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GetMediaPhotoBean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            mView.showError("网络错误");
          }

          @Override public void onNext(GetMediaPhotoBean data) {
            if (success(data)) {
              mView.showMediaPhoto(data.getData());
            } else {
              mView.showError("网络错误");
            }
          }
        });
    addSubscrebe(rxSubscription);
  }
}
