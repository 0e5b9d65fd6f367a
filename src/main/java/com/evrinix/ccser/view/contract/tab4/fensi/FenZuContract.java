/*
 * Pairs a group lookup with a follow-to-group update; the lookup hands the view a List of DataBean
 * items, while the update's callback carries no data.
 */
package com.evrinix.ccser.view.contract.tab4.fensi;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaMemberGroupByMidBean;

import java.util.List;

public interface FenZuContract {
    interface View extends BaseContract.BaseView {
        void showMediaMemberGroupByMid(List<GetMediaMemberGroupByMidBean.DataBean> datas);

        void showupdateMediaMemberFollowToGid();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaMemberGroupByMid();

        /**
         * Takes both ids as Strings, while several sibling contracts pass member ids as int.
         */
        void updateMediaMemberFollowToGid(String FollowId, String toGid);
    }
}
