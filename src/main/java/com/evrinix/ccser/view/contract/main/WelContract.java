/*
 * Declares a View/Presenter pair with two argument-free requests, getBootPageByEvery and
 * getProfile, each answered by its own View callback taking that bean's DataBean.
 */
package com.evrinix.ccser.view.contract.main;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetBootPageByEveryBean;
import com.evrinix.ccser.bean.ProfileBean;

public interface WelContract {
    public interface View extends BaseContract.BaseView {
        void showBootPageByEvery(GetBootPageByEveryBean.DataBean dataBean);

        void showgetProfile(ProfileBean.DataBean dataBean);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBootPageByEvery();

        void getProfile();
    }

}
