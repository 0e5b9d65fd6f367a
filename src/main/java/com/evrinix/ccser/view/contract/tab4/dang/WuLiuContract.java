/*
 * Pairs an argument-free expressGs list request and an express lookup by expressId with view
 * callbacks. The callbacks take a list of ExpressGsBean.DataBean and one ExpressBean.DataBean.
 */
package com.evrinix.ccser.view.contract.tab4.dang;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.ExpressBean;
import com.evrinix.ccser.bean.ExpressGsBean;

import java.util.List;

public interface WuLiuContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void expressGs();

        void express(String expressId);


    }

    interface View extends BaseContract.BaseView {


        void showexpressGs(List<ExpressGsBean.DataBean> mList);

        void showaexpress(ExpressBean.DataBean data);

    }

}
