/*
 * Declares a city lookup: the presenter takes a province id and a city id, and the view gets an
 * int flag with a list of GetCityBean.DataBean.
 */
package com.evrinix.ccser.view.contract.tab1;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetCityBean;

import java.util.List;

public interface CityContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        void getCity(int provinceId,int cityId);
    }

    interface View extends BaseContract.BaseView{
        /**
         * The flag has no matching argument on getCity, so its value is set wherever the presenter
         * is implemented.
         */
        void showgetCity(int flag,List<GetCityBean.DataBean> list);
    }

}
