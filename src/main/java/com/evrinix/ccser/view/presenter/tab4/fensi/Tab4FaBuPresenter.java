/*
 * Loads the member's paged media list and adds or removes a praise on one media item through the
 * injected Api. Each call runs on the io scheduler, returns to the main thread, passes a
 * successful response to the view, and registers its Subscription with the base presenter. The
 * praise calls carry the list position through the callback so that the view gets it back with the
 * outcome. A rejected praise reports "11", while a rejected list load reports the network message.
 */
package com.evrinix.ccser.view.presenter.tab4.fensi;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaByMidBean;
import com.evrinix.ccser.view.contract.tab4.fensi.Tab4FaBuContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab4FaBuPresenter extends RxPresenter<Tab4FaBuContract.View> implements Tab4FaBuContract.Presenter<Tab4FaBuContract.View> {

    private Api api;

    @Inject
    public Tab4FaBuPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMediaByMid(int pageNum, int pageSize) {
        /**
         * pageNum    页数
         * pageSize   每页元素数量
         */
        Subscription rxSubscription = api.getMediaByMid(pageNum, pageSize,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaByMidBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(GetMediaByMidBean data) {
                        if (success(data)) {
                            mView.showgetMediaByMid(data.getData());
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Only wmid is sent; position is captured by the Observer and echoed to showaddMediaPraise so
     * the view can update that item.
     */
    @Override
    public void addMediaPraise(int position,String wmid) {
        Subscription rxSubscription = api.addMediaPraise(wmid)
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
                            mView.showaddMediaPraise(position);
                        } else {
                            mView.showError("11");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Mirrors addMediaPraise with the same threading and error handling, but calls
     * deleteMediaPraise and reports through showdeleteMediaPraise.
     */
    @Override
    public void deleteMediaPraise(int position,String wmid) {
        Subscription rxSubscription = api.deleteMediaPraise(wmid)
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
                            mView.showdeleteMediaPraise(position);
                        } else {
                            mView.showError("11");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
