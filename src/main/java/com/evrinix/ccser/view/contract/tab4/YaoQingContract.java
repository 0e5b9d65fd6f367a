/*
 * Declares a follow action, an invite-log write and an invite request, with view callbacks
 * receiving an int state, an int total and a list of MemberInviteBean.DataBean.
 */
package com.evrinix.ccser.view.contract.tab4;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.MemberInviteBean;

import java.util.List;

public interface YaoQingContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * Unlike the method of the same name in CollectContract, the second argument here is
         * pageType, not flowId.
         */
        void addMediaMemberFollow(int updateId,String pageType);

        void addMemberInviteLog(int pageType, String logType);

        void memberInvite(String partyId,String type,String descShow);
    }

    interface View extends BaseContract.BaseView {
        void showaddMediaMemberFollow(int attState);

        void showaddMemberInviteLog(int likeTotal);

        void showmemberInvite(List<MemberInviteBean.DataBean> attUsers);

    }

}
