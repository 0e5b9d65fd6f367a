/*
 * Declares a View/Presenter pair that looks up one location by its id through getDetail and hands
 * the View a LocationDetailBean.ResultBean via showDetail.
 */
package com.evrinix.ccser.view.contract.floatview;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.LocationDetailBean;

public interface SelectLossLocationContract {
    public interface View extends BaseContract.BaseView {
        void showDetail(LocationDetailBean.ResultBean resultBean);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getDetail(String locationId);
    }

}
