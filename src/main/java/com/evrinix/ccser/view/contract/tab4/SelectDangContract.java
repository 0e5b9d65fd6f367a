/*
 * Pairs an argument-free request for child archives and a status update by checkId with a view
 * that receives the archive list or a bare completion signal.
 */
package com.evrinix.ccser.view.contract.tab4;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.ChildrenArchiveBean;

import java.util.List;

public interface SelectDangContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getChildrenArchivesByMid();
        /**
         * Both arguments are strings, so the type does not restrict which status values can be
         * sent.
         */
        void updateStatus(String checkChildArchiveStatus,String checkId);


    }

    interface View extends BaseContract.BaseView {
        void showChildrenArchive(List<ChildrenArchiveBean.DataBean> date);
        void showupdateStatus();


    }

}
