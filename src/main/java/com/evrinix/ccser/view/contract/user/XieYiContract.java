/*
 * MVP contract that fetches a ProfileBean for a given memberId and delivers its DataBean to the
 * View's showProfile.
 */
package com.evrinix.ccser.view.contract.user;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.ProfileBean;

public interface XieYiContract {
    interface View extends BaseContract.BaseView {
        void showProfile(ProfileBean.DataBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getProfile(String memberId);
    }
}
