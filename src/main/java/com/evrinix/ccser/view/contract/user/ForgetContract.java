/*
 * MVP contract for a password reset: sendYzm answers through showsendYzm with data, while repswd
 * answers through showrepswd with no payload.
 */
package com.evrinix.ccser.view.contract.user;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.SendYzmBean;

public interface ForgetContract {
    interface View extends BaseContract.BaseView {
        void showsendYzm(SendYzmBean.DataBean data);
        void showrepswd();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void sendYzm(String phone);
        void repswd(String phone,String verifyCode,String password);
    }
}
