/*
 * Declares a paged system-message list: getSystemInfo takes page and pageSize, and the view
 * receives one GetSystemInfoBean.DataBean.
 */
package com.evrinix.ccser.view.contract.tab1.msg;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetSystemInfoBean;

public interface MsgSystemContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getSystemInfo(int page, int pageSize);


    }

    interface View extends BaseContract.BaseView {

        void showSystemInfo(GetSystemInfoBean.DataBean object);
    }

}
