/*
 * Pairs a request for one child archive by its string checkId with a view callback that receives
 * the resulting ChildrenArchivesByIdBean.DataBean.
 */
package com.evrinix.ccser.view.contract.tab4.dang;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.ChildrenArchivesByIdBean;

public interface DangDetail1Contract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getChildrenArchivesById(String checkId);


    }

    interface View extends BaseContract.BaseView {
        void showgetChildrenArchivesById(ChildrenArchivesByIdBean.DataBean date);

    }

}
