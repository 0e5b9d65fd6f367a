/*
 * MVP contract where the Presenter loads the member and submits profile fields, and the View gets
 * the loaded member DataBean or a bare update-done callback.
 */
package com.evrinix.ccser.view.contract.tab4.ziliao;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMemberBean;

public interface ZiLiaoContract {
    interface View extends BaseContract.BaseView {
        void showMember(GetMemberBean.DataBean data);
        void showupdateMember();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMember();
        void updateMember(String nickName, String gender, String birthday, String location, String profile);
    }
}
