/*
 * Declares the presenter and view pair for a screen that loads mine data for a mid and hands the
 * view one InitMineBean.DataBean.
 */
package com.evrinix.ccser.view.contract.mediazhuye;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.InitMineBean;

public interface MediaUserContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        void initMine(String mid);
    }

    interface View extends BaseContract.BaseView{
        void showinitMine(InitMineBean.DataBean object);
    }

}
