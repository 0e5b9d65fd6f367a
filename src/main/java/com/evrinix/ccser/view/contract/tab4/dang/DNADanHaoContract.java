/*
 * Pairs a presenter method that sends three string arguments through updateChildrenDna with a view
 * callback that carries no data.
 */
package com.evrinix.ccser.view.contract.tab4.dang;

import com.evrinix.ccser.base.BaseContract;

public interface DNADanHaoContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void updateChildrenDna(String pageType, String pageSize, String orderFieldType);


    }

    interface View extends BaseContract.BaseView {

        void showupdateChildrenDna();

    }

}
