/*
 * Declares a paged warning search: the presenter sends page, pageSize and a name string, and the
 * view receives one GetSearchWarningBean.DataBean.
 */
package com.evrinix.ccser.view.contract.tab1.search;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetSearchWarningBean;

public interface Tab1SearchWarnContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        void getSearchWarning(int page, int pageSize, String name);
    }

    interface View extends BaseContract.BaseView{

        void showgetSearchWarning(GetSearchWarningBean.DataBean object);
    }

}
