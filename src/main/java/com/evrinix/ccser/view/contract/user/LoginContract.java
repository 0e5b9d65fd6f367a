/*
 * MVP contract with two login paths, account and password or openId and thirdType, both served by
 * the View's single showLogin callback.
 */
package com.evrinix.ccser.view.contract.user;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.LoginBean;

public interface LoginContract {
    interface View extends BaseContract.BaseView {
        void showLogin(LoginBean.DataBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getLogin(String account, String password);

        void getMemberThird(String openId, String thirdType);
    }
}
