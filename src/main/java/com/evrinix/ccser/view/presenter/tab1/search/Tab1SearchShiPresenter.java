/*
 * Backs a media search screen. It loads search results by keyword and page, and lets the view
 * follow, unfollow, praise, unpraise, collect, uncollect and report an item, and load the report
 * types. Each method makes one Api call on the RxJava IO scheduler, observes it on the Android
 * main thread and registers the Subscription through the inherited addSubscrebe. The item actions
 * take a list position that is never sent to the server. The callback captures it and passes it
 * back to the matching show method, so the view can update the row the action came from.
 */
package com.evrinix.ccser.view.presenter.tab1.search;

import android.content.Context;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;
import com.evrinix.ccser.bean.GetSearchMediaBean;
import com.evrinix.ccser.view.contract.tab1.search.Tab1SearchShiContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Tab1SearchShiPresenter extends RxPresenter<Tab1SearchShiContract.View> implements Tab1SearchShiContract.Presenter<Tab1SearchShiContract.View> {
    private Api api;
    private Context mContext;

    @Inject
    public Tab1SearchShiPresenter(Api api, Context context) {
        this.api = api;
        this.mContext = context;
    }

    /**
     * kw, pageIndex and pageSize are forwarded unchanged. On success the whole getData() result
     * goes to showSearchMedia.
     */
    @Override
    public void getSearchMedia(int pageIndex, int pageSize, String kw) {
        Subscription rxSubscription = api.getSearchMedia(pageIndex, pageSize, kw).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<GetSearchMediaBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError("网络错误");
                            }

                            @Override
                            public void onNext(GetSearchMediaBean data) {
                                if (success(data)) {
                                    mView.showSearchMedia(data.getData());
                                } else {
                                    // This branch passes the text "2" to showError instead of the
                                    // fixed message used by onError. The view therefore receives
                                    // different strings for a rejected response and for a stream
                                    // error.
                                    mView.showError("2");
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * position is final because the anonymous Observer captures it. wmid identifies the item to
     * Api, while position only travels back to showaddMediaMemberFollow.
     */
    @Override
    public void addMediaMemberFollow(final int position, String wmid) {
        Subscription rxSubscription = api.addMediaMemberFollow(wmid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<CommonSucBean>() {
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
                                    // Beyond the success check the response body is not read. The
                                    // view gets only the position and must flip the follow state
                                    // of that row itself.
                                    mView.showaddMediaMemberFollow(position);
                                } else {
                                    mView.showError("网络错误");
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * Undoes addMediaMemberFollow with the same shape. The server call takes wmid, and on success
     * showdeleteMediaMemberFollow receives the captured position.
     */
    @Override
    public void deleteMediaMemberFollow(final int position, String wmid) {
        Subscription rxSubscription = api.deleteMediaMemberFollow(wmid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<CommonSucBean>() {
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
                                    // For example, a tap on row 3 calls this method with position
                                    // 3, and on success the view is told to update row 3.
                                    mView.showdeleteMediaMemberFollow(position);
                                } else {
                                    mView.showError("网络错误");
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * Same pattern for praise. Only wmid is sent; position comes back unchanged to
     * showaddMediaPraise after an accepted response.
     */
    @Override
    public void addMediaPraise(final int position, String wmid) {
        Subscription rxSubscription = api.addMediaPraise(wmid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<CommonSucBean>() {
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
                                    mView.showError("网络错误");
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * Reverses addMediaPraise. A rejected response or a stream error leaves the row as it was and
     * only calls showError.
     */
    @Override
    public void deleteMediaPraise(final int position, String wmid) {
        Subscription rxSubscription = api.deleteMediaPraise(wmid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<CommonSucBean>() {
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
                                    mView.showError("网络错误");
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * Collects the item named by wmid. On success showaddMediaCollect receives the position given
     * by the caller.
     */
    @Override
    public void addMediaCollect(final int position, String wmid) {
        Subscription rxSubscription = api.addMediaCollect(wmid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<CommonSucBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError("网络错误");

                            }

                            @Override
                            public void onNext(CommonSucBean data) {
                                if(success(data)) {
                                    mView.showaddMediaCollect(position);
                                }else{
                                    mView.showError("网络错误");
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * Removes the collect mark for wmid. As with the other toggles, the view updates row position
     * only after success accepts the response.
     */
    @Override
    public void deleteMediaCollect(final int position, String wmid) {
        Subscription rxSubscription = api.deleteMediaCollect(wmid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<CommonSucBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError("网络错误");

                            }

                            @Override
                            public void onNext(CommonSucBean data) {
                                if(success(data)) {
                                    mView.showdeleteMediaCollect(position);
                                }else{
                                    mView.showError("网络错误");
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * Loads the list of report types. position is not sent with the request but is returned with
     * the types, so the view can tie a later addMediaReport call to the same row.
     */
    @Override
    public void getMediaReportType(final int position) {
        Subscription rxSubscription = api.getMediaReportType().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetMediaReportTypeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");

                    }

                    @Override
                    public void onNext(GetMediaReportTypeBean data) {
                        // Unlike the other methods here, this has no else branch. A response that
                        // fails success gives the view neither data nor an error, and only a
                        // stream error reaches showError.
                        if(success(data)) {
                            mView.showgetMediaReportType(position, data.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * wmid and type are sent as given. Nothing here checks type against the values returned by
     * getMediaReportType.
     */
    @Override
    public void addMediaReport(final int position, String wmid, String type) {
        Subscription rxSubscription = api.addMediaReport(wmid, type).subscribeOn(Schedulers.io())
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
                        if(success(data)) {
                            // On success the view receives only the position of the reported row.
                            mView.showaddMediaReport(position);
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        // Kept through the inherited addSubscrebe like every other call in this class.
        addSubscrebe(rxSubscription);
    }

}
