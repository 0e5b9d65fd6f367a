/*
 * MVP contract for registration: the Presenter offers a code request, phone and nickname existence
 * checks and the final addMember call, and the View has one callback per request.
 */
package com.evrinix.ccser.view.contract.user;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.AddMemberBean;
import com.evrinix.ccser.bean.NickNameIsExistBean;
import com.evrinix.ccser.bean.PhoneIsExistBean;
import com.evrinix.ccser.bean.SendYzmBean;

public interface RegContract {
    interface View extends BaseContract.BaseView {

        void showYzm(SendYzmBean.DataBean data);

        /**
         * Both existence callbacks receive the whole bean, unlike showYzm, which gets only the
         * DataBean.
         */
        void showPhoneIsExist(PhoneIsExistBean data);
        void showNickNameIsExist(NickNameIsExistBean data);

        void showMember(AddMemberBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void sendYzm(String phone);
        void getPhoneIsExist(String phone);
        void getNickNameIsExist(String nickName);
        void addMember(String phone,String verifyCode,String password,String confirmPassword,String nickName,String avatar,String gender,String birthday,String location);
    }
}
