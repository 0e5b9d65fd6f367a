/*
 * Declares a one-call View/Presenter pair: addMediaLabel takes a label name, and the View receives
 * a single AddMediaLabelBean.DataBean through showaddMediaLabel.
 */
package com.evrinix.ccser.view.contract.fabu;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.AddMediaLabelBean;

public interface BiaoQianContract {
    public interface View extends BaseContract.BaseView {
        void showaddMediaLabel(AddMediaLabelBean.DataBean dataBean);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void addMediaLabel(String name);
    }

}
