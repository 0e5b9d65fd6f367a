/*
 * Loads the list of media labels and adds or removes labels for the member, passing each result to
 * the attached view. All three methods follow one pattern. Each calls the Api, runs the request on
 * the io scheduler and delivers it on the Android main thread. Each then registers the
 * subscription through addSubscrebe so the base presenter can drop it along with the others.
 * Responses pass the inherited success check before the view hears about them.
 */
package com.evrinix.ccser.view.presenter.main;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.CommonSucBean;
import com.evrinix.ccser.bean.MediaLabelByTypeBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.main.LabelsContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LabelsPresenter  extends RxPresenter<LabelsContract.View> implements LabelsContract.Presenter<LabelsContract.View>{
    private Api api;

    @Inject
    public LabelsPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMediaLabelByType() {
        // A response that fails the success check is dropped without telling the view; only a
        // transport error shows the error message.
        Subscription rxSubscription = api.getMediaLabelByType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaLabelByTypeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");
                    }

                    @Override
                    public void onNext(MediaLabelByTypeBean data) {
                        if (success(data)) {
                            mView.showMediaLabelByType(data.getData());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void addMediaMemberLabel(final int position, String lids) {
        Subscription rxSubscription = api.addMediaMemberLabel(lids)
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
                            // Any successful add sets the saved user-label flag to true;
                            // deleteMediaMemberLabel never clears it.
                            ShareManeger.getInstance().saveUserLabel(true);
                            mView.showaddMediaMemberLabel(position);
                        } else {
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deleteMediaMemberLabel(final int position, String lids) {
        Subscription rxSubscription = api.deleteMediaMemberLabel(lids)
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
                            mView.showdeleteMediaMemberLabel(position);
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
