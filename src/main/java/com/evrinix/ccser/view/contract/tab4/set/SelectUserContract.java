/*
 * Offers two paged list requests keyed by memberId and pageNum, each with its own view callback
 * and its own DataBean type.
 */
package com.evrinix.ccser.view.contract.tab4.set;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsByMidBean;
import com.evrinix.ccser.bean.MediaMemberFollowByMidBean;

public interface SelectUserContract {

    interface View extends BaseContract.BaseView {

        void showMediaMemberFollowByMid(MediaMemberFollowByMidBean.DataBean dataBean);

        /**
         * Unlike the other callback, this one has no show prefix; any implementer has to use this
         * exact name to satisfy the interface.
         */
        void MediaMemberFollowFsByMid(GetMediaMemberFollowFsByMidBean.DataBean dataBean);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaMemberFollowByMid(int memberId, int pageNum);

        void getMediaMemberFollowFsByMid(int memberId, int pageNum);
    }
}
