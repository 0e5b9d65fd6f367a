/*
 * Loads one page of praise data for a media item by wmid and passes it to the view. The call runs
 * on the IO scheduler, delivers on the main thread and is registered through addSubscrebe. Both a
 * transport error and a failed success check show the fixed error text.
 */
package com.evrinix.ccser.view.presenter.media;

import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.RxPresenter;
import com.evrinix.ccser.bean.GetMediaPraiseByWmidBean;
import com.evrinix.ccser.view.contract.media.ZanContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
  *
  * 赞（头像列表）
  *
  */

public class ZanPresenter extends RxPresenter<ZanContract.View> implements ZanContract.Presenter<ZanContract.View>{

    private Api api;

    @Inject
    public ZanPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void getMediaPraiseByWmid(int pageIndex,int pageSize,String wmid) {

        // pageIndex and pageSize are passed through unchanged to the Api.
        Subscription rxSubscription = api.getMediaPraiseByWmid(pageIndex,pageSize,wmid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMediaPraiseByWmidBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络错误");

                    }

                    @Override
                    public void onNext(GetMediaPraiseByWmidBean getMediaPraiseByWmidBean) {
                        // showToast is set on the bean before the success check, so the flag is
                        // already in place when the bean is handed to success.
                        getMediaPraiseByWmidBean.showToast=true;
                        if (success( getMediaPraiseByWmidBean)) {
                            mView.showgetMediaPraiseByWmid(getMediaPraiseByWmidBean.getData());
                        }else{
                            mView.showError("网络错误");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }


}
