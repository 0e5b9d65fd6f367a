/*
 * Declares a share View/Presenter pair in which shareinitr takes an int width with a mid, and
 * showshareinitr receives an int width beside the ShareinitrBean data.
 */
package com.evrinix.ccser.view.contract.floatview;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.ShareinitrBean;

public interface WarnShareContract {
    public interface View extends BaseContract.BaseView {
        void showshareinitr(int width,ShareinitrBean.DataBean dataBean);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void shareinitr(int width,String mid);
    }

}
