/*
 * Declares a detail screen for a single system message: the presenter fetches it by informationId,
 * and the view receives one GetInformationByIdBean.DataBean.
 */
package com.evrinix.ccser.view.contract.tab1.msg;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetInformationByIdBean;

public interface MsgSystemDetailContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getInformationById(String informationId);

    }

    interface View extends BaseContract.BaseView {

        void showInformationById(GetInformationByIdBean.DataBean object);

    }

}
