/*
 * Pairs a presenter call that takes a group name with a view callback that takes nothing, both
 * extending the shared base contract types.
 */
package com.evrinix.ccser.view.contract.tab4.fensi;

import com.evrinix.ccser.base.BaseContract;

public interface AddFenZuContract {
    interface View extends BaseContract.BaseView {
        void showaddMediaMemberGroup();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void addMediaMemberGroup(String name);
    }
}
