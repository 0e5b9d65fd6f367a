/*
 * MVP contract with one request, getCitys, whose result reaches the View as a list of
 * CityMultiBean2 items.
 */
package com.evrinix.ccser.view.contract.user;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.other.CityMultiBean2;

import java.util.List;

public interface CityContract {
    interface View extends BaseContract.BaseView {
        void showCitys(List<CityMultiBean2> citys);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCitys();
    }
}
