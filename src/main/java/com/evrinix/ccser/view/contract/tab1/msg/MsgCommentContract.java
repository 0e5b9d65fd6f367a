/*
 * Declares a paged comment-message list: the presenter takes page and pageSize, and the view gets
 * one GetMediaCommentInfoBean.DataBean for each load.
 */
package com.evrinix.ccser.view.contract.tab1.msg;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaCommentInfoBean;

public interface MsgCommentContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T>{

        void getMediaCommentInfo(int page, int pageSize);
    }

    interface View extends BaseContract.BaseView{

        void showMediaCommentInfo(GetMediaCommentInfoBean.DataBean object);
    }

}
