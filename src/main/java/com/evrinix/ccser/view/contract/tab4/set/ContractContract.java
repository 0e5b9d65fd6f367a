/*
 * Fetches contact data with no arguments and passes the resulting DataBean to the view's
 * showContact callback.
 */
package com.evrinix.ccser.view.contract.tab4.set;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetContactBean;

public interface ContractContract {
    interface View extends BaseContract.BaseView {
        void showContact(GetContactBean.DataBean dataBean);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getContact();
    }
}
