/*
 * MVP contract for binding a phone to an account identified by openId and thirdType: the Presenter
 * sends a code, validates the account, then binds, and each step has its own show callback on the
 * View.
 */
package com.evrinix.ccser.view.contract.user;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.SendYzmBean;
import com.evrinix.ccser.bean.ValidateMemberThirdBean;

public interface BangPhoneContract {
    interface View extends BaseContract.BaseView {
        void showsendYzm(SendYzmBean.DataBean data);

        void showvalidateMemberThird(ValidateMemberThirdBean.DataBean data);

        void showbindMemberThird(LoginBean.DataBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void sendYzm(String phone);

        void validateMemberThird(String openId, String thirdType);

        /**
         * Binding answers with LoginBean data, the same payload type that LoginContract's View
         * receives in showLogin.
         */
        void bindMemberThird(String phone,String verifyCode,String openId);
    }
}
