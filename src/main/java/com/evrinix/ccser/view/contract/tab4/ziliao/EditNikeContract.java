/*
 * MVP contract for a profile edit screen: the Presenter checks a nickname and submits member
 * changes, and the View receives the nickname result and a payload-free update callback.
 */
package com.evrinix.ccser.view.contract.tab4.ziliao;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.NickNameIsExistBean;

public interface EditNikeContract {
    interface View extends BaseContract.BaseView {
            void showNickNameIsExist(NickNameIsExistBean data);

            void showupdateMember();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getNickNameIsExist(String nickName);

        void updateMember(String headImg,String nickName,String gender,String birthday,String profile);
    }
}
