/*
 * Pairs a request that sends a checkId, a recipient name and phone, and a province, city, county
 * and street address, all as strings, with a view callback that carries no data.
 */
package com.evrinix.ccser.view.contract.tab4.dang;

import com.evrinix.ccser.base.BaseContract;

public interface ToAddressContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {


        void addChildrenDna(String checkId,String name,String phone,String province,String city,String county,String address);


    }

    interface View extends BaseContract.BaseView {


        void showaddChildrenDna();

    }

}
