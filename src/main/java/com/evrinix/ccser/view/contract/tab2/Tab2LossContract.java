/*
 * Pairs a presenter that takes warning-query filters or a province request with a view that
 * receives either one AllWarningBean.DataBean or a list of MenuItem entries. The presenter methods
 * are void, so no result is returned directly to the caller.
 */
package com.evrinix.ccser.view.contract.tab2;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.viewutil.popup.MenuItem;

import java.util.List;

public interface Tab2LossContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * isInPossess and needFuzzyQuery are ints while every other filter is a String; the
         * signature sets no allowed values for any of them.
         */
        void getWarning(int isInPossess, int needFuzzyQuery, String createByEq, String provinceBlurry,
                        String cityBlurry, String contactName, String contactPhone, String eqlMsgId, String findCardno);

        void getAllWarningProvince();

    }

    interface View extends BaseContract.BaseView {
        void showWarning(AllWarningBean.DataBean date);

        void showAllWarningProvince(List<MenuItem> mList);

    }

}
