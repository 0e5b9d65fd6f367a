/*
 * Deletes a single uploaded image, or a set of them, on the server through one of six Api
 * endpoints, and reports the outcome to an ImgDelContract view. Each method follows the same path:
 * the request runs on the IO scheduler, the result is observed on the Android main thread, and the
 * subscription goes to the RxPresenter base through addSubscrebe. A response that passes
 * success(data) calls showDeleteImg with the caller's type, which is never sent to the server and
 * only comes back to the view. A transport error shows a fixed error message, and a response that
 * fails success(data) produces no view call at all.
 */
package com.evrinix.ccser.view.presenter;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.view.contract.ImgDelContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImgDelPresenter extends RxPresenter<ImgDelContract.View> implements ImgDelContract.Presenter<ImgDelContract.View> {

    /**
     * Injected through the constructor by ImgDelPresenter_Factory and shared by every delete
     * method.
     */
    private Api api;

    @Inject
    public ImgDelPresenter(Api api) {
        this.api = api;
    }


    /**
     * 前端图片删除
     *
     * @param type
     * @param id   图片id
     */
    @Override
    public void deleteChildrenImg(final int type, final String id) {
        // The second argument names the server table the image belongs to; here it is
        // "mw_children".
        Subscription rxSubscription = api.deleteChildrenImg(id,"mw_children")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonSucBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is the same whatever the cause of the failure, so the view
                        // cannot tell one kind of error from another.
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(CommonSucBean data) {
                        // When success(data) is false, neither showDeleteImg nor showError is
                        // called, so the view gets no feedback.
                        if (success(data)) {
                            mView.showDeleteImg(type);
                        }
                    }
                });
        // Registering with the base presenter keeps this request together with the presenter's
        // other subscriptions instead of leaving it loose.
        addSubscrebe(rxSubscription);
    }


    /**
     * 告警删除图片
     * @param type
     * @param id  图片id
     */
    @Override
    public void WarndelChildrenImg(final int type,String id) {
        // Same flow as deleteChildrenImg, but the second argument is "mw_warning_clue".
        Subscription rxSubscription = api.WarndelChildrenImg(id,"mw_warning_clue")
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

                            mView.showDeleteImg(type);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deleteWarningAppealImg(final int type, String id) {
        // This endpoint takes only the image id and no table name.
        Subscription rxSubscription = api.deleteWarningAppealImg(id)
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

                            mView.showDeleteImg(type);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deleteWarningImg(final int type, String id) {
        Subscription rxSubscription = api.deleteWarningImg(id)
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
                            mView.showDeleteImg(type);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
    /**
     * 前端新闻图片删除
     *
     * @param type
     * @param ids 图片id集合
     */
    @Override
    public void deleteResourceImg(final int type,String ids) {
        // ids can carry several image ids in one string, and the fixed "1" is passed as the second
        // argument.
        Subscription rxSubscription = api.deleteMediaResources(ids,"1")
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
                            mView.showDeleteImg(type);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
    /**
     * 前端客服部图片删除
     *
     * @param type
     * @param id   图片id
     */
    @Override
    public void deleteSystemCsImg(final int type,String id) {
        // Same flow again, with "mw_systemCs" as the second argument.
        Subscription rxSubscription = api.deleteSystemCsImg(id,"mw_systemCs")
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

                            mView.showDeleteImg(type);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }


}
