/*
 * Passes an int categoryId and an int num to getFaq and hands the resulting DataBean to showFaq.
 */
package com.evrinix.ccser.view.contract.tab4.set;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetFaqBean;

public interface WenTiContract {
    interface View extends BaseContract.BaseView {
        void showFaq(GetFaqBean.DataBean dataBean);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getFaq(int categoryId, int num);
    }
}
