/*
 * Pairs two argument-free requests, initMine and getMediaInfoTotal, with view callbacks that each
 * take the matching bean's DataBean. The view declares them in the opposite order, which has no
 * effect.
 */
package com.evrinix.ccser.view.contract.tab4;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaInfoTotalBean;
import com.evrinix.ccser.bean.InitMineBean;

public interface Tab4Contract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void initMine();
        void getMediaInfoTotal();


    }

    interface View extends BaseContract.BaseView {
        void showgetMediaInfoTotal(GetMediaInfoTotalBean.DataBean date);
        void showinitMine(InitMineBean.DataBean date);

    }

}
