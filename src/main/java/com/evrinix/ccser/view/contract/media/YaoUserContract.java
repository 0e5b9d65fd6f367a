/*
 * Declares an invite-answer View/Presenter pair with two paged loads but only one list callback,
 * showMemberFollowInviteAnswerByWmid. addMediaInviteAnswer takes an int answer with a String tag,
 * while showaddMediaInviteAnswer gets just an int type.
 */
package com.evrinix.ccser.view.contract.media;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMemberFollowInviteAnswerByWmidBean;

public interface YaoUserContract {
    public interface View extends BaseContract.BaseView {
        void showMemberFollowInviteAnswerByWmid(GetMemberFollowInviteAnswerByWmidBean.DataBean dataBean);

        void showaddMediaInviteAnswer(int type);
    }

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getMemberFollowInviteAnswerByWmid(int pageIndex, int type, String id);

        void getMemberFollowFsInviteAnswerByWmid(int pageIndex, int type, String id);

        void addMediaInviteAnswer(int answer, String tag, String wmid);
    }

}
