/*
 * Declares the group overview screen: one presenter call loads the user's groups and another loads
 * media info totals. Neither takes an argument, so the user must be known to the implementation.
 */
package com.evrinix.ccser.view.contract.tab1.group;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaInfoTotalBean;
import com.evrinix.ccser.bean.GetMediaMemberGroupByMidBean;

import java.util.List;

public interface GroupContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaMemberGroupByMid();

        void getMediaInfoTotal();
    }

    interface View extends BaseContract.BaseView {
        void showMediaMemberGroupByMid(List<GetMediaMemberGroupByMidBean.DataBean> object);

        /**
         * Gets a single totals bean, while showMediaMemberGroupByMid gets a list.
         */
        void showgetMediaInfoTotal(GetMediaInfoTotalBean.DataBean object);
    }

}
