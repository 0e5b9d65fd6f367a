/*
 * Base presenter that stores the attached view and collects request subscriptions so detachView
 * can cancel them all at once.
 */
package com.evrinix.ccser.base;

import android.text.TextUtils;

import com.evrinix.ccser.util.ToastUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类：持有界面，统一管理请求的订阅，界面解除时取消。
 */
public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;
    protected CompositeSubscription mCompositeSubscription;

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Nulling the container lets addSubscrebe create a fresh one, since an unsubscribed
            // CompositeSubscription immediately unsubscribes anything added to it later.
            mCompositeSubscription = null;
        }
    }

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 接口是否成功；失败且设置了 showToast 时提示服务器的消息。
     */
    protected boolean success(BaseBean bean) {
        if (bean == null) {
            return false;
        }
        // Example: status false, showToast true and a non-empty msg shows a toast and returns
        // false; a null bean returns false with no toast.
        if (!bean.status && bean.showToast && !TextUtils.isEmpty(bean.msg)) {
            ToastUtils.showSingleToast(bean.msg);
        }
        return bean.status;
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
