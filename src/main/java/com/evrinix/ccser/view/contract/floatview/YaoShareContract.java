/*
 * Declares a View/Presenter pair where memberInit takes only an int width, and showmemberInit
 * receives a width plus a MemberInitBean.DataBean, in the same shape as the other width-carrying
 * share contracts.
 */
package com.evrinix.ccser.view.contract.floatview;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.MemberInitBean;

public interface YaoShareContract {
    public interface View extends BaseContract.BaseView {
        void showmemberInit(int width,MemberInitBean.DataBean dataBean);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void memberInit(int width);
    }

}
