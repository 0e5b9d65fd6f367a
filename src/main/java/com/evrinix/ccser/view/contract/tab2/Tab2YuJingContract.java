/*
 * Pairs a presenter that looks up warning data by an int cid with a view that receives a single
 * WarningByMidBean.DataBean.
 */
package com.evrinix.ccser.view.contract.tab2;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.WarningByMidBean;

public interface Tab2YuJingContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getWarningByMid(int cid);

    }

    interface View extends BaseContract.BaseView {


        void showWarningByMid(WarningByMidBean.DataBean date);
    }

}
