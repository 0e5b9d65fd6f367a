/*
 * Links a follow request and a paged list request to their view callbacks.
 */
package com.evrinix.ccser.view.contract.tab4.fensi;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaMemberFollowTjByMidBean;

public interface FsTuiJianContract {
    interface View extends BaseContract.BaseView {
        void showaddMediaMemberFollow(int isFollow);

        void showgetMediaMemberFollowTjByMid(GetMediaMemberFollowTjByMidBean.DataBean dataBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * Unlike the FenSiContract version, this follow call takes no followId, and its callback
         * gets back only the int isFollow.
         */
        void addMediaMemberFollow(int memberId, String status);

        void getMediaMemberFollowTjByMid(int memberId, int pageNum);


    }
}
