/*
 * Declares DNA detail requests for one archive: a fetch by checkId, a DNA update from scan, DNA
 * and type strings, a receipt, and a profile load. Each request is answered by its own view
 * callback, and only two of those callbacks carry data.
 */
package com.evrinix.ccser.view.contract.tab4.dang;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;
import com.evrinix.ccser.bean.ProfileBean;

public interface DangDetail2Contract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getChildrenArchivesDnaById(String checkId);

        void updateChildrenDna(String scanId, String dnaId, String dnaType);

        void addChildrenDnaReceipt(String checkId);

        void getProfile();

    }

    interface View extends BaseContract.BaseView {
        void showChildrenArchivesDnaById(ChildrenArchivesDnaByIdBean.DataBean date);

        void showupdateChildrenDna();

        void showaddChildrenDnaReceipt();
        void showgetProfile(ProfileBean.DataBean date);

    }

}
