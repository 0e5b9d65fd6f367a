/*
 * Declares the presenter/view pair for member and family records. It has argument-free fetches of
 * the member and the family list, plus add, delete and status-update actions whose view callbacks
 * each receive a single int.
 */
package com.evrinix.ccser.view.contract.tab4;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMemberBean;
import com.evrinix.ccser.bean.GetMemberFamilyBean;

import java.util.List;

public interface FamilyContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMember();
        void getMemberFamily();

        /**
         * familyType is an int code whose values this interface does not define; name and idCard
         * are plain strings.
         */
        void addMemberFamily(int familyType, String name, String idCard);

        void deleteMemberFamily(int updateId,String flowId);
        void updateStatusGet(int updateId);
    }

    interface View extends BaseContract.BaseView {
        void showMember(GetMemberBean.DataBean date);
        void showgetMemberFamily(List<GetMemberFamilyBean.DataBean> date);

        void showaddMemberFamily(int praisState);

        void showdeleteMemberFamily(int attState);

        void showupdateStatusGet(int praisState);

    }

}
