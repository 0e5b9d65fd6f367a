/*
 * Declares an invite View/Presenter pair: getMediaMemberLabelByLid loads members for a lid, and
 * addMediaInviteAnswer takes an int answer and tag, the same two ints its View callback takes.
 */
package com.evrinix.ccser.view.contract.media;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaMemberLabelByLidBean;

import java.util.List;

public interface YaoQingContract {
    public interface View extends BaseContract.BaseView {
        void showgetMediaMemberLabelByLid(List<GetMediaMemberLabelByLidBean.DataBean> dataBeans);

        void showaddMediaInviteAnswer(int answer, int tag);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMediaMemberLabelByLid(String lid);

        void addMediaInviteAnswer(int answer, int tag, String wmid, String lid);
    }

}
