/*
 * Declares renaming a media member group: the presenter sends a new name with the gid, and the
 * view gets a callback with no arguments when the rename completes.
 */
package com.evrinix.ccser.view.contract.tab1.group;

import com.evrinix.ccser.base.BaseContract;

public interface EditFenZuContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void updateMediaMemberGroupName(String name, String gid);
    }

    interface View extends BaseContract.BaseView {

        void showupdateMediaMemberGroupName();
    }

}
