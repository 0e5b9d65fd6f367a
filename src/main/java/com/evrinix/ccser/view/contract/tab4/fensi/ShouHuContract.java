/*
 * Requests one page of warnings for an int mediaId and hands the resulting DataBean to the view's
 * showWarning callback.
 */
package com.evrinix.ccser.view.contract.tab4.fensi;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.AllWarningBean;

public interface ShouHuContract {

    interface View extends BaseContract.BaseView {
        void showWarning(AllWarningBean.DataBean dataBean);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getWarning(int mediaId, int pageNum);
    }
}
