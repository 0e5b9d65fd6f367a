/*
 * Sends requests about the user's drafts through the injected Api and reports the results to
 * DraftContract.View. Each method runs its request on the io scheduler, observes it on the Android
 * main thread, and registers the Subscription with the RxPresenter base. The position argument is
 * echoed back to the view on success and is never sent to the server.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaDraftByMidBean;
import com.evrinix.ccser.view.contract.tab4.DraftContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DraftPresenter extends RxPresenter<DraftContract.View>
    implements DraftContract.Presenter<DraftContract.View> {

  private Api api;

  @Inject public DraftPresenter(Api api) {
    this.api = api;
  }

  /**
   * Paging values go straight to the Api. A successful reply passes its getData() list to
   * showgetMediaDraftByMid, and any other outcome yields the network-error message.
   */
  @Override public void getMediaDraftByMid(int pageIndex, int pageSize) {
    Subscription rxSubscription = api.getMediaDraftByMid(pageIndex, pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GetMediaDraftByMidBean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            mView.showError("网络错误");
          }

          @Override public void onNext(GetMediaDraftByMidBean data) {
            // The flag is set on the received bean before success(data) runs, so anything success
            // reads from it already sees true.
            data.showToast = true;
            if (success(data)) {
              mView.showgetMediaDraftByMid(data.getData());
            } else {
              mView.showError("网络错误");
            }
          }
        });
    addSubscrebe(rxSubscription);
  }

  /**
   * The seven string arguments are passed to api.reDraft in the same order they are declared here.
   * Only a successful reply reaches the view through showreDraft(position). An unsuccessful one
   * calls nothing on the view.
   */
  @Override
  public void reDraft(int position,String type, String id, String longitude, String latitude,
      String province, String city, String county) {
    Subscription rxSubscription =
        api.reDraft(type, id, longitude, latitude, province, city, county)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<CommonSucBean>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {
                mView.showError("网络错误");
              }

              @Override public void onNext(CommonSucBean data) {
                if (success(data)) {
                  mView.showreDraft(position);
                }
              }
            });
    addSubscrebe(rxSubscription);
  }

  /**
   * Only id is sent to the Api. The view hears back through showdeleteMediaDraft(position) only
   * when the reply succeeds, and through showError only on a transport error.
   */
  @Override public void deleteMediaDraft(int position, String id) {
    Subscription rxSubscription = api.deleteMediaDraft(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CommonSucBean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            mView.showError("网络错误");
          }

          @Override public void onNext(CommonSucBean data) {
            if (success(data)) {
              mView.showdeleteMediaDraft(position);
            }
          }
        });
    addSubscrebe(rxSubscription);
  }
}
