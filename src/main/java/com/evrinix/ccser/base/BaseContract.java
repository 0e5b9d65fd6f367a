/*
 * Pairs a Presenter that holds a View of type T with the View's error and completion callbacks.
 */
package com.evrinix.ccser.base;

/**
 * MVP 的基础约定：界面（View）与 Presenter。
 */
public interface BaseContract {

    interface BasePresenter<T> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        void showError(String msg);

        void complete();
    }
}
