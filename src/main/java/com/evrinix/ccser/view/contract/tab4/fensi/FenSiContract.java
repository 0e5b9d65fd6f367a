/*
 * Declares a view and presenter pair in which each of the three presenter requests has a view
 * callback with the same name plus a show prefix.
 */
package com.evrinix.ccser.view.contract.tab4.fensi;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsByMidBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsTjByMidBean;

public interface FenSiContract {
    interface View extends BaseContract.BaseView {
        /**
         * Receives two ints, while the matching presenter call takes memberId, followId and a
         * String status, so status has no counterpart here.
         */
        void showaddMediaMemberFollow(int isFollow, int followId);

        void showgetMediaMemberFollowFsByMid(GetMediaMemberFollowFsByMidBean.DataBean dataBean);

        void showgetMediaMemberFollowFsTjByMid(GetMediaMemberFollowFsTjByMidBean.DataBean dataBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void addMediaMemberFollow(int memberId, int followId, String status);

        /**
         * Both list requests take the same memberId and pageNum pair, but their results come back
         * as two different DataBean types.
         */
        void getMediaMemberFollowFsByMid(int memberId, int pageNum);

        void getMediaMemberFollowFsTjByMid(int memberId, int pageNum);
    }
}
