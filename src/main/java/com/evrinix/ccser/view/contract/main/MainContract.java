/*
 * Declares a View/Presenter pair with two argument-free loads: a real-name check whose View
 * callback gets only a boolean success, and a label lookup whose callback gets the whole bean
 * rather than its DataBean.
 */
package com.evrinix.ccser.view.contract.main;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.MediaMemberLabelTolabelByMidBean;

public interface MainContract {
    public interface View extends BaseContract.BaseView {
        void showMemberRealNameVoByMid(boolean success);

        void showMediaMemberLabelTolabelByMid(MediaMemberLabelTolabelByMidBean bean);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaMemberLabelTolabelByMid();

        void getMemberRealNameVoByMid();
    }

}
