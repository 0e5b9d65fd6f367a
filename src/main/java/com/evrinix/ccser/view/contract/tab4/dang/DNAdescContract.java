/*
 * Pairs an argument-free profile request with a view callback taking one ProfileBean.DataBean.
 * Tab2MapContract, DangDetail2Contract and DangDetail3Contract also declare this pair.
 */
package com.evrinix.ccser.view.contract.tab4.dang;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.ProfileBean;

public interface DNAdescContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getProfile();


    }

    interface View extends BaseContract.BaseView {
        void showgetProfile(ProfileBean.DataBean date);

    }

}
