/*
 * Looks up a member by phone, also passing an int memberId and an int num, and delivers one
 * DataBean to the view.
 */
package com.evrinix.ccser.view.contract.tab4.set;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMemberByPhoneBean;

public interface SearchUserContract {
    interface View extends BaseContract.BaseView {
        void showgetMemberByPhone(GetMemberByPhoneBean.DataBean dataBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMemberByPhone(int memberId, int num, String phone);

    }
}
