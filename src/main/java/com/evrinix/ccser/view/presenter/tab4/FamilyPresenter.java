/*
 * Loads the member profile and its family list and changes family links through the injected Api,
 * reporting each result to FamilyContract.View. Every request runs on the io scheduler, its
 * callbacks run on the Android main thread, and its Subscription is stored through the base
 * presenter's addSubscrebe. The two load methods update the view only on success. The three change
 * methods echo the caller's position on success and show the network-error message otherwise.
 */
package com.evrinix.ccser.view.presenter.tab4;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMemberBean;
import com.evrinix.ccser.bean.GetMemberFamilyBean;
import com.evrinix.ccser.view.contract.tab4.FamilyContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FamilyPresenter extends RxPresenter<FamilyContract.View>
    implements FamilyContract.Presenter<FamilyContract.View> {

  private Api api;

  @Inject public FamilyPresenter(Api api) {
    this.api = api;
  }

  /**
   * Calls api.getMember with null as its argument. Only a successful reply reaches showMember, and
   * a failed reply produces no view call.
   */
  @Override public void getMember() {
    Subscription rxSubscription = api.getMember(null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GetMemberBean>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            mView.showError("网络错误");
          }

          @Override public void onNext(GetMemberBean data) {
            if (success(data)) {
              mView.showMember(data.getData());
            }
          }
        });
    addSubscrebe(rxSubscription);
  }

  /**
   * Same flow as getMember. Success hands the getData() payload to showgetMemberFamily, and a
   * failed reply is silent.
   */
  @Override public void getMemberFamily() {
    Subscription rxSubscription = api.getMemberFamily()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GetMemberFamilyBean>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            mView.showError("网络错误");
          }

          @Override public void onNext(GetMemberFamilyBean data) {
            if (success(data)) {
              mView.showgetMemberFamily(data.getData());
            }
          }
        });
    addSubscrebe(rxSubscription);
  }

  /**
   * fMid and type are forwarded to the Api in that order. The position is kept only for
   * showaddMemberFamily.
   */
  @Override public void addMemberFamily(int position, String fMid, String type) {
    Subscription rxSubscription = api.addMemberFamily(fMid, type)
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
              mView.showaddMemberFamily(position);
            } else {
              mView.showError("网络错误");
            }
          }
        });
    addSubscrebe(rxSubscription);
  }

  /**
   * The Api call takes no arguments. The position is used only to tell the view which item to
   * update through showupdateStatusGet.
   */
  @Override public void updateStatusGet(int position) {
    Subscription rxSubscription = api.updateStatusGet()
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
              mView.showupdateStatusGet(position);
            } else {
              mView.showError("网络错误");
            }
          }
        });
    addSubscrebe(rxSubscription);
  }

  /**
   * Sends only fMid. Both an unsuccessful reply and a transport error produce the same
   * network-error message.
   */
  @Override public void deleteMemberFamily(int position, String fMid) {
    Subscription rxSubscription = api.deleteMemberFamily(fMid)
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
              mView.showdeleteMemberFamily(position);
            } else {
              mView.showError("网络错误");
            }
          }
        });
    addSubscrebe(rxSubscription);
  }
}
