/*
 * MVP contract joining an account bind step with media label selection: the View receives the bind
 * result, the label list, and add or delete confirmations by position.
 */
package com.evrinix.ccser.view.contract.user;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.MediaLabelByTypeBean;

import java.util.List;

public interface SetPwdContract {
    interface View extends BaseContract.BaseView {
        void showbindMemberThird(LoginBean.DataBean data);
        void showMediaLabelByType(List<MediaLabelByTypeBean.DataBean> data);
        void showaddMediaMemberLabel(int position);
        void showdeleteMediaMemberLabel(int position);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void bindMemberThird(String phone, String yzm, String password,String confirmPassword, String openId,String nickName,
                             String gender,String birthday,String location);

        void getMediaLabelByType();
        /**
         * Add and delete take the same int position that the View's add and delete callbacks
         * receive, so an implementation can hand it back to identify the affected item.
         */
        void addMediaMemberLabel(int position, String mediaLabels);
        void deleteMediaMemberLabel(int position, String memberLabels);
    }
}
