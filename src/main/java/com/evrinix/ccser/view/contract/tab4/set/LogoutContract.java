/*
 * Pairs a logout request that takes no arguments with a showlogout view callback that also takes
 * none.
 */
package com.evrinix.ccser.view.contract.tab4.set;

import com.evrinix.ccser.base.BaseContract;

public interface LogoutContract {
    interface View extends BaseContract.BaseView {
        void showlogout();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void logout();
    }
}
