/*
 * Submits login name, password and type as Strings; the view's showupdpswd callback carries no
 * result data.
 */
package com.evrinix.ccser.view.contract.tab4.set;

import com.evrinix.ccser.base.BaseContract;

public interface EditPwdContract {
    interface View extends BaseContract.BaseView {
        void showupdpswd();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void updpswd(String loginName, String password, String type);
    }
}
