/*
 * Forwards the user's actions on collected media to the injected Api and routes each reply back to
 * CollectContract.View. Every method follows the same pattern: it builds an Api observable, runs
 * the request on the RxJava io scheduler, delivers the callbacks on the Android main thread, and
 * hands the Subscription to the RxPresenter base through addSubscrebe. Most methods take a list
 * position that is never sent to the server. Instead it is passed back to the matching show
 * callback on success, so the view can act on the item that was tapped. A transport error always
 * ends in showError on the view.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaByCollectBean;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;
import com.evrinix.ccser.view.contract.tab4.CollectContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectPresenter extends RxPresenter<CollectContract.View>
    implements CollectContract.Presenter<CollectContract.View> {

  /**
   * Set once by the injecting constructor and shared by all seven request methods, each of which
   * builds a fresh observable from it.
   */
  private Api api;

  @Inject public CollectPresenter(Api api) {
    this.api = api;
  }

  /**
   * pageIndex and pageSize go to the Api unchanged. A successful reply passes only its getData()
   * payload to the view. An unsuccessful reply and a transport error both produce the same
   * network-error message, so the view cannot tell them apart.
   */
  @Override public void getMediaByCollect(int pageIndex, int pageSize) {
    // subscribeOn(Schedulers.io()) keeps the request off the main thread, and
    // observeOn(AndroidSchedulers.mainThread()) makes onNext and onError run on the main thread,
    // where touching mView is allowed.
    Subscription rxSubscription = api.getMediaByCollect(pageIndex, pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GetMediaByCollectBean>() {
          // Completion needs no handling, because every view update happens in onNext or onError.
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            mView.showError("网络错误");
          }

          @Override public void onNext(GetMediaByCollectBean data) {
            if (success(data)) {
              mView.showMediaByCollect(data.getData());
            } else {
              mView.showError("网络错误");
            }
          }
        });
    // The subscription is only handed to the base class here. Nothing in this presenter
    // unsubscribes it.
    addSubscrebe(rxSubscription);
  }

  /**
   * Only wmid reaches the Api. The position is captured by the anonymous observer and echoed to
   * showaddMediaMemberFollow when the reply succeeds.
   */
  @Override public void addMediaMemberFollow(int position, String wmid) {
    Subscription rxSubscription = api.addMediaMemberFollow(wmid)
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
              mView.showaddMediaMemberFollow(position);
            } else {
              mView.showError("11");
            }
          }
        });
    addSubscrebe(rxSubscription);
  }

  /**
   * The counterpart of deleteMediaPraise. Both send only wmid, and each echoes the position to its
   * own view callback when the reply succeeds.
   */
  @Override public void addMediaPraise(int position, String wmid) {
    Subscription rxSubscription = api.addMediaPraise(wmid)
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
              mView.showaddMediaPraise(position);
            } else {
              mView.showError("11");
            }
          }
        });
    addSubscrebe(rxSubscription);
  }

  /**
   * Mirrors addMediaPraise with a different Api call and view callback.
   */
  @Override public void deleteMediaPraise(int position, String wmid) {
    Subscription rxSubscription = api.deleteMediaPraise(wmid)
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
              mView.showdeleteMediaPraise(position);
            } else {
              mView.showError("11");
            }
          }
        });
    addSubscrebe(rxSubscription);
  }

  /**
   * On success the position goes to showadeleteMediaCollect, so the view can act on that row.
   */
  @Override public void deleteMediaCollect(int position, String wmid) {
    Subscription rxSubscription = api.deleteMediaCollect(wmid)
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
              mView.showadeleteMediaCollect(position);
            } else {
              mView.showError("11");
            }
          }
        });
    addSubscrebe(rxSubscription);
  }

  /**
   * The Api call takes no argument; position is kept only to pass to showgetMediaReportType along
   * with the returned data. An unsuccessful reply leaves the view untouched, and only a transport
   * error reaches showError.
   */
  @Override public void getMediaReportType(int position) {
    Subscription rxSubscription = api.getMediaReportType()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GetMediaReportTypeBean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            mView.showError("网络错误");
          }

          @Override public void onNext(GetMediaReportTypeBean data) {
            if (success(data)) {
              mView.showgetMediaReportType(position, data.getData());
            }
          }
        });
    addSubscrebe(rxSubscription);
  }

  /**
   * wmid and type are forwarded to the Api in that order. Success reports the original position
   * through showaddMediaReport.
   */
  @Override public void addMediaReport(int position, String wmid, String type) {
    Subscription rxSubscription = api.addMediaReport(wmid, type)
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
              mView.showaddMediaReport(position);
            } else {
              mView.showError("11");
            }
          }
        });
    addSubscrebe(rxSubscription);
  }
}
