/*
 * Pairs a presenter that fetches drafts by status and page, deletes a draft and re-submits one
 * with a view that receives the page bean or an int state.
 */
package com.evrinix.ccser.view.contract.tab4;

import com.evrinix.ccser.base.BaseContract;
import com.evrinix.ccser.bean.GetMediaDraftByMidBean;

public interface DraftContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void  getMediaDraftByMid(int status, int page);
        void deleteMediaDraft(int updateId,String flowId);
        /**
         * Every reDraft field, including images, atUsers, lng and lat, is a String, so any
         * encoding of lists or coordinates is left to caller and implementation.
         */
        void reDraft(int mediaId,String mid,String content,String images,String status,String atUsers,String lng,String lat);

    }

    interface View extends BaseContract.BaseView {
        void showgetMediaDraftByMid(GetMediaDraftByMidBean.DataBean date);
        void showdeleteMediaDraft(int attState);
        void showreDraft(int attState);

    }

}
