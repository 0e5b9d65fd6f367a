/*
 * Groups three requests keyed by phone, each with a matching view callback.
 */
package com.evrinix.ccser.view.contract.tab4.set;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.PhoneIsExistBean;
import com.evrinix.ccser.bean.SendYzmBean;

public interface Manager2Contract {

    interface View extends BaseContract.BaseView {
        void showsendYzm(SendYzmBean.DataBean dataBean);

        void showvalidateYzm();

        /**
         * Unlike the other two callbacks here, this one receives the whole PhoneIsExistBean rather
         * than its DataBean.
         */
        void showPhoneIsExist(PhoneIsExistBean dataBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void sendYzm(String phone, String socialType);

        /**
         * Takes the same phone plus a code, and its callback carries no data.
         */
        void validateYzm(String phone, String code);

        void getPhoneIsExist(String phone);
    }
}
