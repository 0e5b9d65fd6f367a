/*
 * Declares a message overview: getMediaInfo takes no arguments and the view receives one
 * GetMediaInfoBean.DataBean.
 */
package com.evrinix.ccser.view.contract.tab1.msg;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaInfoBean;

public interface MsgContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getMediaInfo();
    }

    interface View extends BaseContract.BaseView {

        void showMediaInfo(GetMediaInfoBean.DataBean object);
    }

}
