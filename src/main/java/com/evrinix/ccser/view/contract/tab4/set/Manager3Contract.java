/*
 * Submits a new phone String and reports to the view through showupdPhone, which carries no data.
 */
package com.evrinix.ccser.view.contract.tab4.set;

import com.evrinix.ccser.base.BaseContract;

public interface Manager3Contract {
    interface View extends BaseContract.BaseView {
        void showupdPhone();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void updPhone(String phone);
    }
}
