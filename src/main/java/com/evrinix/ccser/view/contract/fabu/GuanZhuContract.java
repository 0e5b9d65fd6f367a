/*
 * Declares a View/Presenter pair for one list load: getMediaMemberFollowAllByMid takes no
 * arguments, and its View callback receives a List of MediaMemberFollowAllByMidBean.DataBean
 * entries.
 */
package com.evrinix.ccser.view.contract.fabu;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;

import java.util.List;

public interface GuanZhuContract {
    public interface View extends BaseContract.BaseView {
        void showMediaMemberFollowAllByMid(List<MediaMemberFollowAllByMidBean.DataBean> dataBeans);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaMemberFollowAllByMid();
    }

}
