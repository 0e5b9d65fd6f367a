/*
 * Declares the warning-message screen: one paged warning load and one call with no arguments named
 * getWarningInfoTotalWarningCloseByMi. The view gets the warning bean or an int through
 * showgCloseByMi.
 */
package com.evrinix.ccser.view.contract.tab1.msg;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetWarningInfoBean;

public interface MsgWarnContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getWarningInfo(int page, int pageSize);

        void getWarningInfoTotalWarningCloseByMi();
    }

    interface View extends BaseContract.BaseView {

        void showWarningInfo(GetWarningInfoBean.DataBean object);

        void showgCloseByMi(int page);
    }

}
