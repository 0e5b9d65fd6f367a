/*
 * Declares three presenter requests, each paired by name with a view callback that adds a show
 * prefix. The two list requests take the same memberId and pageNum inputs but deliver different
 * DataBean types.
 */
package com.evrinix.ccser.view.contract.tab4.fensi;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaMemberFollowTjByMidBean;
import com.evrinix.ccser.bean.MediaMemberFollowByMidBean;

public interface GuanZhuContract {
    interface View extends BaseContract.BaseView {
        /**
         * The callback carries mediaId and memberId, not the followId passed to
         * addMediaMemberFollow.
         */
        void showaddMediaMemberFollow(int mediaId, int memberId);

        void showgetMediaMemberFollowByMid(MediaMemberFollowByMidBean.DataBean dataBean);

        /**
         * Uses the same DataBean type that FsTuiJianContract delivers, so both views can share
         * code that handles it.
         */
        void showgetMediaMemberFollowTjByMid(GetMediaMemberFollowTjByMidBean.DataBean dataBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void addMediaMemberFollow(int memberId, int followId, String status);

        void getMediaMemberFollowByMid(int memberId, int pageNum);

        void getMediaMemberFollowTjByMid(int memberId, int pageNum);
    }
}
