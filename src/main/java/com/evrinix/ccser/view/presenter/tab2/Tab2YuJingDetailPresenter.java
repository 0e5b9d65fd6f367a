/*
 * Presenter for one warning's detail screen: each public method starts one Api call on the RxJava
 * io scheduler and sends the outcome to mView, the view held by RxPresenter, on the Android main
 * thread. All of them follow the same shape. A network failure goes to showError, and a reply is
 * checked with the base class's success method. The subscription is then handed to addSubscrebe.
 * The methods share only api and mView, so they can be called in any order. Each callback uses
 * mView without a null check, so a view must be attached when the reply arrives.
 */
package com.evrinix.ccser.view.presenter.tab2;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.WarningByIdBean;
import com.evrinix.ccser.bean.WarningClueListBean;
import com.evrinix.ccser.bean.WarningCluePhoneByWidBean;
import com.evrinix.ccser.view.contract.tab2.Tab2YuJingDetailContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @ClassName Tab2YuJingDetailPresenter
 * @PackageName com.evrinix.ccser.view.presenter.tab2
 */

public class Tab2YuJingDetailPresenter extends RxPresenter<Tab2YuJingDetailContract.View>
        implements Tab2YuJingDetailContract.Presenter<Tab2YuJingDetailContract.View> {
    /**
     * Source of every Observable used here, set once by the injected constructor.
     */
    private Api api;
    private Context mContext;

    /**
     * Marked for injection so the Dagger factory can build the presenter from an Api and a Context
     * provider.
     */
    @Inject
    public Tab2YuJingDetailPresenter(Api api, Context mContext) {
        this.api = api;
        this.mContext = mContext;
    }


    @Override
    public void getWarningById(String id) {

        // subscribeOn(Schedulers.io()) moves the request off the caller's thread, and
        // observeOn(mainThread) brings the callbacks back, so the view methods below run on the UI
        // thread.
        Subscription rxSubscription = api.getWarningById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WarningByIdBean>() {

                    // Left empty because each request yields its reply through onNext, so nothing
                    // remains to do when the stream ends.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing failure ends here with one fixed message, and
                        // the Throwable itself is not passed on.
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(WarningByIdBean data) {
                        // A reply that fails success produces no view call at all, unlike
                        // getWarningClue, which reports it through showError.
                        if (success(data)) {
                            mView.showWarningById(data.getData());

                        }
                    }
                });
        // Passing the subscription to the base class's addSubscrebe keeps it with the presenter
        // instead of dropping the only reference.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getWarningClue(String wid, int pageIndex) {
        // The page size is fixed at 20 while pageIndex comes from the caller, so paging the clue
        // list means calling again with the next index.
        Subscription rxSubscription = api.getWarningClue(wid, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WarningClueListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(WarningClueListBean data) {
                        if (success(data)) {
                            mView.showWarningClue(data.getData());

                        } else {
                            // A reply that fails success is reported the same way as a network
                            // failure, so the view cannot tell the two apart.
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }


    @Override
    public void addWarningCollect(String wid) {
        Subscription rxSubscription = api.addWarningCollect(wid)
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
                    public void onNext(CommonSucBean data) {
                        // On success the view gets only a signal with no payload, and the
                        // collected state itself is not returned here.
                        if (success(data)) {
                            mView.showaddWarningCollect();

                        } else {
                            mView.showError("网络错误");

                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deleteWarningCollect(String wid) {
        Subscription rxSubscription = api.deleteWarningCollect(wid)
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
                    public void onNext(CommonSucBean data) {
                        if (success(data)) {
                            // Mirrors addWarningCollect: success yields showdeleteWarningCollect,
                            // and any other reply or failure yields showError.
                            mView.showdeleteWarningCollect();

                        } else {
                            mView.showError("网络错误");

                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void updateWarning(String id, String information) {
        // The information text goes to the server as given, and on success the view only hears
        // showupdateWarning.
        Subscription rxSubscription = api.updateWarning(id, information)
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
                    public void onNext(CommonSucBean data) {
                        if (success(data)) {
                            mView.showupdateWarning();

                        } else {
                            mView.showError("网络错误");

                        }
                    }
                });
        addSubscrebe(rxSubscription);


    }

    @Override
    public void addWarningCluePhone(String wid, String cid, String phone) {
        // Only wid and cid are sent to the Api. phone stays local and is handed back to
        // showaddWarningCluePhone once the server reports success, while a failing reply makes no
        // view call.
        Subscription rxSubscription = api.addWarningCluePhone(wid, cid)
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
                    public void onNext(CommonSucBean data) {
                        if (success(data)) {
                            mView.showaddWarningCluePhone(phone);

                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getWarningCluePhoneByWid(String wid) {
        // Reduces the reply to a boolean for the view: whether this warning already has any clue
        // phone entries.
        Subscription rxSubscription = api.getWarningCluePhoneByWid(wid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WarningCluePhoneByWidBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(WarningCluePhoneByWidBean data) {
                        if (success(data)) {
                            // True only when the list is non-null and has at least one entry, so a
                            // null list or a list of 0 entries gives false.
                            if (data.getData().getWarningCluePhone() != null && data.getData().getWarningCluePhone().size() > 0) {
                                mView.showWarningCluePhoneByWid(true);
                            } else {
                                mView.showWarningCluePhoneByWid(false);
                            }


                        } else {

                            // A reply that fails success also maps to false, so the view sees it
                            // the same as having no entries. Only a network failure reaches
                            // showError.
                            mView.showWarningCluePhoneByWid(false);

                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
