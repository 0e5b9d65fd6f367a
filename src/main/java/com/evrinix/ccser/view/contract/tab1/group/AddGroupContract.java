/*
 * Declares adding followed media members to a group: the presenter loads every follow for the
 * current user and moves one member to a gid. The view receives the list or a completion notice.
 */
package com.evrinix.ccser.view.contract.tab1.group;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;

import java.util.List;

public interface AddGroupContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getMediaMemberFollowAllByMids();

        void updateMediaMemberFollowToGid(int page, String mediaMemberId, String gid);
    }

    interface View extends BaseContract.BaseView {
        void showMediaMemberFollowAllByMids(List<MediaMemberFollowAllByMidBean.DataBean> object);

        /**
         * Takes the same int page as updateMediaMemberFollowToGid, so an implementation can return
         * that value to the view.
         */
        void showupdateMediaMemberFollowToGid(int page);
    }

}
