/*
 * Declares a single group's detail: the presenter loads follows by gid, changes the group's int
 * status and removes one member from the group. The view gets the list or one of two int
 * callbacks.
 */
package com.evrinix.ccser.view.contract.tab1.group;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaMemberFollowByGidBean;

import java.util.List;

public interface GroupDetailContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaMemberFollowByGid(String gid);

        void updateMediaMemberGroupStatus(String gid, int status);

        void deleteMediaMemberFollowToGid(int page, String mediaMemberId);
    }

    interface View extends BaseContract.BaseView {
        void showMediaMemberFollowByGid(List<GetMediaMemberFollowByGidBean.DataBean> object);

        /**
         * Receives an int named page, although updateMediaMemberGroupStatus takes a gid and status
         * and no page.
         */
        void showupdateMediaMemberGroupStatus(int page);

        void showdeleteMediaMemberFollowToGid(int page);
    }

}
