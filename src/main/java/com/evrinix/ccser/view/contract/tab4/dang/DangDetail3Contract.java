/*
 * Declares a read-only subset of DangDetail2Contract. It keeps the DNA record fetch by checkId and
 * the profile load, with the same two data-carrying view callbacks, and drops the update and
 * receipt requests.
 */
package com.evrinix.ccser.view.contract.tab4.dang;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;
import com.evrinix.ccser.bean.ProfileBean;

public interface DangDetail3Contract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getChildrenArchivesDnaById(String checkId);
        void getProfile();
    }

    interface View extends BaseContract.BaseView {
        void showChildrenArchivesDnaById(ChildrenArchivesDnaByIdBean.DataBean date);
        void showgetProfile(ProfileBean.DataBean date);

    }

}
